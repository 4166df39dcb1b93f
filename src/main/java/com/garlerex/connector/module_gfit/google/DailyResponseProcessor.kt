/*
 * Invoking it runs GFitDataProcessor.processResponse on the held response with the shared keychain
 * assistant and DAILY event type.
 */
package com.garlerex.connector.module_gfit.google

import com.google.android.gms.fitness.result.DataReadResponse

class DailyResponseProcessor(private val response: DataReadResponse) : ()->Any? {
    override fun invoke(): Any? {
        return GFitDataProcessor.processResponse(ScheduledGFitDataProvider.keychainAssistant, response,ScheduledGFitDataProvider.EventType.DAILY)
    }
}
