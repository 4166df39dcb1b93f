/*
 * Reports basal energy as the sum, over all buckets whatever their activity, of the rounded
 * average basal metabolic rate in each bucket.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType
import kotlin.math.roundToInt

class TrackedBasalEnergyBurned(override val commonUtils: CommonUtilsInterface) : TrackedActivity {
    override val activityTypes: List<String> = emptyList()
    override val dataType: DataType = DataType.AGGREGATE_BASAL_METABOLIC_RATE_SUMMARY
    val dataField: Field = Field.FIELD_AVERAGE
    /**
     * Each average is rounded to the nearest int before summing, so 1500.4 and 1600.6 give 1500 +
     * 1601 = 3101.
     */
    override fun getPointValue(dataPoint: DataPoint): Int = dataPoint.getValue(dataField).asFloat().roundToInt()

    /**
     * Overridden because the empty activityTypes would otherwise reject every bucket.
     */
    override fun acceptsBucket(bucket: Bucket) = true

    override val unitType: TrackingUnitType = TrackingUnitType.BASAL_ENERGY_BURNED
}
