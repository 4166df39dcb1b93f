/*
 * Highlights for one activity type; both fields default to null when omitted.
 */
package de.rennetra.dalnevia.progress.data.model

data class ActivityHighlightsNetworkData(
    val activityType: String? = null,
    val highlights: List<Highlight>? = null
)
