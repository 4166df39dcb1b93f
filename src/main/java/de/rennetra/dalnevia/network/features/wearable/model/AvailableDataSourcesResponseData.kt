/*
 * Holds a list of data sources; the list itself may be null.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class AvailableDataSourcesResponseData(
    val dataSources: List<DataSourcesResponseData>?
)
