/*
 * Bundles a connection flag with optional data for the connected and not-connected cases, plus two
 * nullable display flags that default to false.
 */
package de.rennetra.dalnevia.progress.model

data class TrackerConnectionStatusComponentData(
    var isConnected: Boolean,
    val trackerConnectedData: TrackerConnectedData? = null,
    val trackerNotConnectedData: TrackerNotConnectedData? = null,
    val canBeShownShimmer: Boolean? = false,
    val canShowNewTrackerView: Boolean? = false
)
