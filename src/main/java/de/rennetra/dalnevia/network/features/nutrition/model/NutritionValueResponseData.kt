/*
 * Carries id, name, value type, unit and quantity, all nullable; quantity is text, not a number.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

data class NutritionValueResponseData(
    val id: Int?,
    val name: String?,
    val valueType: String?,
    val unit: String?,
    val quantity: String?
)
