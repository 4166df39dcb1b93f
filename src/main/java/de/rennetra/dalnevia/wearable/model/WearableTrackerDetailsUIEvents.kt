/*
 * Closed set of the two click events from the tracker details screen, both as stateless
 * singletons.
 */
package de.rennetra.dalnevia.wearable.model

sealed class WearableTrackerDetailsUIEvents {
    object OnCLickedLearnMore : WearableTrackerDetailsUIEvents()
    object OnCLickedContactSupport : WearableTrackerDetailsUIEvents()
}
