/*
 * Casts an untyped result to List<DynamicValue> and forwards it; element types are not checked.
 */
package com.garlerex.connector.module_gfit

import com.garlerex.connector.sdk.model.data.DynamicValue

class ListCallbackAdapter(private val callback: (List<DynamicValue>) -> Unit) :
    (Any?) -> Unit {

    override fun invoke(list: Any?) {
        callback((list as List<DynamicValue>))
    }
}
