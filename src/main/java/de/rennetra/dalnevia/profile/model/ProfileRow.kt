/*
 * Holds one mutable, nullable title in an open, parcelable class that subclasses can extend.
 */
package de.rennetra.dalnevia.profile.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.android.parcel.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
open class ProfileRow(var title: Title?) : Parcelable, ProfileRowInterface
