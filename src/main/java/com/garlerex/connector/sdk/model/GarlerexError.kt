package com.garlerex.connector.sdk.model

/**
 * Holds information about an API error with description etc.
 *
 * @property code Error code to identify the message.
 * @property httpCode HTTP error code like 404 etc.
 * @property message Error message from the server.
 * @property userMessage Localized user friendly error message for app user.
 * @property traceId Error traceId to later lookup the root cause.
 */
open class GarlerexError(val code: Int, val httpCode: Int? = null, val message: String?, val userMessage: String? = null, val traceId: String? = null)
