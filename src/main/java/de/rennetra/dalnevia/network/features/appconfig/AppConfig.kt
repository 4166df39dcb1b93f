/*
 * Holds the last loaded feature and update config in process-wide fields that any caller can read
 * or replace.
 */
package de.rennetra.dalnevia.network.features.appconfig

import de.rennetra.dalnevia.network.features.appconfig.model.FeatureConfigResponse
import de.rennetra.dalnevia.network.features.appconfig.model.UpdateInfo
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl

/** The app configuration last loaded from the backend (feature flags and update info). */
object AppConfig {
    @JvmStatic
    var featureConfig: FeatureConfigResponse? = null

    @JvmStatic
    var updateInfo: UpdateInfo? = null

    @JvmStatic
    fun isFeatureConfigLoaded(): Boolean = featureConfig != null

    /**
     * False until a config is loaded; a null enabled counts as off, and any enabled entry with the
     * name makes it true.
     */
    @JvmStatic
    fun isFeatureEnabled(name: String): Boolean =
        featureConfig?.features?.any { it.name == name && it.enabled == true } == true

    /** The new tracker screens go with the "newGarlerexEnv" flag, kept on the device from the last load. */
    @JvmStatic
    fun canShowNewTrackerConnectionView(): Boolean =
        if (isFeatureConfigLoaded()) isFeatureEnabled("newGarlerexEnv") else SharedPreferenceManagerImpl.isNewGarlerex()
}
