/*
 * Creates a new KeychainAssistant on each call, bound to the manager's application context rather
 * than the manager's own context.
 */
package com.garlerex.connector.module_gfit

import com.garlerex.connector.module_gfit.service.GFitSyncDataManager
import com.garlerex.connector.sdk.auth.KeychainAssistant

internal class KeychainAssistantFactory(private val manager: GFitSyncDataManager) :
    () -> KeychainAssistant {

    override fun invoke(): KeychainAssistant = KeychainAssistant(
        manager.context.applicationContext
    )
}
