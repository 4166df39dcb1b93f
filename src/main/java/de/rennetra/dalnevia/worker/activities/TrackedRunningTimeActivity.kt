/*
 * Maps running activities onto the running-time unit: it lists four running activity types, reads
 * the activity-summary aggregate, and converts each data point to an Int through getPointValue.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field

import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType

class TrackedRunningTimeActivity(
    override val commonUtils: CommonUtilsInterface): TrackedActivity {
    override val activityTypes = listOf(
        FitnessActivities.RUNNING,
        FitnessActivities.RUNNING_JOGGING,
        FitnessActivities.RUNNING_SAND,
        FitnessActivities.RUNNING_TREADMILL
    )
    override val dataType: DataType = DataType.AGGREGATE_ACTIVITY_SUMMARY
    val valueField: Field = Field.FIELD_DURATION
    override val unitType = TrackingUnitType.RUNNING_TIME

    /**
     * Reads the summary's duration field directly as an Int, so no rounding step is involved.
     */
    override fun getPointValue(dataPoint: DataPoint): Int {
        return dataPoint.getValue(valueField).asInt()
    }
}
