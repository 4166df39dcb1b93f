package de.rennetra.hdl.ui.theme.components.chart.properties

/**
 * BarChart
 * @param value : Current graph bar value.
 * @param title : Current graph bar bottom title.
 * @param today : Check the current set title is the current day/month then those values show a little bit differently to other values.
 * @param monthName : Current graph bar values details in bottom hint popup.
 */
data class BarChart(
    val value: Float?,
    val title: String,
    var today: Boolean = false,
    val monthName: String = ""
)
