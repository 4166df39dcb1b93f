/*
 * Holds one highlight's texts, number and image string; every field defaults to null, so callers
 * may omit any.
 */
package de.rennetra.dalnevia.progress.data.model

data class Highlight(
    val highlightMeasure: String? = null,
    val highlightPeriod: String? = null,
    val highlightTitle: String? = null,
    val highlightValue: Double? = null,
    val highlightSubtitle: String? = null,
    val highlightSubtitleImage: String? = null,
    val highlightDescription: String? = null
)
