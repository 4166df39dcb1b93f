/*
 * Carries one personal challenge's title, activity type, join state, goal and current values as a
 * Parcelable, so it can be passed in Android bundles or intents.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PersonalChallengeInfo(val id: Int,
                                 val title: String,
                                 val type: ActivityType,
                                 val joined: Boolean,
                                 val currentTotalGoalValue: Int,
                                 val currentGoalType: GoalType,
                                 val value: Int,
                                 val valueInString: String,
                                 val goalsSetup: GoalSetup? = ActivityGoalsMap.goals[type],
                                 var goalsValues: List<DefaultGoals>?,
                                 var formatedText: String? = "/%d",
                                 var currentTotalValueInString: String? = null) : Parcelable
