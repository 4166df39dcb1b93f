/*
 * Parcelable recipe combining its text, media, times, nutrition values, cooking steps and
 * ingredients. isFavourite, portionSize and ingredients are mutable, so they can change on the
 * same instance without rebuilding it.
 */
package de.rennetra.dalnevia.nutrition.model

import android.os.Parcelable

import de.rennetra.dalnevia.model.Link

import kotlinx.android.parcel.Parcelize

@Parcelize
class Nutrition(

    val id: Int,
    val tip: String?,
    var isFavourite: Boolean,
    val title: String,
    val description: String,
    val image: String,
    val video: String?,
    val importId: String,
    val category: String,
    val totalTime: String?,
    val preparationTime: String?,
    val calories: NutritionValue?,
    val fat: NutritionValue?,
    val carbs: NutritionValue?,
    val protein: NutritionValue?,
    var portionSize: Int,
    val cookingSteps: List<CookingStep>,
    var ingredients: List<Ingredient>,
    val link: Link?

) : Parcelable
