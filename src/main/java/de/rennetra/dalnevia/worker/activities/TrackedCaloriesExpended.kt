/*
 * Reports calories expended as the sum of the rounded calorie field across every bucket,
 * regardless of the bucket's activity.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType
import kotlin.math.roundToInt

class TrackedCaloriesExpended(override val commonUtils: CommonUtilsInterface) : TrackedActivity {
    override val activityTypes: List<String> = emptyList()
    override val dataType: DataType = DataType.AGGREGATE_CALORIES_EXPENDED
    val dataField: Field = Field.FIELD_CALORIES
    /**
     * Rounding happens per point, and ties round up. So 10.5 and 20.5 give 11 + 21 = 32, not the
     * rounded total of 31.
     */
    override fun getPointValue(dataPoint: DataPoint): Int = dataPoint.getValue(dataField).asFloat().roundToInt()

    /**
     * Accepts all buckets, because the inherited check would find nothing in the empty
     * activityTypes.
     */
    override fun acceptsBucket(bucket: Bucket) = true

    override val unitType: TrackingUnitType = TrackingUnitType.CALORIES_EXPENDED
}
