/*
 * Links a data source id to an auth token; neither value may be null.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class DataSourceRequestData(
    val dataSourceId: Int,
    val authToken: String,
)
