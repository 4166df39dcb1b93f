/*
 * Screen model keyed by stateName; NewBAMMainUIMapper sets just the nullable card that matches it.
 */
package de.rennetra.dalnevia.progress.ui.mapper

import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties

data class NewBAMMainUI(
    val stateName: BAMStateName,
    val onBoarding: InfoCardProperties? = null,
    val regularState: BAMRegularState? = null,
    val emptyState: BAMEmptyState? = null
)
