/*
 * Parcelable routine score; every field is nullable, so readers must handle absent values.
 */
package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RoutineScore(
    val type: ScoreType?,
    val valueInMinutes: Int?,
    val text: String?,
    val color: Int?
) : Parcelable
