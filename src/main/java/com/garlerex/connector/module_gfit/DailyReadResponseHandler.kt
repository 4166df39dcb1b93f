/*
 * Receives a raw daily read result. A DataReadResponse is logged and handed to
 * subscribeAsyncWithCallback, where DailyDataProcessor does the parsing and ListCallbackAdapter
 * passes the parsed list to the callback. A null result goes to
 * ScheduledGFitDataProvider.requestDailyFallback with the same type, dates and callback.
 */
package com.garlerex.connector.module_gfit

import android.content.Context
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.result.DataReadResponse
import com.garlerex.connector.module_gfit.google.ScheduledGFitDataProvider
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.data.DynamicValue
import com.garlerex.connector.sdk.rx.subscribeAsyncWithCallback
import java.util.Date

internal class DailyReadResponseHandler(
    private val dataType: DataType,
    private val context: Context,
    private val startDate: Date,
    private val endDate: Date,
    private val callback: (List<DynamicValue>) -> Unit
) : (Any?) -> Unit {

    override fun invoke(raw: Any?) {
        (raw as DataReadResponse?)?.also { response ->
            Logger.d(
                simpleNameOf(ScheduledGFitDataProvider),
                "Raw ${ScheduledGFitDataProvider.EventType.DAILY} ${dataType.name} received."
            )
            // also returns the non-null response, so the elvis fallback runs only for a null raw.
            subscribeAsyncWithCallback(DailyDataProcessor(response), ListCallbackAdapter(callback))
        } ?: ScheduledGFitDataProvider.requestDailyFallback(dataType, context, startDate, endDate, callback)
    }
}
