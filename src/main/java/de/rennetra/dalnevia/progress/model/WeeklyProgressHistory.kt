/*
 * Groups a week's date string with its HistoryProgress items, where both the list and its items
 * may be null; @Parcelize supplies the Parcelable code.
 */
package de.rennetra.dalnevia.progress.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeeklyProgressHistory(
    val weekDate: String?,
    val progress: List<HistoryProgress?>?
) : Parcelable
