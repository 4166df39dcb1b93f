/*
 * Gson fills a Coach from the API's snake_case keys, and Parcelize lets it be passed in bundles.
 * Every field except id may be null.
 */
package com.dalnevia.coaches.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A coach as the coaching API lists it; nextAvailableSession is the first free slot, if any. */
@Parcelize
data class Coach(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("avatar_blur_hash") val avatarBlurHash: String?,
    @SerializedName("expertise") val expertise: String?,
    @SerializedName("about") val about: String?,
    @SerializedName("qualification") val qualification: String?,
    @SerializedName("languages") val languages: List<CoachLanguage>?,
    @SerializedName("areas") val areaTags: List<AreaTag>?,
    @SerializedName("next_available_session") val nextAvailableSession: Session?
) : Parcelable {
    /**
     * True when the other object is a Coach with the same id, even if its other fields differ.
     * Null or any other type gives false, because id is then compared with a null Int.
     */
    fun isSameItem(o: Any?) = id == (o as? Coach)?.id
}
