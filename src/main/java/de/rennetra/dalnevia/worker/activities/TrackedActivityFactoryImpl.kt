/*
 * Builds the fixed list of tracked activities, each sharing the one CommonUtilsInterface passed
 * in.
 */
package de.rennetra.dalnevia.worker.activities

import de.rennetra.dalnevia.utils.CommonUtilsInterface

class TrackedActivityFactoryImpl(val commonUtils: CommonUtilsInterface) : TrackedActivityFactory {
    /**
     * Each call creates new instances of the eleven activities, always in this order.
     */
    override fun createActivities(): List<TrackedActivity> =
            listOf(
                    TrackedStepsActivity(commonUtils),
                    TrackedTotalDistance(commonUtils),
                    TrackedRunningTimeActivity(commonUtils),
                    TrackedExerciseTime(commonUtils),
                    TrackedStairsClimbingActivity(commonUtils),
                    TrackedBasalEnergyBurned(commonUtils),
                    TrackedCaloriesExpended(commonUtils),
                    TrackedCyclingTime(commonUtils),
                    TrackedHeartPoints(commonUtils),
                    TrackedWheelChairDistance(commonUtils),
                    TrackedUserWeight(commonUtils)
            )

}
