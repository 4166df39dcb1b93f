/*
 * Carries the same fields as Progress except streak, but every one is nullable, so callers must
 * check each.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class ProgressListResponse(
    val type: String?,
    val title: String?,
    val recommendedMinutes: Int?,
    val actualMinutes: Int?,
    val status: String?
)
