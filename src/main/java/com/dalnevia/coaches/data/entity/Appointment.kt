/*
 * Describes one appointment as Gson reads it from the JSON keys named in each @SerializedName, and
 * as a Parcelable whose code Parcelize generates; only id and status are declared non-null.
 */
package com.dalnevia.coaches.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Two JSON keys map to differently named properties: comment fills notes and app_feedback fills
 * callFeedback.
 */
@Parcelize
data class Appointment(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: AppointmentStatus,
    @SerializedName("client_email")
    val clientEmail: String?,
    @SerializedName("client_full_name")
    val clientFullName: String?,
    @SerializedName("comment")
    val notes: String?,
    @SerializedName("areas")
    val areas: List<AreaTag>?,
    @SerializedName("session")
    val session: Session?,
    @SerializedName("coach")
    val coach: Coach?,
    @SerializedName("coach_feedback")
    val coachFeedback: FeedbackCoach?,
    @SerializedName("app_feedback")
    val callFeedback: FeedbackCall?
) : Parcelable {

    /**
     * Compares ids alone, so the same appointment with a new status or feedback still matches; a
     * null or non-Appointment o gives false.
     */
    fun isSameItem(o: Any?) = id == (o as? Appointment)?.id

}
