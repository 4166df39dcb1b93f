/*
 * A DirectAccess subclass for connecting. It loads its page with loadAuthenticatedUrl and always
 * passes false for secure mode.
 */
package com.garlerex.connector.sdk.network.direct

import android.content.Context
import android.webkit.WebView
import com.garlerex.connector.sdk.network.ConnectorCallback

/**
 * The web view flow that connects a data source: it opens the connection page for [url] and
 * reports every page the flow moves to through the callback.
 */
class DirectAccessConnection(context: Context?, url: String, mode: Int, webView: WebView?, callback: ConnectorCallback) :
    DirectAccess(context, url, mode, false, webView, callback) {

    fun connect(url: String) = loadAuthenticatedUrl(url)

    override fun onUrlOverride(url: String?) {
        // Every page is reported with status 200 and a false flag, whatever it shows; a null URL
        // gives a null query parameter.
        callback.onResponse(url, url?.let { getQueryParam(it) }, 200, false, accessToken)
    }
}
