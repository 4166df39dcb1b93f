/*
 * Parcelable record of one personal activity: a required ActivityType plus optional id, texts,
 * joined flag, goal and value.
 */
package de.rennetra.dalnevia.progress.model

import android.os.Parcelable
import de.rennetra.dalnevia.challenge.model.ActivityType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PersonalActivityInfo(

    val id: Int?,

    val type: ActivityType,

    val title: String?,

    val description: String?,

    val joined: Boolean?,

    val goalValue: Int?,

    val goalType: String?,

    val value:Int?


) : Parcelable
