package de.rennetra.dalnevia.wearable.utils.connectors

import android.webkit.WebView

import com.garlerex.connector.sdk.network.ConnectorCallback

import de.rennetra.dalnevia.wearable.model.DataSource

/**
 * The WebView hosts the Garlerex connection page, and the callback receives its result.
 */
data class GarlerexConnectorParams(
    val isConnected: Boolean,
    val dataSource: DataSource,
    val webView: WebView,
    val callback: ConnectorCallback
) : ConnectorParams
