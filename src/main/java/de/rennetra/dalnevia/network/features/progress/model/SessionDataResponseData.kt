/*
 * One session data point: a nullable total paired with its creation time, kept as text.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class SessionDataResponseData(
    val total: Int?,
    val createdAt: String?,
)
