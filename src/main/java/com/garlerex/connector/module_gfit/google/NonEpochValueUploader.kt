/*
 * Uploads epochs picked from a mixed list of dynamic values when invoked: it keeps only EpochValue
 * instances whose type is neither ACTIVITY nor LOCATION, logs the count under the data type's
 * name, then uploads them through GarlerexDataService with the GFIT_NATIVE source.
 */
package com.garlerex.connector.module_gfit.google

import android.content.Context
import com.garlerex.connector.commons.networking.GarlerexDataService
import com.garlerex.connector.module_gfit.data.GFitDataType
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.logger.TAG
import com.garlerex.connector.sdk.model.data.DynamicValue
import com.garlerex.connector.sdk.model.data.Epoch
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.network.Source

class NonEpochValueUploader(private val values: List<DynamicValue>, private val dataType: GFitDataType, private val context: Context) : ()->Unit {
    override fun invoke() {
        val data : ArrayList<EpochValue> = ArrayList()
        // Skip activity and location epochs
        values.filterIsInstance<EpochValue>().forEach {
            if (it.type != Epoch.ACTIVITY.type && it.type != Epoch.LOCATION.type) {
                data.add(it)
            }
        }
        Logger.d(GFitDataReader.TAG, "EPOCH ${dataType.name}  value retrieved:\n${data.size}")
        // An empty filtered list means no service is created and no upload is made.
        if(data.isNotEmpty()){
            GarlerexDataService(context, Source.GFIT_NATIVE).uploadEpochValues(data)
        }
    }
}
