/*
 * Reports cycling time as the summed duration field of activity-summary points in buckets whose
 * activity is biking.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType

class TrackedCyclingTime(override val commonUtils: CommonUtilsInterface) : TrackedActivity {
    /**
     * With no acceptsBucket override, only buckets with exactly this activity string are counted.
     */
    override val activityTypes: List<String> = listOf("biking")
    override val dataType: DataType = DataType.AGGREGATE_ACTIVITY_SUMMARY
    val dataField: Field = Field.FIELD_DURATION
    /**
     * Duration is read as an int, so no rounding is involved.
     */
    override fun getPointValue(dataPoint: DataPoint): Int = dataPoint.getValue(dataField).asInt()

    override val unitType: TrackingUnitType = TrackingUnitType.CYCLING_DURATION
}
