/*
 * Describes a category with its routine and exercise counts and a mutable ArrayList of subcategory
 * items; every field, including the list, may be null.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class ProgressCategoryResponseData(
    val id: Int?,
    val title: String?,
    val imageUrl: String?,
    val routineCount: Int?,
    val exerciseCount: Int?,
    val subcategories: ArrayList<ProgressSubCategoryItemResponseData>?
)
