/*
 * Maps the two stair-climbing activity types onto the floors-climbed unit, reading the step-count
 * aggregate and converting each data point to an Int through getPointValue.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field

import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType

class TrackedStairsClimbingActivity(
    override val commonUtils: CommonUtilsInterface): TrackedActivity {
    override val activityTypes = listOf(
        FitnessActivities.STAIR_CLIMBING,
        FitnessActivities.STAIR_CLIMBING_MACHINE
    )
    override val dataType: DataType = DataType.AGGREGATE_STEP_COUNT_DELTA
    val valueField: Field = Field.FIELD_STEPS
    override val unitType = TrackingUnitType.FLOORS_CLIMBED

    /**
     * Returns the FIELD_STEPS count as stored, with no scaling or conversion applied here.
     */
    override fun getPointValue(dataPoint: DataPoint): Int {
        return dataPoint.getValue(valueField).asInt()
    }
}
