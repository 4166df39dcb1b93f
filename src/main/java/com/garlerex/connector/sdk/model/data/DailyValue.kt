/*
 * Holds one metric value for a user and day, keeping the payload in the typed field that matches
 * its value type and leaving the other typed fields null. The companion's create chooses that
 * field from the Dynamic's ValueType and converts the raw input through its string form. toString
 * builds a '#'-separated key from the user, formatted day, source name, value-type name and the
 * first non-null value. Its text pieces come from decode, which expands the companion tables using
 * arguments computed from platform calls.
 */
package com.garlerex.connector.sdk.model.data

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.garlerex.connector.sdk.extension.toFormattedString
import com.garlerex.connector.sdk.network.Source
import java.util.Date

/**
 * dataSourceType stores Source.rawValue and valueType stores a ValueType id, and toString maps
 * both back to names.
 */
data class DailyValue(
        override var userId: String,
        var day: Date,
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
        /**
         * lengthOffset is added to the lengthSeed argument and to any length read from the tables,
         * indexOffset shifts every table index, and charBase is added to base to form the first
         * character.
         */
        private const val lengthOffset = 16
        private const val indexOffset = -379553529
        private const val charBase = 558846451
        private val encodedData: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null

        // Rebuilds a string from the encoded table: each character is derived from the previous one.
        private fun decode(key: Byte, lengthSeed: Int, shift: Short, base: Int, offset: Int): String {
            val builder = StringBuilder()
            var length = lengthSeed + lengthOffset
            // A computed length of exactly -1 means the real length is read from the table entry
            // at offset, and character data then starts one entry later.
            val readLength = length == -1
            if (readLength) {
                val bytes = encodedData
                length = if (bytes != null) {
                    (bytes[indexOffset + offset] + lengthOffset).toByte().toInt()
                } else {
                    (encodedShorts!![indexOffset + offset] + lengthOffset).toShort().toInt()
                }
            }
            // A zero or negative length skips the loop and yields an empty string.
            if (length > 0) {
                // The index starts at the last entry for this string and counts down, so a string
                // of length n reads n-1 entries stored in reverse order.
                var index = offset + length - 2 + indexOffset + (if (readLength) 1 else 0)
                var current = (base + charBase).toChar()
                builder.append(current)
                var previous = current
                var count = 1
                while (count < length) {
                    val bytes = encodedData
                    // Each entry plus shift is truncated to the table's element width, XORed with
                    // key, and added to the previous character's code.
                    current = if (bytes != null) {
                        (previous.code + ((bytes[index--] + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        (previous.code + ((encodedShorts!![index--] + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(current)
                    previous = current
                    count++
                }
            }
            // intern returns the pooled instance, so equal results share one String object.
            return builder.toString().intern()
        }

        /**
         * Conversion goes through toString, so for LONG a value of 5.0 becomes "5.0", which toLong
         * rejects with NumberFormatException. BOOLEAN is true only for "true" in any case, and
         * DATE uses a safe cast, so a value that is not a Date stores null.
         */
        fun create(userId: String, day: Date, source: Source, dynamic: Dynamic, value: Any?, details: Details? = null): DailyValue {
            return when (dynamic.valueType) {
                ValueType.LONG -> DailyValue(userId, day, source.rawValue, dynamic.type, dynamic.valueType.id,
                        longValue = value?.toString()?.toLong(),
                        details = details)
                ValueType.BOOLEAN -> DailyValue(userId, day, source.rawValue, dynamic.type, dynamic.valueType.id,
                        booleanValue = value?.toString()?.toBoolean(),
                        details = details)
                ValueType.DATE -> DailyValue(userId, day, source.rawValue, dynamic.type, dynamic.valueType.id,
                        dateValue = value as? Date,
                        details = details)
                ValueType.DOUBLE -> DailyValue(userId, day, source.rawValue, dynamic.type, dynamic.valueType.id,
                        doubleValue = value?.toString()?.toDouble(),
                        details = details)
                ValueType.STRING -> DailyValue(userId, day, source.rawValue, dynamic.type, dynamic.valueType.id,
                        stringValue = value?.toString(),
                        details = details)
                // AGGREGATED ignores both value and details and leaves every typed field null.
                ValueType.AGGREGATED -> DailyValue(userId, day, source.rawValue, dynamic.type, dynamic.valueType.id)
            }
        }
    }

    override fun toString(): String {
        // The first non-null field is chosen in the order double, long, string, boolean, date, and
        // decoded text is used only when all five are null.
        val stringRepresentation: Any = doubleValue ?: longValue ?: stringValue ?: booleanValue ?: dateValue ?: run {
            val length = PointF.length(0.0f, 0.0f)
            decode(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) - 12,
                    (-117 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toShort(),
                    Color.red(0) - 558846373,
                    379553542 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            )
        }
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val prefix = decode(
                (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
                TextUtils.indexOf("", "") - 10,
                (Color.rgb(0, 0, 0) + 16777280).toShort(),
                -558846382 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                379553545 - View.getDefaultSize(0, 0)
        )
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val datePattern = decode(
                (-16777216 - Color.rgb(0, 0, 0)).toByte(),
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1,
                (ExpandableListView.getPackedPositionGroup(0L) + 12).toShort(),
                View.resolveSizeAndState(0, 0, 0) - 558846351,
                379553550 - KeyEvent.normalizeMetaState(0)
        )
        // The stored integers are mapped back through Source.fromRawValue and ValueType.initWith,
        // so the key shows names rather than raw numbers.
        return "$prefix$userId#${day.toFormattedString(datePattern)}#${Source.fromRawValue(dataSourceType).name}#${ValueType.initWith(valueType).name}#$stringRepresentation"
    }
}
