/*
 * Lookup table from activity type to goal setup, covering steps, cycling distance and distance.
 * Each type gets five goal levels from BEGINNER to PRO, each with a number from 0 up to 4 and an
 * info string resource. Any other activity type has no entry, so looking it up yields null.
 */
package de.rennetra.dalnevia.challenge.model

import ch.css.active365.R

internal object ActivityGoalsMap {

    /**
     * goals is a var and the inner maps are mutable, so both the whole table and single levels can
     * be replaced at runtime.
     */
    var goals = mapOf(
            ActivityType.STEPS to GoalSetup(mutableMapOf(GoalType.BEGINNER to SetupGoalValue(0, R.string.steps_info_4000), GoalType.ACTIVE to SetupGoalValue(1, R.string.steps_info_6000), GoalType.ADVANCED to SetupGoalValue(2, R.string.steps_info_8000), GoalType.SPORTY to SetupGoalValue(3, R.string.steps_info_10_000), GoalType.PRO to SetupGoalValue(4, R.string.steps_info_12_000))),
            ActivityType.CYCLING_DISTANCE to GoalSetup(mutableMapOf(GoalType.BEGINNER to SetupGoalValue(0, R.string.cycling_info_goal1), GoalType.ACTIVE to SetupGoalValue(1, R.string.cycling_info_goal2), GoalType.ADVANCED to SetupGoalValue(2, R.string.cycling_info_goal3), GoalType.SPORTY to SetupGoalValue(3, R.string.cycling_info_goal4), GoalType.PRO to SetupGoalValue(4, R.string.cycling_info_goal5))),
            ActivityType.DISTANCE to GoalSetup(mutableMapOf(GoalType.BEGINNER to SetupGoalValue(0, R.string.running_info_goal1), GoalType.ACTIVE to SetupGoalValue(1, R.string.running_info_goal2), GoalType.ADVANCED to SetupGoalValue(2, R.string.running_info_goal3), GoalType.SPORTY to SetupGoalValue(3, R.string.running_info_goal4), GoalType.PRO to SetupGoalValue(4, R.string.running_info_goal5))),

            )
}
