/*
 * Holds one area tag read from JSON; isChecked is mutable yet still counts in the data class
 * equals and hashCode.
 */
package com.dalnevia.coaches.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AreaTag (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val title: String,
    var isChecked: Boolean
) : Parcelable {
    /**
     * Matches by id only, ignoring title and isChecked.
     */
    fun isSameItem(o: Any?) = id == (o as? AreaTag)?.id
}
