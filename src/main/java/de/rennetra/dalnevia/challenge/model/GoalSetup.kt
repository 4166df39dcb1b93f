/*
 * Parcelable map from each GoalType to its mutable SetupGoalValue.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoalSetup(
        var goalValues : MutableMap<GoalType, SetupGoalValue>
) : Parcelable
