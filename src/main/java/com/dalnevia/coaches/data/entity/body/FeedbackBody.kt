/*
 * Rating and note sent as the JSON fields rate and note, and also Parcelable for passing between
 * components.
 */
package com.dalnevia.coaches.data.entity.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedbackBody(

    @SerializedName("rate")
    val rate: Int,

    @SerializedName("note")
    val note: String

) : Parcelable
