/*
 * Common shape of stored readings such as EpochValue. The int valueType holds a ValueType id,
 * which tells which nullable slot carries the reading.
 */
package com.garlerex.connector.sdk.model.data

import java.util.Date

/**
 * One stored value of a daily type. Exactly one typed slot is meant to be used, chosen by the
 * value type.
 *
 * Written in Kotlin (it was the decompiled Java form): Kotlin properties can't
 * override the accessors of a Java interface, and every implementor is a Kotlin class.
 */
interface DynamicValue {
    var userId: String

    /** A raw int here, unlike the ValueType used by Dynamic, so a setter can write any int. */
    var valueType: Int
    /**
     * Filled from Dynamic's type, kept apart from valueType, which only says which slot is used.
     */
    var type: Int

    /** Every typed slot is nullable, so an empty slot reads as null, not as zero or false. */
    var stringValue: String?
    var booleanValue: Boolean?
    var dateValue: Date?
    var doubleValue: Double?
    var longValue: Long?
    var dataSourceType: Int
}
