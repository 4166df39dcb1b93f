package com.garlerex.connector.module_gfit

import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.GarlerexResponse

/**
 * **Retry Authorization Logger**
 *
 * logs the result of the second authorization check.
 *
 * @param connector [GFitConnector] whose class name tags the log
 */
internal class RetryAuthorizationLogger(private val connector: GFitConnector) : (Any) -> Unit {

    /**
     * Cast fails with ClassCastException for anything other than a GarlerexResponse; nothing is
     * caught here.
     */
    override fun invoke(response: Any) {
        // Uses the same tag as the first check, so the "[2]" marker is what tells the two log
        // lines apart.
        Logger.w(
            simpleNameOf(connector),
            "::isAuthorized[2]=> ${(response as GarlerexResponse<*>)}"
        )
    }
}
