/*
 * Carries an id, name, image, total time, favourite flag and meal category, all nullable.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

data class NutritionResponseData(
    val id: Int?,
    val name: String?,
    val image: String?,
    val totalTime: String?,
    val favourite: Boolean?,
    val mealCategory: String?
)
