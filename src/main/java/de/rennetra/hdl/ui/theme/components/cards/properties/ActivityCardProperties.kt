/*
 * Bundles a modifier, the activity data and optional bar-chart data.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import androidx.compose.ui.Modifier

data class ActivityCardProperties(
    val modifier: Modifier,
    val activityCard: ActivityCard,
    val barChartProperties: ActivityCardBarChart?
)
