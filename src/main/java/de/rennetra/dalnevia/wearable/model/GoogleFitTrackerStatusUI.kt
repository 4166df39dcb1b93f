/*
 * Immutable state for a status view: display strings, two InfoCardProperties cards and two
 * no-argument callbacks.
 */
package de.rennetra.dalnevia.wearable.model

import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties

/**
 * Equality includes both lambdas, compared by reference, so rebuilding them makes otherwise
 * identical instances unequal.
 */
data class GoogleFitTrackerStatusUI(
    val updateHealth: String,
    val dataRequestedTitle: String,
    val dataRequestedInfo: String,
    val dataNotMatching: String,
    val fitSettingsCard : InfoCardProperties,
    val googleFitCard : InfoCardProperties,
    val onClickDisconnect : () -> Unit,
    val onClickRequestData : () -> Unit
)
