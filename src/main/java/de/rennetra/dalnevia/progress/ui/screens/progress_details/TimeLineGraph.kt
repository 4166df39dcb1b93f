/*
 * Wraps a bar chart in a raised, rounded card and shows its average caption underneath. The
 * caller's BarChartProperties object is changed in place (size and removeLabel) before HDLBarChart
 * reads it. When a bar is marked as today, the chart package's shared position values are reset
 * first.
 */
package de.rennetra.dalnevia.progress.ui.screens.progress_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.chart.HDLBarChart
import de.rennetra.hdl.ui.theme.components.chart.centerPointInDP
import de.rennetra.hdl.ui.theme.components.chart.sharedOffset
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties
import de.rennetra.hdl.ui.theme.foundation.raisedShadow

@Composable
fun TimeLineGraph(barChartProperties: BarChartProperties) {
    val config = LocalConfiguration.current
    // The width follows the screen minus 88dp, so a 360dp-wide screen gives a 272dp chart, while
    // the height is fixed at 215dp. Both values stay set on the passed object after this call.
    barChartProperties.cardWidth = (config.screenWidthDp - 88).dp
    barChartProperties.cardHeight = 215.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = HDLTheme.Shadows.raisedShadow.elevation,
                shape = HDLTheme.Shadows.raisedShadow.shape
            )
            .background(
                color = HDLTheme.colors.cardBackground,
                shape = RoundedCornerShape(HDLTheme.borderRadius.card)
            )
            .padding(
                start = 24.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Reset the shared chart position when the chart contains today
        if (barChartProperties.barCharts.firstOrNull { it.today } != null) {
            // These top-level values persist between compositions. When no bar is marked as today,
            // they keep whatever the previous chart left in them.
            centerPointInDP = Pair(-1f, 0f)
            sharedOffset = -1f
        }
        // This is set on every composition, so labels stay hidden even if the caller passed false.
        barChartProperties.removeLabel = true
        HDLBarChart(barChartProperties)
        Text(
            text = barChartProperties.averageText,
            modifier = Modifier
                .padding(top = 13.dp),
            color = HDLTheme.colors.textSecondary,
            style = HDLTheme.typography.caption,
        )
    }
}
