/*
 * Client booking details that Gson serializes under snake_case keys and that can pass between
 * Android components as a Parcelable.
 */
package com.dalnevia.coaches.data.entity.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * fullName defaults to name and lastName joined by a space, so "A" and "B" give "A B"; it is set
 * only at construction, so later edits to either var leave it unchanged.
 */
@Parcelize
data class BookingDetailsBody(

    @SerializedName("client_first_name")
    var name: String,

    @SerializedName("client_last_name")
    var lastName: String,

    @SerializedName("client_birthday")
    var dateOfBirthday: String?,

    @SerializedName("client_email")
    var email: String,

    @SerializedName("client_phone")
    var phone: String,

    @SerializedName("areas")
    var tagsIds: List<Int>? = null,

    @SerializedName("comment")
    var notes: String? = null,

    @SerializedName("coaching_language")
    var coachLanguage: Int? = null,

    @SerializedName("client_full_name")
    var fullName: String = "$name $lastName"

) : Parcelable
