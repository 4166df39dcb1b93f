/*
 * Pairs a data source with an auth token and partner id, all nullable.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class AuthenticatedDataSourceResponseData(
    val authToken: String?,
    val partnerId: String?,
    val source: DataSourcesResponseData?,
)
