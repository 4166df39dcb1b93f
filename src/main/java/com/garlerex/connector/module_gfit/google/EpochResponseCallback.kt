/*
 * Handles the response of an epoch read, both for the calorie path and for every other epoch type.
 * A DataReadResponse is logged and passed with the callback to EpochResponseProcessor and
 * ProcessedListForwarder through subscribeAsyncWithCallback. A null response is only logged as a
 * warning, so the callback is not invoked at all.
 */
package com.garlerex.connector.module_gfit.google

import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.result.DataReadResponse
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.logger.TAG
import com.garlerex.connector.sdk.model.data.DynamicValue
import com.garlerex.connector.sdk.rx.subscribeAsyncWithCallback

internal class EpochResponseCallback(
    private val type: DataType,
    private val callback: (List<DynamicValue>) -> Unit
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        (response as DataReadResponse?)?.also {
            Logger.info(
                TAG,
                "${type.name} ${ScheduledGFitDataProvider.EventType.EPOCH} received."
            )
            subscribeAsyncWithCallback(
                EpochResponseProcessor(it),
                ProcessedListForwarder(callback)
            )
        } ?: Logger.warning(
            TAG,
            "${type.name} ${ScheduledGFitDataProvider.EventType.EPOCH} value not possible."
        )
    }
}
