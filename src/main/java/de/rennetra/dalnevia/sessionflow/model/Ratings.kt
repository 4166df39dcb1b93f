package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One rating option offered after a session: its label, the value sent back, and whether it is chosen. */
@Parcelize
data class Ratings(
    val rating: String?,
    val value: String?,
    val selected: Boolean?
) : Parcelable
