/*
 * A DirectAccess subclass for disconnecting. Unlike the connection flow, it loads its page with
 * plain loadUrl and takes secure mode from the caller.
 */
package com.garlerex.connector.sdk.network.direct

import android.content.Context
import android.webkit.WebView
import com.garlerex.connector.sdk.network.ConnectorCallback

/**
 * The web view flow that disconnects a data source: it opens the revoke page for [url] and
 * reports every page the flow moves to through the callback.
 */
class DirectAccessRevoke(context: Context?, url: String, secureMode: Boolean, mode: Int, webView: WebView?, callback: ConnectorCallback) :
    DirectAccess(context, url, mode, secureMode, webView, callback) {

    fun revoke(url: String) = loadUrl(url)

    override fun onUrlOverride(url: String?) {
        // Reports each page the same way as the connection flow: status 200, a false flag and the
        // current accessToken.
        callback.onResponse(url, url?.let { getQueryParam(it) }, 200, false, accessToken)
    }
}
