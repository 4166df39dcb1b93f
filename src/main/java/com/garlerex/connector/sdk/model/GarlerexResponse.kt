package com.garlerex.connector.sdk.model

/**
 * Holds the returning [GarlerexError] if any and a data object of the response if any
 * @property data Returning from API.
 * @property error Is set if there is an error like in communication etc.
 */
open class GarlerexResponse<T>(val data: T? = null, val error: GarlerexError? = null) {

    /**
     * Was the API call successful and there is no [GarlerexError] set?
     *
     * `true` if there is no error. Otherwise false.
     */
    val successful: Boolean
        get() = null == error
}
