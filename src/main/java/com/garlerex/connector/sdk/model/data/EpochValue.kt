/*
 * A reading for a span from startTimestamp to an optional endTimestamp. create copies the ids from
 * the Source and the Dynamic, then converts the loose value into the one slot its ValueType names.
 */
package com.garlerex.connector.sdk.model.data

import com.garlerex.connector.sdk.network.Source
import java.util.Date

/** One value over a time span (an epoch); exactly one typed slot is set, chosen by the value type. */
data class EpochValue(
    override var userId: String,
    var startTimestamp: Date,
    var endTimestamp: Date? = null,
    override var dataSourceType: Int,
    override var type: Int,
    override var valueType: Int,
    override var doubleValue: Double? = null,
    override var longValue: Long? = null,
    override var booleanValue: Boolean? = null,
    override var dateValue: Date? = null,
    override var stringValue: String? = null,
    var details: Details? = null
) : DynamicValue {
    companion object {
        fun create(
            userId: String, samplingStart: Date, samplingEnd: Date?, src: Source, dataId: Dynamic,
            value: Any? = null, details: Details? = null, isSession: Boolean = false
        ): EpochValue {
            // Only the identity fields and details are set here; every typed slot stays null until
            // the when below.
            val v = EpochValue(userId, samplingStart, samplingEnd, src.rawValue, dataId.type, dataId.valueType.id, details = details)
            // A session event (sleep stage) carries no reading of its own: it marks its span as true.
            val raw = if (isSession && value == null) true else value
            when (dataId.valueType) {
                // Numbers go through text and Double, so 12.7 or "12.7" store 12, truncated; text
                // that is not a number throws NumberFormatException.
                ValueType.LONG -> v.longValue = raw?.toString()?.toDouble()?.toLong()
                ValueType.DOUBLE -> v.doubleValue = raw?.toString()?.toDouble()
                // Only "true", in any case, gives true; any other text, including "1", gives
                // false.
                ValueType.BOOLEAN -> v.booleanValue = raw?.toString()?.toBoolean()
                // A value that is not a Date leaves the slot null instead of throwing.
                ValueType.DATE -> v.dateValue = raw as? Date
                ValueType.STRING -> v.stringValue = raw?.toString()
                ValueType.AGGREGATED -> {}
            }
            return v
        }
    }
}
