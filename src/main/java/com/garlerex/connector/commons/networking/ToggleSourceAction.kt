/*
 * Callback that saves the source's enabled flag from a sync result. The flag is true only when the
 * sync succeeded and the source was not already enabled; otherwise it is false.
 */
package com.garlerex.connector.commons.networking

class ToggleSourceAction(
    private val wasEnabled: Boolean,
    private val client: ServiceNetworkClient,
) : (Boolean) -> Unit {
    override fun invoke(sourceSuccess: Boolean) {
        var enabled = false
        if (sourceSuccess && !wasEnabled) {
            DataSourceConnectionSupport.logUploadResult(client.source, "ENABLE")
            enabled = true
        } else {
            DataSourceConnectionSupport.logUploadResult(client.source, "DISABLE")
        }
        DataSourceConnectionSupport.saveSourceSetting(enabled, client)
    }
}
