/*
 * Weekly timeline UI model: title, week header, overview cards, and a bar chart that is null when
 * there is no graph data.
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper

import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties

data class WeeklyProgressTimeLine(
    val title: String,
    val timeLineHeader: TimelineHeader,
    val overViewCards: List<OverViewCardProperties>,
    val barChartProperties: BarChartProperties?,
)
