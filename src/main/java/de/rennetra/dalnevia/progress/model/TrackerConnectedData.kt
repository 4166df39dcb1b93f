/*
 * Holds the title for a connected tracker; the title may be null.
 */
package de.rennetra.dalnevia.progress.model

data class TrackerConnectedData(
    val title: String?,
)
