/*
 * A Parcelable goal option: a position index plus the string resource id describing it.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SetupGoalValue(var index: Int, @StringRes var description: Int) : Parcelable
