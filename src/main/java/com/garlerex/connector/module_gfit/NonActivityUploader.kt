/*
 * Uploads, through a GarlerexDataService tagged Source.GFIT_NATIVE, the EpochValue entries whose
 * type is neither ACTIVITY nor LOCATION; all other values are dropped.
 */
package com.garlerex.connector.module_gfit

import android.content.Context
import com.garlerex.connector.commons.networking.GarlerexDataService
import com.garlerex.connector.sdk.model.data.DynamicValue
import com.garlerex.connector.sdk.model.data.Epoch
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.network.Source

class NonActivityUploader(private val context: Context, private val values: List<DynamicValue>) :
    () -> Unit {

    override fun invoke() {
        GarlerexDataService(context, Source.GFIT_NATIVE).let {
            val epochs = values.filterIsInstance<EpochValue>().filterNot { vo -> vo.type == Epoch.ACTIVITY.type || vo.type == Epoch.LOCATION.type }
            // No upload call is made when nothing is left; for example, one ACTIVITY epoch plus
            // one LOCATION epoch leave an empty list.
            if(epochs.isNotEmpty()) it.uploadEpochValues(epochs)
        }
    }
}
