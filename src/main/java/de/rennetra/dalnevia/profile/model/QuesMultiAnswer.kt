/*
 * Pairs a question with several answers; a null list differs from an empty list.
 */
package de.rennetra.dalnevia.profile.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.android.parcel.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class QuesMultiAnswer (var question: Question?, var answer: List<Answer>?): Parcelable
