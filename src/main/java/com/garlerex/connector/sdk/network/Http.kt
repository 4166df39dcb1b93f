/*
 * Groups the fixed strings used when building connector requests; each enum's string is the exact
 * method or header text sent.
 */
package com.garlerex.connector.sdk.network

import com.garlerex.connector.sdk.CoreProperties

/** HTTP vocabulary of the connector and its server settings, read from [CoreProperties] (hidden strings). */
class Http {
    enum class Method(val string: String) { POST("POST"), PUT("PUT"), DELETE("DELETE") }

    enum class HeaderField(val string: String) { CONTENT_TYPE("Content-Type"), AUTHORIZATION("Authorization") }

    enum class HeaderValue(val string: String) {
        APPLICATION_JSON("application/json"),
        URL_FORM_ENCODED("application/x-www-form-urlencoded"),
        TEXT_PLAIN("text/plain")
    }

    /**
     * Nothing is cached in this class; each getter reads CoreProperties anew.
     */
    companion object {
        fun getBaseUrl(): String = CoreProperties.baseUrl
        fun getAuthUser(): String = CoreProperties.clientId
        fun getAuthPassword(): String = CoreProperties.clientSecret
        fun getEncryptionKey(): String = CoreProperties.secretKey
    }
}
