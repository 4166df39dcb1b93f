/*
 * Pairs a progress value with its maximum and an ActivityTypes category.
 */
package de.rennetra.hdl.ui.theme.components.progress.properties

data class Ring(
    val maxProgress: Float,
    val progress: Float,
    val activityTypes: ActivityTypes
)
