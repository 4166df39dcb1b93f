/*
 * UI model for a timeline view: title and subtitle, a header, a flag for showing the subtitle as a
 * warning, and optional chart and overview-card properties.
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper

import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties

data class NewBAMTimeLineUI(
    val title: String,
    val subTitle: String,
    val timeLineHeader: TimelineHeader,
    val isWarningSubTitle: Boolean,
    val barChartProperties: BAMBarChartProperties?,
    val overViewCardProperties: OverViewCardProperties?
)
