/*
 * Describes a tournament by title, description, and start and end strings; imageId may be null and
 * type defaults to "steps".
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class TournamentRequestData(
    val title: String,
    val description: String,
    val startAt: String,
    val endAt: String,
    val imageId: String?,
    val type: String = "steps",
)
