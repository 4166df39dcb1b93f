/*
 * Lays out the day labels under the bar charts so that each label lines up with its bar. Pixel
 * positions from ActualSize are converted to dp by their share of the drawing width, times the
 * card width minus offset. A leading Spacer is emitted into the caller's layout, then, for each
 * entry, a label as wide as a bar and a gap Spacer. BAMDays and Days differ only in the properties
 * type and in BAMDays putting each word of a title on its own line.
 */
package de.rennetra.hdl.ui.theme.components.chart.contents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.chart.properties.ActualSize
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties

import java.util.Locale

/**
 * Each width is a pixel ratio to actualSize.width scaled to the available dp; for example,
 * startPosition 40 of width 400 with a 360dp card and a 40dp offset gives 32dp.
 */
@Composable
fun BAMDays(barChartProperties: BAMBarChartProperties, offset: Dp, actualSize: ActualSize) {
    val calculatedBoxWidth = actualSize.startPosition / actualSize.width * (barChartProperties.cardWidth - offset).value
    val calculatedTextBoxWidth = actualSize.barWidth / actualSize.width * (barChartProperties.cardWidth - offset).value
    val calculatedSpace = actualSize.spaceStep / actualSize.width * (barChartProperties.cardWidth - offset).value
    Spacer(modifier = Modifier.width(calculatedBoxWidth.dp))
    barChartProperties.barCharts.forEach { daysOfWeekCardData ->
        val text = daysOfWeekCardData.title.uppercase(
            Locale.ROOT
        ).replace(" ", "\n")
        Text(
            text = text,
            modifier = Modifier.width(
                width = calculatedTextBoxWidth.dp
            ),
            style = if (daysOfWeekCardData.today) {
                HDLTheme.typography.chartLabelToday
            } else HDLTheme.typography.chartLabel,
            color = HDLTheme.colors.chartLabel,
            textAlign = TextAlign.Center
        )
        // A gap also follows the last label, matching the bars' step of bar width plus space.
        Spacer(modifier = Modifier.width(width = calculatedSpace.dp))
    }
}
@Composable
fun Days(barChartProperties: BarChartProperties, offset: Dp, actualSize: ActualSize) {
    val calculatedBoxWidth = actualSize.startPosition / actualSize.width * (barChartProperties.cardWidth - offset).value
    val calculatedTextBoxWidth = actualSize.barWidth / actualSize.width * (barChartProperties.cardWidth - offset).value
    val calculatedSpace = actualSize.spaceStep / actualSize.width * (barChartProperties.cardWidth - offset).value
    Spacer(modifier = Modifier.width(calculatedBoxWidth.dp))
    barChartProperties.barCharts.forEach { daysOfWeekCardData ->
        val text = daysOfWeekCardData.title.uppercase(
            Locale.ROOT
        )
        Text(
            text = text,
            modifier = Modifier.width(
                width = calculatedTextBoxWidth.dp
            ),
            style = if (daysOfWeekCardData.today) {
                HDLTheme.typography.chartLabelToday
            } else HDLTheme.typography.chartLabel,
            color = HDLTheme.colors.chartLabel,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.width(width = calculatedSpace.dp))
    }
}
