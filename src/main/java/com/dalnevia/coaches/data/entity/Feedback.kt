package com.dalnevia.coaches.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Feedback already given on the coach of an appointment. */
@Parcelize
data class FeedbackCoach(@SerializedName("rate") val rate: Int, @SerializedName("note") val note: String?) : Parcelable

/** Feedback already given on the call quality of an appointment. */
@Parcelize
data class FeedbackCall(@SerializedName("rate") val rate: Int, @SerializedName("note") val note: String?) : Parcelable
