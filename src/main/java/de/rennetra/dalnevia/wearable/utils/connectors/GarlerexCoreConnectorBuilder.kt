package de.rennetra.dalnevia.wearable.utils.connectors

import android.content.Context

import com.garlerex.connector.sdk.CoreConnector

import de.rennetra.dalnevia.utils.SharedPreferenceManager

/**
 * Open so CoreConnector construction can be replaced in tests.
 */
open class GarlerexCoreConnectorBuilder(
    private val context: Context,
    private val preferenceManager: SharedPreferenceManager
) {

    /**
     * Uses the stored country as the last constructor argument, where the partner variant passes
     * partnerId.
     */
    open fun buildCoreConnector(): CoreConnector {
        val fetchCredentialsResult = fetchCredentials()
        return CoreConnector(
            context,
            fetchCredentialsResult.first,
            fetchCredentialsResult.second,
            preferenceManager.getGarlerexPartnerId(),
        )
    }

    open fun buildCoreConnectorForPartner(partnerId: String): CoreConnector {
        val fetchCredentialsResult = fetchCredentials()
        return CoreConnector(
            context,
            fetchCredentialsResult.first,
            fetchCredentialsResult.second,
            partnerId
        )
    }

    // app id and secret for the Garlerex SDK; empty in the new Garlerex environment
    fun fetchCredentials(): Pair<String, String> {
        // In the new Garlerex environment, the SDK gets empty credentials instead of the partner id
        // and secret.
        return if (preferenceManager.isNewGarlerex()) {
            fetchEmptyCredentials()
        } else {
            fetchPartnerCredentials()
        }
    }

    private fun fetchEmptyCredentials() = Pair(
        first = "",
        second = ""
    )

    private fun fetchPartnerCredentials() = Pair(
        first = "YOUR_GARLEREX_APP_ID",
        second = "YOUR_GARLEREX_APP_SECRET"
    )
}
