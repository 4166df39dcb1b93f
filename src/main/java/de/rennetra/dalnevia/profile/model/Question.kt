/*
 * Holds non-null question text and a nullable id; equality compares both, so equal ids can differ.
 */
package de.rennetra.dalnevia.profile.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.android.parcel.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class Question (var questionID: Int?, var question: String) : Parcelable
