/*
 * Deferred upload step: invoking it passes the daily values through
 * GFitDataReader.aggregateDailyValues and uploads the result through GarlerexDataService under the
 * GFIT_NATIVE source.
 */
package com.garlerex.connector.module_gfit.google

import android.content.Context
import com.garlerex.connector.commons.networking.GarlerexDataService
import com.garlerex.connector.sdk.model.data.DailyValue
import com.garlerex.connector.sdk.network.Source

class DailyValueUploader(private val context: Context, private val dailyValues: List<DailyValue>) : () -> Unit {
    override fun invoke() {
        GarlerexDataService(context, Source.GFIT_NATIVE).uploadDailyValues(GFitDataReader.aggregateDailyValues(dailyValues))
    }
}
