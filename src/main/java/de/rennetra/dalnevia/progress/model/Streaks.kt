/*
 * Parcelable wrapper that carries a whole list of streaks as one value, since each streak is
 * itself Parcelable.
 */
package de.rennetra.dalnevia.progress.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Streaks(
    val list: List<Streak>
) : Parcelable
