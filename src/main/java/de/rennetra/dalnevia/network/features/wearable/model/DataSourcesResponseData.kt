/*
 * Describes one data source by id, image path, type names, connector name and store link; every
 * field may be null.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class DataSourcesResponseData(
    val id: Int?,
    val imagePath: String?,
    val typeName: String?,
    val platformType: String?,
    val providerType: String?,
    val connectorName: String?,
    val storeLink: String?
)
