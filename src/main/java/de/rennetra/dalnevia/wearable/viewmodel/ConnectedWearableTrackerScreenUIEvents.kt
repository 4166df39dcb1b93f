/*
 * Closed set of object events that the screen sends to ConnectedWearableStatusViewModel.onEvent,
 * one for each tappable action.
 */
package de.rennetra.dalnevia.wearable.viewmodel

sealed class ConnectedWearableTrackerScreenUIEvents {
    object OnCLickedOpenWearableApp : ConnectedWearableTrackerScreenUIEvents()
    object OnCLickedCheckWearableAppStatus : ConnectedWearableTrackerScreenUIEvents()
    object OnClickedLearnMore : ConnectedWearableTrackerScreenUIEvents()
    object OnClickedContactSupport : ConnectedWearableTrackerScreenUIEvents()
    object OnClickedDisconnect : ConnectedWearableTrackerScreenUIEvents()

}
