/*
 * One progress sub-category entry, and every field is nullable, so any value may be missing.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class ProgressSubCategoryItemResponseData(
    val id: Int?,
    val title: String?,
    val imageUrl: String?,
    val headline: String?,
)
