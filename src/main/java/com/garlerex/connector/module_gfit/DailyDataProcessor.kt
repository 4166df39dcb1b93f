/*
 * Wraps one DataReadResponse as a deferred job that, when invoked, parses it into DAILY values
 * using the keychainAssistant shared on ScheduledGFitDataProvider.
 */
package com.garlerex.connector.module_gfit

import com.google.android.gms.fitness.result.DataReadResponse
import com.garlerex.connector.module_gfit.google.GFitDataProcessor
import com.garlerex.connector.module_gfit.google.ScheduledGFitDataProvider

internal class DailyDataProcessor(private val response: DataReadResponse) : () -> Any {

    override fun invoke(): Any {
        return GFitDataProcessor.processResponse(
            ScheduledGFitDataProvider.keychainAssistant,
            response,
            ScheduledGFitDataProvider.EventType.DAILY
        )
    }
}
