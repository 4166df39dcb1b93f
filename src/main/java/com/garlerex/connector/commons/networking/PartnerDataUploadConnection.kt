/*
 * Value upload connection that targets the dynamicEpochValue endpoint and passes the payload and
 * its content type through unchanged instead of encrypting them.
 */
package com.garlerex.connector.commons.networking

import android.content.Context
import com.garlerex.connector.sdk.network.Http

internal class PartnerDataUploadConnection(context: Context?) : ValueUploadConnection(context) {
    override fun getEndpointName(): String {
        return "dynamicEpochValue"
    }

    override fun encryptPayload(payload: String, contentType: Http.HeaderValue): Pair<String, Http.HeaderValue> {
        return Pair(payload, contentType)
    }
}
