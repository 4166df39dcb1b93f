/*
 * Ties a user id and a subcategory id to an experience level string.
 */
package de.rennetra.dalnevia.network.features.session.model

data class ExperienceLevelResponseData(
    val userId: Int,
    val subCategoryId: Int,
    val experienceLevel: String,
)
