/*
 * Maps weight data onto the weight unit using the weight-summary aggregate; it names no activity
 * types, accepts every bucket, and rounds the summary's maximum to an Int.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field

import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType

import kotlin.math.roundToInt

class TrackedUserWeight(
    override val commonUtils: CommonUtilsInterface): TrackedActivity {
    override val activityTypes = listOf<String>()
    override val dataType: DataType = DataType.AGGREGATE_WEIGHT_SUMMARY
    val valueField: Field = Field.FIELD_MAX
    override val unitType = TrackingUnitType.WEIGHT

    /**
     * Accepts any bucket regardless of its activity, matching the empty activityTypes list.
     */
    override fun acceptsBucket(bucket: Bucket): Boolean {
        return true
    }

    /**
     * Takes the bucket's maximum weight and rounds it, so 72.6 becomes 73 and the fraction is
     * dropped.
     */
    override fun getPointValue(dataPoint: DataPoint): Int {
        return dataPoint.getValue(valueField).asFloat().roundToInt()
    }
}
