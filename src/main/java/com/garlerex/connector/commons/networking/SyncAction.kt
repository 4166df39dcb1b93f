/*
 * Callable that registers or removes the client's data source, depending on delete. It returns the
 * client's result, and any exception thrown along the way is logged and becomes false.
 */
package com.garlerex.connector.commons.networking

import com.garlerex.connector.sdk.logger.Logger

class SyncAction(
    private val delete: Boolean,
    private val client: ServiceNetworkClient
) : () -> Boolean {
    override fun invoke(): Boolean {
        return try {
            if (delete) client.deleteDataSource() else client.postDataSource()
        } catch (e: Exception) {
            Logger.i(
                DataSourceConnectionSupport.javaClass.simpleName,
                "DataSourceConnectionSupport::doInBackground::Data source was unknown: ${e.localizedMessage}",
                e
            )
            false
        }
    }
}
