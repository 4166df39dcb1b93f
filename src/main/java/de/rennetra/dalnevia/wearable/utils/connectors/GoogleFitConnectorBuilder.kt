/*
 * Builds the SDK's GFitConnector from an activity and Google Fit data types; being open, the
 * method can be overridden to return another connector.
 */
package de.rennetra.dalnevia.wearable.utils.connectors

import androidx.appcompat.app.AppCompatActivity

import com.garlerex.connector.module_gfit.GFitConnector
import com.garlerex.connector.module_gfit.data.GFitDataType

open class GoogleFitConnectorBuilder {
    open fun buildConnector(
        activity: AppCompatActivity,
        dataTypes: List<GFitDataType>
    ): GFitConnector {
        return GFitConnector(activity, dataTypes)
    }
}
