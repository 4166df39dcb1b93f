/*
 * Maps step-count data onto the steps unit: it names no activity types, accepts every bucket
 * instead, and converts each data point's step count to an Int.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field

import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType

class TrackedStepsActivity(
    override val commonUtils: CommonUtilsInterface): TrackedActivity {
    override val activityTypes = listOf<String>()
    override val dataType: DataType = DataType.AGGREGATE_STEP_COUNT_DELTA
    val valueField: Field = Field.FIELD_STEPS
    override val unitType = TrackingUnitType.STEPS

    /**
     * Returns true without looking at the bucket, so buckets of any activity contribute their
     * steps.
     */
    override fun acceptsBucket(bucket: Bucket): Boolean {
        return true
    }

    override fun getPointValue(dataPoint: DataPoint): Int {
        return dataPoint.getValue(valueField).asInt()
    }
}
