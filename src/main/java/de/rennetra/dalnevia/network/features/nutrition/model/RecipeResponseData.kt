/*
 * Bundles a recipe's response: five lists of id-name tags, three time values, an exercise,
 * ingredient rows and nutrition values.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

/**
 * All properties are nullable, so a null list is distinct from an empty one, and each ArrayList
 * stays mutable after construction.
 */
data class RecipeResponseData(
    val exerciseNutritionAttributeId: Int?,
    val source: String?,
    val tip: String?,
    val mealServingTimes: ArrayList<IdNameResponseData>?,
    val mealCategories: ArrayList<IdNameResponseData>?,
    val specialDiets: ArrayList<IdNameResponseData>?,
    val diets: ArrayList<IdNameResponseData>?,
    val dishTypes: ArrayList<IdNameResponseData>?,
    val totalTime: TimeResponseData?,
    val cookTime: TimeResponseData?,
    val preparationTime: TimeResponseData?,
    val exercise: ExerciseResponseData?,
    val recipeIngredients: ArrayList<RecipeIngredientResponseData>?,
    val nutritionValues: ArrayList<NutritionValueResponseData>?,
)
