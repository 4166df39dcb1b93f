/*
 * Parcelable pair of streak type and value, where either one may be null.
 */
package de.rennetra.dalnevia.progress.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Streak(
    val type: StreaksType?,
    val value: Int?
) : Parcelable
