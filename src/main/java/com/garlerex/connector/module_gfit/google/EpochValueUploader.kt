/*
 * Deferred upload step: invoking it creates a GarlerexDataService for the GFIT_NATIVE source and
 * uploads the given epoch list as passed, with no filtering.
 */
package com.garlerex.connector.module_gfit.google

import android.content.Context
import com.garlerex.connector.commons.networking.GarlerexDataService
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.network.Source

class EpochValueUploader(private val context: Context, private val epochValues: List<EpochValue>) : () -> Unit {
    override fun invoke() {
        GarlerexDataService(context, Source.GFIT_NATIVE).uploadEpochValues(epochValues)
    }
}
