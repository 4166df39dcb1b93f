/*
 * Holds plain data for an activity card, where only reward and isError have defaults.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

data class ActivityCard(
    val title: String,
    val subTitle: String,
    val activityValue: String,
    val activityTitle: String,
    val reward: String? = null,
    val activityTypes: String,
    val isError: Boolean = false
)
