/*
 * Wraps the list of connected sources; @Keep keeps it intact under code shrinking.
 */
package de.rennetra.dalnevia.progress.data.model

import androidx.annotation.Keep

@Keep
data class TrackerConnectionStatusNetwork(
    val connectedSources: List<ConnectedSource>
)
