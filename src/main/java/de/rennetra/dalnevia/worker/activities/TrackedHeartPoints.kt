/*
 * Reports heart points as the sum of the rounded intensity field across every bucket, regardless
 * of activity.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType
import kotlin.math.roundToInt

class TrackedHeartPoints(override val commonUtils: CommonUtilsInterface) : TrackedActivity {
    override val activityTypes: List<String> = emptyList()
    override val dataType: DataType = DataType.AGGREGATE_HEART_POINTS
    val dataField: Field = Field.FIELD_INTENSITY
    /**
     * Each intensity is rounded to the nearest int first, so 2.5 and 3.5 give 3 + 4 = 7.
     */
    override fun getPointValue(dataPoint: DataPoint): Int = dataPoint.getValue(dataField).asFloat().roundToInt()

    /**
     * Overridden to accept all buckets, since the empty activityTypes would match none.
     */
    override fun acceptsBucket(bucket: Bucket) = true

    override val unitType: TrackingUnitType = TrackingUnitType.HEART_POINTS
}
