/*
 * Holds a nullable name and an integer, both read-only, in a parcelable data class.
 */
package de.rennetra.dalnevia.profile.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.android.parcel.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class Title(val name: String?, val  imageResourceID: Int): Parcelable
