/*
 * Parcelable wrapper for one Boolean; @Parcelize generates the parcel writing and reading code.
 */
package de.rennetra.dalnevia.wearable.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoogleFitConnectionParameters(
    val id : Boolean
): Parcelable
