/*
 * Pairs a goal type with an integer value, made Parcelable through @Parcelize.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DefaultGoals(
    val type: GoalType,
    val value: Int
) : Parcelable
