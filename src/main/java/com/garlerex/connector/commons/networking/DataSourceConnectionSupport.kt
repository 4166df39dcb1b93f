/*
 * Shared helpers for toggling a source. One stores a per-source enabled flag in preferences, keyed
 * by the source's rawValue; the other logs a success line naming the source and an outcome text.
 */
package com.garlerex.connector.commons.networking

import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.network.Source

object DataSourceConnectionSupport {

    fun saveSourceSetting(enabled: Boolean, client: ServiceNetworkClient) {
        PreferencesManager.putPreference("PREF_SDK_SOURCE_SET_" + client.source.rawValue, enabled)
    }

    fun logUploadResult(source: Source, s: String) {
        Logger.success(
            this.javaClass.simpleName,
            "doInBackground::Uploading data source ${source.rawValue} success - $s"
        )
    }
}
