/*
 * Reports exercise time as the summed duration of activity-summary points across all buckets
 * except those of a few inactive or unclassified activities.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType

class TrackedExerciseTime(override val commonUtils: CommonUtilsInterface) : TrackedActivity {
    override val activityTypes: List<String> = emptyList()
    override val dataType: DataType = DataType.AGGREGATE_ACTIVITY_SUMMARY
    val dataField: Field = Field.FIELD_DURATION
    override fun getPointValue(dataPoint: DataPoint): Int = dataPoint.getValue(dataField).asInt()

    /**
     * Uses an exclusion list instead of activityTypes, which stays empty. Example: buckets for
     * walking and still contribute only the walking duration.
     */
    override fun acceptsBucket(bucket: Bucket) =
            !excludedActivities.contains(bucket.activity)

    override val unitType: TrackingUnitType = TrackingUnitType.EXERCISE_TIME

    /**
     * Declared after acceptsBucket but initialized during construction, before any call can read
     * it.
     */
    private val excludedActivities = listOf(
            "in_vehicle",
            "sleep",
            "still",
            "unknown"
    )
}
