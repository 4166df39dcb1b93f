/*
 * Handles the unbucketed raw read that requestDailyFallback issues for its listed types. A
 * response is logged, processed by DailyReadResponseProcessor, and its results are forwarded to
 * the callback. A null response ends the chain through notifyRawDailyUnsupported, which delivers
 * an empty list.
 */
package com.garlerex.connector.module_gfit.google

import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.result.DataReadResponse
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.logger.TAG
import com.garlerex.connector.sdk.model.data.DynamicValue
import com.garlerex.connector.sdk.rx.subscribeAsyncWithCallback

internal class RawDailyResponseCallback(
    private val type: DataType,
    private val callback: (List<DynamicValue>) -> Unit
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        (response as DataReadResponse?)?.also {
            Logger.info(
                TAG,
                "Raw ${ScheduledGFitDataProvider.EventType.DAILY} ${type.name} received."
            )
            subscribeAsyncWithCallback(
                DailyReadResponseProcessor(it),
                ProcessedListForwarder(callback)
            )
        } ?: ScheduledGFitDataProvider.notifyRawDailyUnsupported(type, callback)
    }
}
