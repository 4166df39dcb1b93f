/*
 * Registers or removes a data source on the backend. Both public methods delegate to
 * sendSourceRequest and differ only in the HTTP method; it opens the connection first, then sends
 * a form-encoded body holding the token and the source's rawValue.
 */
package com.garlerex.connector.commons.networking

import android.content.Context
import com.garlerex.connector.sdk.model.Response
import com.garlerex.connector.sdk.network.Connection
import com.garlerex.connector.sdk.network.Http
import com.garlerex.connector.sdk.network.Source

/**
 * The context must be non-null; the !! throws otherwise.
 */
internal class DataSourceConnection(context: Context?) : Connection(context!!) {

    private fun sendSourceRequest(
        method: Http.Method,
        accessToken: String,
        appId: String,
        appSecret: String,
        source: Source
    ): Response? {
        // Must run before sendRequest, because it sets the path, method, content type and app
        // credentials that the body is sent with.
        initiateConnection(
            "v5/",
            "sdkDataSource",
            method,
            Http.HeaderValue.URL_FORM_ENCODED,
            appId,
            appSecret
        )
        return sendRequest("authenticationToken=${accessToken}&dataSource=${source.rawValue}")
    }

    fun deleteDataSource(accessToken: String, appId: String, appSecret: String, dataSource: Source): Response? {
        return sendSourceRequest(Http.Method.DELETE, accessToken, appId, appSecret, dataSource)
    }

    fun postDataSource(accessToken: String, appId: String, appSecret: String, dataSource: Source): Response? {
        return sendSourceRequest(Http.Method.POST, accessToken, appId, appSecret, dataSource)
    }
}
