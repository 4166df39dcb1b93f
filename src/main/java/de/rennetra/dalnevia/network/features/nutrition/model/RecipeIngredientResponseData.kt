/*
 * Carries one recipe ingredient from a network response; every property is nullable, so readers
 * must null-check each one.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

data class RecipeIngredientResponseData(
    val recipeingredientId: Int?,
    val ingredient: IngredientResponseData?,
    val quantity: Float?,
    val unit: IdNameResponseData?,
    val ingredientOrder: Int?,
    val ownIngredient: String?,
    val checked: Boolean?,
)
