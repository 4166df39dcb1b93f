/*
 * Groups reward modules under a titled section with a component type and style; items may be null.
 */
package de.rennetra.dalnevia.rewards.model

import java.util.ArrayList

/**
 * Not a data class, so two sections compare by identity.
 */
class RewardsSection(
    val title: String?,
    val type: ComponentType,
    val style: RewardsStyle,
    val scaleEnabledFor: String?,
    val hidden: Boolean?,
    val items: ArrayList<RewardsModule>?
)
