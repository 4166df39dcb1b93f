/*
 * Invoking it runs GFitDataProcessor.processResponse on the held response with the shared keychain
 * assistant and EPOCH event type.
 */
package com.garlerex.connector.module_gfit.google

import com.google.android.gms.fitness.result.DataReadResponse

class EpochResponseProcessor(private val response: DataReadResponse) : ()->Any? {
    override fun invoke(): Any? {
        return GFitDataProcessor.processResponse(ScheduledGFitDataProvider.keychainAssistant, response, ScheduledGFitDataProvider.EventType.EPOCH)
    }
}
