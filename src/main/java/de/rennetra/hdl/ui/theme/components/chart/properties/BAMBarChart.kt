package de.rennetra.hdl.ui.theme.components.chart.properties

/**
 * BAMBarChart
 * @param value : Current graph bar value.
 * @param title : Current graph bar bottom title.
 * @param today : Check the current set title is the current day/month then those values show a little bit differently to other values.
 * @param valueText : Current graph bar values details in bottom hint popup.
 */
data class BAMBarChart(
    val value: Float?,
    val title: String,
    var today: Boolean = false,
    val valueText: String = ""
)
