/*
 * Immutable record grouping a list of session data under an id, title, image and color.
 */
package de.rennetra.dalnevia.progress.model

data class SessionProgress(
    val id: Int,
    val image: String,
    val title: String,
    val data: List<SessionData>,
    val color: Int
)
