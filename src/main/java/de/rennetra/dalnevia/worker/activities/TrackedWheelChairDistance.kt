/*
 * Maps the wheelchair activity type onto its own distance unit, reading the same distance-delta
 * aggregate as the total-distance tracker and rounding each float data point to an Int.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field

import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType

import kotlin.math.roundToInt

class TrackedWheelChairDistance(
    override val commonUtils: CommonUtilsInterface): TrackedActivity {
    override val activityTypes = listOf(
        FitnessActivities.WHEELCHAIR
    )
    override val dataType: DataType = DataType.AGGREGATE_DISTANCE_DELTA
    val valueField: Field = Field.FIELD_DISTANCE
    override val unitType = TrackingUnitType.WHEEL_CHAIR_DISTANCE

    /**
     * Rounds to the nearest whole number, so 99.5 gives 100 and 99.49 gives 99.
     */
    override fun getPointValue(dataPoint: DataPoint): Int {
        return dataPoint.getValue(valueField).asFloat().roundToInt()
    }
}
