package de.rennetra.hdl.ui.theme.components.chart.properties

import androidx.compose.ui.unit.Dp
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes

/**
 * BAMBarChartProperties
 * @param barCharts : send graph bar value with x-axis title.
 * @param chartType : If it's more than day then it's shown all days, weekly.
 * @param maximum : Graph maximum side value.
 * @param average : Graph average side value.
 * @param cardHeight : Graph container card height.
 * @param cardWidth : Graph container card width.
 * @param removeLabel : Remove user defined max and average label from graph view.
 * @param needToDraw : Check the mandatory value needToDraw of graph bar.
 * @param barList : Give minimum and maximum value.
 * @param noDataText : Show the text if there is no data to show in the chart.
 */
data class BAMBarChartProperties(
    val barCharts: List<BAMBarChart>,
    val chartType: BarChartType = BarChartType.Default,
    val maximum: Float,
    val average: Float,
    var cardHeight: Dp,
    var cardWidth: Dp,
    var removeLabel: Boolean = false,
    var needToDraw: Boolean = false,
    var barList: Pair<Float,Float>? = null,
    var noDataText: String = "",
    val averageText: String = "",
    val activityTypes: ActivityTypes,
    val minimumValue : Float,
    val graphTitle: String
)
