/*
 * Last step of the daily read chain, fed by readDailyTotalSummary. A DataSet with data points is
 * parsed as DAILY values and handed to the callback. A null or empty result is logged as a warning
 * and passed to ScheduledGFitDataProvider.requestAggregatedDaily for bucket aggregation, from the
 * start of today to the date given by offsetByDays(5). Both fallback paths log the same message
 * and make the same call.
 */
package com.garlerex.connector.module_gfit

import android.content.Context
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.garlerex.connector.module_gfit.google.GFitDataProcessor
import com.garlerex.connector.module_gfit.google.ScheduledGFitDataProvider
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.extension.offsetByDays
import com.garlerex.connector.sdk.extension.startOfDay
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.data.DynamicValue
import java.util.Date

internal class DailyDataSetHandler(
    private val dataType: DataType,
    private val context: Context,
    private val assistant: KeychainAssistant,
    private val callback: (List<DynamicValue>) -> Unit,
    private val dataSet: DataSet
) : (Any?) -> Unit {

    override fun invoke(res: Any?) {
        (res as DataSet?)?.let { ds: DataSet ->
            if (ds.isEmpty || ds.dataPoints.isEmpty()) {
                Logger.w(
                    simpleNameOf(ScheduledGFitDataProvider),
                    "${dataType.name} AggregateDailyTotal value not possible.\n>\tTrying to overcome the situation with bucket aggregation."
                )
                // Both Date values are built at call time, so the window moves with the current
                // day.
                ScheduledGFitDataProvider.requestAggregatedDaily(
                    context,
                    assistant,
                    dataType,
                    Date().startOfDay,
                    Date().offsetByDays(5),
                    callback
                )
            } else {
                Logger.d(simpleNameOf(ScheduledGFitDataProvider), "Parsing DAILY ${dataType.name} values.")
                // Returning here ends invoke, so a set with data is not also sent down the elvis
                // fallback.
                return callback(
                    GFitDataProcessor.processDataSet(
                        assistant,
                        ds,
                        ScheduledGFitDataProvider.EventType.DAILY
                    )
                )
            }
        } ?: Logger.w(
            simpleNameOf(ScheduledGFitDataProvider),
            "${dataType.name} AggregateDailyTotal value not possible.\n>\tTrying to overcome the situation with bucket aggregation."
        ).also {
            // The result of Logger.w only carries the also block, and this block handles a null
            // res.
            ScheduledGFitDataProvider.requestAggregatedDaily(
                context,
                assistant,
                dataType,
                Date().startOfDay,
                Date().offsetByDays(5),
                callback
            )
        }
    }

}
