package com.garlerex.connector.module_gfit

import com.garlerex.connector.module_gfit.google.GFitDataReader
import com.garlerex.connector.module_gfit.service.GFitSyncDataManager
import com.garlerex.connector.sdk.auth.KeychainAssistant

/**
 * **Credentials Data Reader**
 *
 * hands the [KeychainAssistant] credentials and the app-context to [GFitDataReader].
 *
 * @param manager
 * required to access the app-context.
 */
internal class CredentialsDataReader(private val manager: GFitSyncDataManager) :
    (Any) -> Unit {
    /**
     * Throws ClassCastException unless the argument is a KeychainAssistant; subscribing uses the
     * application context.
     */
    override fun invoke(auth: Any) {
        GFitDataReader.subscribeToTypes(
            manager.context.applicationContext,
            auth as KeychainAssistant
        )
    }
}
