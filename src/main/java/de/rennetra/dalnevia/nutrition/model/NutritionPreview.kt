/*
 * Row data for one nutrition list entry; only favourite can change after construction.
 */
package de.rennetra.dalnevia.nutrition.model

data class NutritionPreview(
    val id: Int,
    val image: String,
    val name: String,
    val totalTime: String,
    var favourite: Boolean,
    val mealCategory: String
)
