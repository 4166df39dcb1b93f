/*
 * A named quantity with a unit; @Parcelize generates the Parcelable code so it can be passed
 * between Android components.
 */
package de.rennetra.dalnevia.nutrition.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class NutritionValue(
    val id: Int,
    val name: String,
    val unit: String,
    val quantity: Float
): Parcelable
