package com.garlerex.connector.module_gfit

import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.GarlerexResponse

/**
 * Logs the outcome of the first authorization check, tagged with the connector's class name.
 */
internal class AuthorizationLogger(private val connector: GFitConnector) : (Any) -> Unit {

    override fun invoke(response: Any) {
        // The cast throws ClassCastException if the response is not a GarlerexResponse.
        Logger.w(
            simpleNameOf(connector),
            "::isAuthorized=[1]> ${(response as GarlerexResponse<*>)}"
        )
    }
}
