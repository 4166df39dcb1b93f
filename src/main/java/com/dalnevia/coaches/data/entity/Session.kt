package com.dalnevia.coaches.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/** A coach's time slot; an appointment books one. */
@Parcelize
data class Session(
    @SerializedName("id") val id: Int,
    @SerializedName("start") val start: Date,
    @SerializedName("end") val end: Date?,
    @SerializedName("duration_minutes") val durationMinutes: Int,
    @SerializedName("coach_id") val coachId: Int?,
    @SerializedName("status") val status: SessionStatus?,
    @SerializedName("is_available") var isAvailable: Boolean = true
) : Parcelable
