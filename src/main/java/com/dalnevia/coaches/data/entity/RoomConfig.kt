package com.dalnevia.coaches.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The Twilio room of an appointment and the access token to join it. */
@Parcelize
data class RoomConfig(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("room_id") val roomId: String
) : Parcelable
