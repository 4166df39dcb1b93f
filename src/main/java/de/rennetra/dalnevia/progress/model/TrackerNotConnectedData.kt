/*
 * Holds the nullable title and connect text for a tracker that is not connected; details default
 * to hidden.
 */
package de.rennetra.dalnevia.progress.model

data class TrackerNotConnectedData(
    val title: String?,
    val connectText: String?,
    val canBeShownDetails: Boolean? = false
)
