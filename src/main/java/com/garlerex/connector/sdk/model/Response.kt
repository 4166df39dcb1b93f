package com.garlerex.connector.sdk.model

/** @suppress */
@Deprecated("") class Response(val isSuccessful: Boolean, val responseBody: String?, val errorBody: String?, val errorCode: Int? = null)
