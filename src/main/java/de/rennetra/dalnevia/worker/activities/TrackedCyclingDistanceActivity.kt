/*
 * Describes a configurable metric whose activity types, data type, field, utilities and unit type
 * are all assigned after construction rather than passed in.
 */
package de.rennetra.dalnevia.worker.activities

import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.wearable.model.TrackingUnitType
import kotlin.math.roundToInt

class TrackedCyclingDistanceActivity : TrackedActivity {
    override lateinit var activityTypes: List<String>
    override lateinit var dataType: DataType
    lateinit var dataField: Field
    /**
     * Reading dataField or any other lateinit property before it is assigned throws
     * UninitializedPropertyAccessException. Bucket filtering uses the inherited activityTypes
     * check.
     */
    override fun getPointValue(dataPoint: DataPoint): Int = dataPoint.getValue(dataField).asFloat().roundToInt()
    override lateinit var commonUtils: CommonUtilsInterface

    override lateinit var unitType: TrackingUnitType
}
