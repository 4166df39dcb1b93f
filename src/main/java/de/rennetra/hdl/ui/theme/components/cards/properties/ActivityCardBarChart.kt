/*
 * Holds chart data for an activity card. Both bar lists are optional, maximum and average are
 * required, and minimumValue defaults to zero.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChart
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChart

data class ActivityCardBarChart(
    val barCharts: List<BarChart>? = null,
    val maximum: Float,
    val average: Float,
    val noDataText: String,
    val minimumValue: Float = 0f,
    val bamBarCharts: List<BAMBarChart>? = null
)
