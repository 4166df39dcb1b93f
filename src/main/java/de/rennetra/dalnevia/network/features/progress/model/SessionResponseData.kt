/*
 * Wraps one nullable sum across all categories and serves as the summary's session score.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class SessionResponseData(
    val sumAllCategories: Int?,
)
