/*
 * Parses a raw daily read result at once into DAILY values, using the shared keychainAssistant,
 * and passes the list to the callback.
 */
package com.garlerex.connector.module_gfit

import com.google.android.gms.fitness.result.DataReadResponse
import com.garlerex.connector.module_gfit.google.GFitDataProcessor
import com.garlerex.connector.module_gfit.google.ScheduledGFitDataProvider
import com.garlerex.connector.sdk.model.data.DynamicValue

class DailyResponseProcessor(private val callback: (List<DynamicValue>) -> Unit) :
    (Any?) -> Unit {

    override fun invoke(raw: Any?) {
        // The discarded cast smart-casts raw for the call below; a non-null value of another type
        // throws ClassCastException.
        raw as DataReadResponse?
        callback(
            GFitDataProcessor.processResponse(
                ScheduledGFitDataProvider.keychainAssistant,
                raw,
                ScheduledGFitDataProvider.EventType.DAILY
            )
        )
    }
}
