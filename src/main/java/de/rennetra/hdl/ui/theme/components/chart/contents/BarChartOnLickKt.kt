/*
 * Maps a tap position to the first stored bar hit area that contains it and reports that bar's
 * centre to onClick. On a hit it sets needToDraw, clears the today flag of the first entry that
 * has it, and stops searching. handleBarClick reacts only when the chart type is Details.
 */
package de.rennetra.hdl.ui.theme.components.chart.contents

import androidx.compose.ui.geometry.Offset

import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartType
import de.rennetra.hdl.ui.theme.components.chart.properties.ClickedItems

fun handleBamBarClick(
    barChartProperties: BAMBarChartProperties,
    offset: Offset,
    barChartDimensions: List<ClickedItems>,
    onClick: (Pair<Float, Triple<Float, Float, String>>) -> Unit
) {
    barChartDimensions.forEach {
        // Y grows downward, so a tap within the bar's horizontal span hits at or below its top;
        // there is no lower bound on y.
        if (offset.x >= it.left && offset.x <= it.right && offset.y >= it.top) {
            barChartProperties.needToDraw = true
            barChartProperties.barCharts.find { it.today }?.today = false
            val valueOfActive = (it.left + it.right) / 2f
            val label = Triple(
                (it.left + it.right) / 2f, it.value, it.labelText
            )
            // The centre x is passed twice: as the active position and as the label's x, next to
            // the value and the label text.
            onClick(Pair(valueOfActive, label))
            return
        }
    }
}

fun handleBarClick(
    barChartProperties: BarChartProperties,
    offset: Offset,
    barChartDimensions: List<ClickedItems>,
    onClick: (Pair<Float, Pair<Float, Float>>) -> Unit
) {
    if(barChartProperties.chartType == BarChartType.Details) {
    barChartDimensions.forEach {
        if (offset.x >= it.left && offset.x <= it.right && offset.y >= it.top) {
            barChartProperties.needToDraw = true
            barChartProperties.barCharts.find { it.today }?.today = false
            val valueOfActive = (it.left + it.right) / 2f
            val label = Pair(
                (it.left + it.right) / 2f, it.value
            )
            onClick(Pair(valueOfActive, label))
            return
        }
    }
    }
}
