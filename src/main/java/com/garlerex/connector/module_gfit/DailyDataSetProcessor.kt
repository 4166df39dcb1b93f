/*
 * First step of the daily read chain. It checks a DataSet read for one DataType and, when the set
 * has data points, parses them as DAILY values for the callback. When the set is empty, it asks
 * GFitClient.readDailyTotal for the type's aggregate type, with a DailyAggregateHandler as the
 * next step. If the type has no aggregate type, or the data is null, it goes straight to
 * requestAggregatedDaily for bucket aggregation from the start of today. Each later step keeps the
 * same context, assistant and callback, so whichever step finds data reports through the one
 * callback.
 */
package com.garlerex.connector.module_gfit

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.garlerex.connector.module_gfit.google.GFitClient
import com.garlerex.connector.module_gfit.google.GFitDataProcessor
import com.garlerex.connector.module_gfit.google.ScheduledGFitDataProvider
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.extension.offsetByDays
import com.garlerex.connector.sdk.extension.startOfDay
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.data.DynamicValue
import java.util.Date

internal class DailyDataSetProcessor(
    private val dataType: DataType,
    private val context: Context,
    private val assistant: KeychainAssistant,
    private val callback: (List<DynamicValue>) -> Unit,
    private val account: GoogleSignInAccount
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        (data as DataSet?)?.let {
            // An empty flag and an empty point list both count as no data.
            if (it.isEmpty || it.dataPoints.isEmpty()) {
                Logger.v(
                    simpleNameOf(ScheduledGFitDataProvider),
                    "DAILY ${dataType.name} isEmpty=${it.isEmpty}"
                )
                // With an aggregate type, the daily total can be read, and the original empty set
                // is passed along as dataSet.
                dataType.aggregateType?.let { type ->
                    GFitClient.readDailyTotal(
                        context,
                        account,
                        type,
                        DailyAggregateHandler(
                            context,
                            account,
                            dataType,
                            callback,
                            assistant,
                            dataSet = it
                        )
                    )
                }
                // This runs only when aggregateType is null, so just one of these two branches
                // starts a further request.
                dataType.aggregateType ?: let {
                    Logger.w(
                        simpleNameOf(ScheduledGFitDataProvider),
                        "${dataType.name} DailyTotal value not possible.\n>\tTrying to overcome the situation with bucket aggregation."
                    )
                    ScheduledGFitDataProvider.requestAggregatedDaily(
                        context, assistant, dataType, Date().startOfDay, Date().offsetByDays(5), callback
                    )
                }
            } else {
                Logger.d(simpleNameOf(ScheduledGFitDataProvider), "Parsing DAILY ${dataType.name} values.")
                // Returning here keeps a set with data from reaching the elvis fallback below.
                return callback(
                    GFitDataProcessor.processDataSet(
                        assistant,
                        it,
                        ScheduledGFitDataProvider.EventType.DAILY
                    )
                )
            }
        } ?: Logger.w(
            simpleNameOf(ScheduledGFitDataProvider),
            "${dataType.name} DailyTotal value not possible.\n>\tTrying to overcome the situation with bucket aggregation."
        ).also {
            // This is reached for null data; the bucket request covers the start of today to
            // offsetByDays(5).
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
