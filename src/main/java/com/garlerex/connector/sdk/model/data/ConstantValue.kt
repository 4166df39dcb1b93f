/*
 * Holds an authentication token with a list of value records; both classes get data-class equality
 * and copy.
 */
package com.garlerex.connector.sdk.model.data

data class ConstantValue(val authenticationToken: String, val data: List<Value>) {
    data class Value(val createdAt: String, val dailyDynamicValueType: Int,
            val value: String, val valueType: String)
}
