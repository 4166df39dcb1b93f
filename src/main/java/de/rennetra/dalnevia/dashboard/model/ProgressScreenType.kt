/*
 * Closed set of two singleton values naming which progress screen variant applies.
 */
package de.rennetra.dalnevia.dashboard.model

sealed class ProgressScreenType {
    object OldProgressScreen : ProgressScreenType()

    object NewProgressScreen : ProgressScreenType()
}
