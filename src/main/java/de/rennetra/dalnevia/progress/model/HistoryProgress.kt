/*
 * Parcelable history entry comparing recommended and actual minutes, with a status flag and a
 * streak count.
 */
package de.rennetra.dalnevia.progress.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HistoryProgress(
    val streaksType: StreaksType?,
    val title: String?,
    val recommendedMinutes: Int?,
    val actualMinutes: Int?,
    val status:Boolean,
    val streak:Int

) : Parcelable
