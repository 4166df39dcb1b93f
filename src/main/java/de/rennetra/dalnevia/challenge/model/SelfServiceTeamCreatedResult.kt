/*
 * Parcelable outcome of team creation: a created flag, the team id and a reassignable image URL.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelfServiceTeamCreatedResult(val isCreated: Boolean, val teamId: Int, var imageURL: String): Parcelable
