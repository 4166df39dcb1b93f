/*
 * A Parcelable team record; only teamDescription is non-null, so readers must handle a missing id,
 * title, image or score.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Team(val teamId: Int?,
                val teamTitle: String?,
                val teamImage: String?,
                val score: Double?,
                val teamDescription: String,
                var scoreTitle: String? = null) : Parcelable
