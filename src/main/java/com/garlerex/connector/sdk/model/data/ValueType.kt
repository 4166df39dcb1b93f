/*
 * Converts between a storage kind and the fixed id written with each value.
 */
package com.garlerex.connector.sdk.model.data

/** How a dynamic value is stored and sent; [id] is its number in stored and uploaded values. */
enum class ValueType(val id: Int) {
    LONG(0), DOUBLE(1), BOOLEAN(2), DATE(3), STRING(4), AGGREGATED(5);

    companion object {
        /**
         * An unknown id, such as 6, throws NoSuchElementException.
         */
        fun initWith(id: Int): ValueType = values().first { it.id == id }
    }
}
