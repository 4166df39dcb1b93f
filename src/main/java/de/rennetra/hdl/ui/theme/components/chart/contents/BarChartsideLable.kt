/*
 * Draws the vertical-axis labels beside a bar chart: a column with a spacer for the title area, a
 * box holding three labels for the maximum, two thirds and one third of it, and a fixed zero label
 * underneath. Label values come from BarChartProperties.maximum, are rounded to whole numbers and
 * pass through abbreviateCount, which shortens thousands with a "K" and formats digits by the
 * default locale. Their positions come from ActualSize, in dp. A preview composable feeds sample
 * properties and sizes inside HDLTheme.
 */
package de.rennetra.hdl.ui.theme.components.chart.contents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.chart.properties.ActualSize
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChart
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartType
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.roundToInt

@Composable
fun barChartSideLabels(
    properties: BarChartProperties,
    actualSize: ActualSize
) {
    // Each label is its own share of the maximum, rounded to a whole number before formatting.
    var labels = mutableListOf<String>()
    // Three labels from the maximum downwards, one third of the maximum apart
    labels.add(properties.maximum.roundToInt().abbreviateCount())
    // This gives two more labels below the maximum, two thirds and one third of it. With maximum
    // 40 the labels are "40", "27" and "13".
    repeat(2) {
        labels.add((properties.maximum * (2 - it) / 3).roundToInt().abbreviateCount())
    }
    Column(
        modifier = Modifier
            .height(properties.cardHeight)
            .wrapContentWidth()
            .padding(start = 4.dp),
    ) {
        // Pushes the labels down by titleHeight less 5 dp; with the preview's titleHeight of 38
        // that is 33 dp.
        Spacer(
            modifier = Modifier.height(actualSize.titleHeight.dp - 5.dp)
        )
        Box(modifier = Modifier.height(actualSize.barHeight.dp)) {
            // The Box stacks its children from the top, so each label is placed only by its top
            // padding of item times a third of barHeight; with barHeight 150 the labels sit at 0,
            // 50 and 100 dp.
            for (item in 0..2) {
                Text(
                    text = labels[item],
                    modifier = Modifier
                        .padding(top = ((item * (actualSize.barHeight / 3)).dp)),
                    color = HDLTheme.colors.labelColor,
                    style = HDLTheme.typography.labelStyle
                )
            }
        }
        // The zero label follows the box, so it sits directly below the bar area, and it uses
        // valueColor instead of labelColor.
        Text(
            text = 0.toString(),
            modifier = Modifier.padding(top = 0.dp),
            color = HDLTheme.colors.valueColor,
            style = HDLTheme.typography.labelStyle
        )
    }
}

@Composable
@Preview(showBackground = true)
fun previewLabels() {
    HDLTheme {
        val type: BarChartType = BarChartType.Default
        var barCharts: List<BarChart> = listOf<BarChart>(
            BarChart(
                value = 2f,
                title = "MON"
            ), BarChart(
                value = 1f,
                title = "TUE"
            ), BarChart(
                value = 10f,
                title = "TUE"
            ), BarChart(
                value = 4f,
                title = "TXE"
            ), BarChart(
                value = 4f,
                title = "SAX"
            ), BarChart(
                value = 2f,
                title = "SSX"
            ), BarChart(
                value = 2f,
                title = "SXZ",
                today = true
            )
        )
        // Preview values: a maximum of 40 gives the labels 40, 27, 13 and 0.
        val maximum: Float = 40f
        val average: Float = 2f
        val cardHeight: Dp = 80.dp
        val cardWidth: Dp = 140.dp
        val chartType: BarChartType = type
        val noDataText: String = ""
        val averageText: String = ""
        var activityTypes: ActivityTypes = ActivityTypes.PHYSICAL
        val properties: BarChartProperties = BarChartProperties(
            barCharts = barCharts,
            maximum = maximum,
            average = average,
            cardHeight = cardHeight,
            cardWidth = cardWidth,
            chartType = chartType,
            noDataText = noDataText,
            averageText = averageText,
            activityTypes = activityTypes
        )
        val chartWidth: Float = 271f
        val chartHeight: Float = 215f
        val chartBottomPadding: Float = 3f
        var oneStepHeight: Float = 14f
        val oneStepWidth: Float = 32f
        val barHeight: Float = 150f
        val titleHeight: Float = 38f
        val titleTextScale: Float = 35f
        val valueTextScale: Float = 23f
        val labelTextScale: Float = 12f
        val yAxisLabelWidth: Float = 18f
        // Arguments are positional, so they must follow ActualSize's parameter order.
        val actualSize: ActualSize =
            ActualSize(chartWidth, chartHeight, chartBottomPadding, oneStepHeight, oneStepWidth, barHeight, titleHeight, titleTextScale, valueTextScale, labelTextScale, yAxisLabelWidth)
        barChartSideLabels(properties, actualSize)
    }
}

/**
 * The pattern groups digits in threes and shows no fraction digits, with the separator taken from
 * the default locale, so 12345 gives "12,345" in an English locale and "12.345" in a German one.
 */
fun <T> formatNumber(value: T): String? =
    DecimalFormat("##,###,###", DecimalFormatSymbols(Locale.getDefault())).format(value)

/**
 * Values of 1000 and above are divided by 1000 with integer division before "K" is appended, so
 * 2500 gives "2K" and 999 stays "999"; negative values never take the K branch.
 */
fun Int.abbreviateCount() =
    if (this >= 1000) formatNumber(this / 1000) + "K" else formatNumber(this).toString()
