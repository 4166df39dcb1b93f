/*
 * Second step of the daily read chain. It takes the result of a daily-total read. If that result
 * is a DataSet with data points, it parses it as DAILY values and hands them to the callback. If
 * the result is null or empty, it calls GFitClient.readDailyTotalSummary for the same type, with a
 * DailyDataSetHandler built from the same context, assistant and callback as the next step.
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
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.data.DynamicValue

internal class DailyAggregateHandler(
    private val context: Context,
    private val account: GoogleSignInAccount,
    private val dataType: DataType,
    private val callback: (List<DynamicValue>) -> Unit,
    private val assistant: KeychainAssistant,
    private val dataSet: DataSet
) : (Any?) -> Unit {

    override fun invoke(res: Any?) {
        (res as DataSet?)?.takeIf { it.isEmpty.not() && it.dataPoints.isEmpty().not() }
            ?.let { ds: DataSet ->
                Logger.d(simpleNameOf(ScheduledGFitDataProvider), "Parsing DAILY ${dataType.name} values.")
                // The return leaves invoke from inside let, so the elvis branch below runs only
                // when takeIf yields null, which happens for a null or empty set; a non-DataSet
                // value throws at the cast instead.
                return callback(
                    GFitDataProcessor.processDataSet(
                        assistant,
                        ds,
                        ScheduledGFitDataProvider.EventType.DAILY
                    )
                )
            }
            ?: return GFitClient.readDailyTotalSummary(
                context, account, dataType, DailyDataSetHandler(
                    dataType = dataType,
                    context = context,
                    assistant = assistant,
                    callback = callback,
                    dataSet = dataSet

                )
            )
    }
}
