/*
 * Reduces one fitness metric from aggregated Google Fit buckets to a single dated value.
 * Implementations supply the data type, how a point's value is read and the unit type. summarize
 * keeps the buckets that acceptsBucket allows and, within them, the data sets of the matching
 * type. It sums the remaining points and dates the result by the start time of the last point.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType
import de.rennetra.dalnevia.wearable.model.UpdatedTrackingUnit
import java.util.Calendar
import java.util.concurrent.TimeUnit

interface TrackedActivity {

    val activityTypes: List<String>

    val commonUtils: CommonUtilsInterface

    val unitType: TrackingUnitType

    fun getPointValue(dataPoint: DataPoint): Int

    /**
     * The date comes from the point's start time in milliseconds. If formatDateString returns
     * null, the date becomes an empty string.
     */
    fun createUpdatedUnit(point: DataPoint, value: Int, type: TrackingUnitType, cui: CommonUtilsInterface): UpdatedTrackingUnit {
        return UpdatedTrackingUnit(
                cui.formatDateString("yyyy-MM-dd'T'HH:mm:ss", Calendar.getInstance().apply {
                    timeInMillis = point.getStartTime(TimeUnit.MILLISECONDS)
                }.time) ?: "",
                value,
                type
        )
    }

    fun isLogging() = false
    /**
     * Returns null when no data point survives the filters. Example: accepted points with values
     * 300 and 450 give 750. The result is dated by the 450 point, since it comes last in bucket
     * and data-set order.
     */
    fun summarize(buckets: List<Bucket>): UpdatedTrackingUnit? {
        if (isLogging()) {
            "buckets $buckets"
        }
        val rawDataPoints = buckets
                .filter { acceptsBucket(it) }
                .flatMap { bucket: Bucket ->
                    bucket.dataSets
                            .filter { dataSet: DataSet ->
                                dataSet.dataType == dataType
                            }
                            .flatMap { dataSet: DataSet ->
                                // skip manually entered data points
                                dataSet.dataPoints.filter {
                                    it.originalDataSource.streamName != "user_input"
                                }
                            }
                }
        val value = rawDataPoints
                .sumBy(::getPointValue)

        return rawDataPoints.lastOrNull()?.let {
            createUpdatedUnit(it, value, unitType, commonUtils)
        }
    }
    val dataType: DataType
    /**
     * With an empty activityTypes list, this default rejects every bucket.
     */
    fun acceptsBucket(bucket: Bucket): Boolean {
        return activityTypes.contains(bucket.activity)
    }
}
