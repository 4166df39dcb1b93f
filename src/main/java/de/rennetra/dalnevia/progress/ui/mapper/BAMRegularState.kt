/*
 * Wraps the activity card properties shown in the regular state.
 */
package de.rennetra.dalnevia.progress.ui.mapper

import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCardProperties

data class BAMRegularState(
    val activityCardProperties: ActivityCardProperties
)
