/*
 * Parcelable ingredient whose equality and hash use only id. So two entries with the same id but
 * different quantity or unit count as the same ingredient in sets and maps.
 */
package de.rennetra.dalnevia.nutrition.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class Ingredient(
    val id: Int,
    val name: String,
    val pluralName: String?,
    val quantity: Float?,
    val unit: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (other is Ingredient) {
            return id == other.id
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
