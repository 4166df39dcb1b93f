/*
 * Parcelable holder for an activity's optional total text and list header title.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActivityLabels(
        val activityTotal: String? = null,
        val headerTitle: ListHeaderTitle?
) : Parcelable
