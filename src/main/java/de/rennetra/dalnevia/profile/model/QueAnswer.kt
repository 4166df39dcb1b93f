/*
 * Pairs a question with one answer, each mutable and independently nullable, for parcelling.
 */
package de.rennetra.dalnevia.profile.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.android.parcel.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class QueAnswer (var question: Question?, var answer: Answer?): Parcelable
