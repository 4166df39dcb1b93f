/*
 * Parcelable value holding a routine category's name, image and short code.
 */
package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RoutineCategory(
    val name: String,
    val image: String,
    val shortCode: String
) : Parcelable
