/*
 * Bundles an integer subcategory id with a non-null experience level string.
 */
package de.rennetra.dalnevia.network.features.session.model

data class ExperienceLevelRequestData(
    val subCategoryId : Int,
    val experienceLevel : String
)
