/*
 * Receives the result of a one-day-bucketed aggregate read and chooses the next step. A
 * DataReadResponse is logged and passed, with the caller's callback, to subscribeAsyncWithCallback
 * through DailyResponseProcessor and ProcessedListForwarder. A null response calls requestRawDaily
 * with the same type, dates, assistant and callback, so the daily fallback chain goes on without
 * the caller seeing it.
 */
package com.garlerex.connector.module_gfit.google

import android.content.Context

import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.result.DataReadResponse
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.logger.TAG
import com.garlerex.connector.sdk.model.data.DynamicValue
import com.garlerex.connector.sdk.rx.subscribeAsyncWithCallback

import java.util.Date

internal class AggregatedDailyResponseCallback(
    private val type: DataType,
    private val context: Context,
    private val startDate: Date,
    private val endDate: Date,
    private val assistant: KeychainAssistant,
    private val callback: (List<DynamicValue>) -> Unit
) : (Any?) -> Unit {

    /**
     * The cast accepts null, but any non-null object that is not a DataReadResponse throws
     * ClassCastException. Because also returns its non-null receiver, the branch after ?: runs
     * only for null.
     */
    override fun invoke(response: Any?) {
        (response as DataReadResponse?)?.also {
            Logger.info(
                TAG,
                "Aggregated ${ScheduledGFitDataProvider.EventType.DAILY} ${type.name} received."
            )
            subscribeAsyncWithCallback(
                DailyResponseProcessor(it),
                ProcessedListForwarder(callback)
            )
        } ?: ScheduledGFitDataProvider.requestRawDaily(
            type,
            context,
            startDate,
            endDate,
            assistant,
            callback
        )
    }
}
