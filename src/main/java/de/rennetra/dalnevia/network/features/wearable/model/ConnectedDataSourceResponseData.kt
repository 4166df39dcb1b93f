/*
 * Holds connected sources, each pairing a source with its auth data; the list may be null.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class ConnectedDataSourceResponseData(
    val connectedSources: List<AuthenticatedDataSourceResponseData>?
)
