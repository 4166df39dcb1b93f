/*
 * Gson and Parcelize model of a language, where the JSON "name" key lands in title.
 */
package com.dalnevia.coaches.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A coaching language; isSelected marks the row chosen in the language list. */
@Parcelize
data class CoachLanguage(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val title: String?,
    @SerializedName("flag_url") val flagUrl: String?,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Compares ids only, so toggling isSelected never changes identity. Any non-CoachLanguage
     * input gives false.
     */
    fun isSameItem(o: Any?) = id == (o as? CoachLanguage)?.id
}
