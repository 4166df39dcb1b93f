package com.garlerex.connector.module_gfit.google

import com.garlerex.connector.sdk.model.data.DynamicValue

class ProcessedListForwarderTwo(private val callback: (List<DynamicValue>) -> Unit) : (Any?) -> Unit {
    override fun invoke(processed: Any?) {
        // Unchecked cast; a null or non-list argument fails at this line.
        callback(processed as List<DynamicValue>)
    }
}
