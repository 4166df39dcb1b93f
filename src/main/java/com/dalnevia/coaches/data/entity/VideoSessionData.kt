/*
 * Carries an appointment, microphone and video flags and room settings as one Parcelable value.
 */
package com.dalnevia.coaches.data.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoSessionData(
    val appointment: Appointment,
    val micEnabled: Boolean,
    val videoEnabled: Boolean,
    val roomConfig: RoomConfig

) : Parcelable
