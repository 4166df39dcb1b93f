/*
 * Parcelable category summary with its done counts and subcategory overviews.
 */
package de.rennetra.dalnevia.progress.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class CategoryDetails (
    val id:Int,
    val title:String,
    val image:String,
    val sessionsDone:Int,
    val exercisesDone :Int,
    val subcategories:ArrayList<SubcategoryOverview>
) :Parcelable {
}
