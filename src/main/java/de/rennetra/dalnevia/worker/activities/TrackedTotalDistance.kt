/*
 * Maps walking and four running activity types onto the distance unit, reading the distance-delta
 * aggregate and rounding each data point's float distance to an Int.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field

import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType

import kotlin.math.roundToInt

class TrackedTotalDistance(
    override val commonUtils: CommonUtilsInterface): TrackedActivity {
    override val activityTypes = listOf(
        FitnessActivities.WALKING,
        FitnessActivities.RUNNING,
        FitnessActivities.RUNNING_JOGGING,
        FitnessActivities.RUNNING_SAND,
        FitnessActivities.RUNNING_TREADMILL
    )
    override val dataType: DataType = DataType.AGGREGATE_DISTANCE_DELTA
    val valueField: Field = Field.FIELD_DISTANCE
    override val unitType = TrackingUnitType.DISTANCE

    /**
     * Distance is a float, so roundToInt rounds it to the nearest whole number: 1234.5 gives 1235
     * and 1234.4 gives 1234, while a NaN value makes roundToInt throw.
     */
    override fun getPointValue(dataPoint: DataPoint): Int {
        return dataPoint.getValue(valueField).asFloat().roundToInt()
    }
}
