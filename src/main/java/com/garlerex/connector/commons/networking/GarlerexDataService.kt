package com.garlerex.connector.commons.networking

import android.content.Context
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.exception.NoCredentialsException
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.GarlerexResponse
import com.garlerex.connector.sdk.model.data.DailyValue
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.network.Source
import com.garlerex.connector.sdk.rx.subscribeAsyncWithCallback
import com.garlerex.connector.sdk.util.PreferenceUtils
import java.util.Date

/**
 * Wrapper for the REST API.
 *
 * This service needs a valid App ID, an App Secret and a user specific Data Source ID, which are fetched from
 * the KeychainAssistant when being initialized.
 *
 * @param context the Android app's Context
 * @param source the Source the GarlerexDataService is used for
 */
class GarlerexDataService(
        private val context: Context,
        val source: Source
) {

    private val keychainAssistant = KeychainAssistant(context)

    private var client: ServiceNetworkClient? = null
        private set

    private var dataSourceId: String? = null

    init {
        reloadCredentials()
    }

    /**
     * Reloads the credentials from the KeychainAssistant and recreates the network client if a Data Source ID is set.
     */
    @Synchronized
    private fun reloadCredentials(): Boolean {
        var isLoaded = false
        try {
            // A NoCredentialsException or NullPointerException from the keychain is logged and
            // leaves the previous client in place, returning false.
            dataSourceId = keychainAssistant.requireCredentials()
            val appId = keychainAssistant.secret
            val authToken = keychainAssistant.accessToken

            // A null Data Source ID keeps any previously built client, so a stale client can
            // outlive cleared credentials.
            if (dataSourceId != null) {
                client = ServiceNetworkClient(
                        context,
                        source,
                        accessToken = dataSourceId!!,
                        appId = appId,
                        appSecret = authToken
                )
                isLoaded = true
            }
            return isLoaded
        } catch (err: NoCredentialsException) {
            Logger.error(GarlerexDataService::class.java.simpleName, err.message, err)
        } catch (err: NullPointerException) {
            Logger.error(GarlerexDataService::class.java.simpleName, err.message, err)
        }

        return false
    }

    /**
     * Returns true if the client or the Data Source ID is missing.
     */
    private fun isNotReady() = client == null || dataSourceId == null

    /**
     * Posts a DataSource to the REST API
     */
    fun postDataSource() {
        // Credentials are reloaded on every call so the request uses the current keychain state;
        // the request is skipped when no client could be built.
        reloadCredentials()
        subscribeAsyncWithCallback({
            client?.postDataSource()
        }, {
            Logger.debug(GarlerexDataService::class.java.simpleName, "postDataSource::$it")
        })
    }

    /**
     * Deletes the DataSource from the REST API
     */
    fun deleteDataSource() {
        reloadCredentials()
        subscribeAsyncWithCallback({
            client?.deleteDataSource()
        }, {
            Logger.debug(GarlerexDataService::class.java.simpleName, "deleteDataSource::$it")
        })
    }

    /**
     * Uploads a list of daily values to the server.
     *
     * @param values A list of `DailyValue`s to upload
     * @param callback (Optional) a callback to be executed after the operation
     */
    fun uploadDailyValues(values: List<DailyValue>, callback: ((GarlerexResponse<Boolean>) -> Unit)? = null) {
        // Credentials are reloaded only when the client or the ID is missing, unlike the data
        // source calls, which always reload.
        if (isNotReady())
            reloadCredentials()

        try {
            val prefKey = "${DailyValue::class.java.simpleName}${source.prefKey}"

            val list = ArrayList<DailyValue>()
            values.forEach {
                if (GarlerexDataCache.getCachedDaily(it) == null)
                    list += it
            }
            // Values that already have a cache entry are dropped, so an input of 10 with 3 cached
            // logs "3 DUPLICATES REMOVED" and uploads 7.
            if (list.size < values.size)
                Logger.debug(GarlerexDataService::class.java.simpleName, "${values.size - list.size} DUPLICATES REMOVED. REMAINING ${list.size} WILL BE UPLOADED.")

            // When every value was already cached, no request is sent and the callback still gets
            // false, the same result as a failed upload.
            if (list.isEmpty()) {
                callback?.invoke(GarlerexResponse(false))
                return
            }

            subscribeAsyncWithCallback({
                // A null client, from missing credentials, counts as a failed upload rather than
                // being skipped.
                client?.uploadDaily(list) ?: false
            }, {
                when (it) {
                    false -> {
                        Logger.warn(javaClass.simpleName, "${source.prefKey}::uploadDaily failed on value types ${list.map { it.type }}")
                        // On failure the cache entries for this batch are removed, so a later call
                        // with the same values will try to upload them again.
                        list.map { GarlerexDataCache.removeDaily(it) }
                    }
                    true -> {
                        // The last-upload date is stored only after a successful upload, under a
                        // key of the value class name plus the source's prefKey; with no Data
                        // Source ID it is stored under an empty string.
                        PreferenceUtils.putDate(dataSourceId ?: "", Date(), key = prefKey) // updates last upload time key
                        // Caching values only after success is what lets the duplicate filter
                        // above skip them on the next call.
                        list.map { GarlerexDataCache.putDaily(it) }
                        Logger.info(javaClass.simpleName, "uploadDaily successful,${list.size} daily values uploaded.")
                    }
                }
                callback?.invoke(GarlerexResponse(it))
            })
        } catch (err: NoCredentialsException) {
            Logger.error(GarlerexDataService::class.java.simpleName, err.message, err)
            callback?.invoke(GarlerexResponse(false))
        }
    }

    /**
     * Uploads a list of epoch values to the server.
     *
     * @param values A list of `EpochValue`s to upload
     * @param callback (Optional) a callback to be executed after the operation
     */
    fun uploadEpochValues(values: List<EpochValue>, callback: ((GarlerexResponse<Boolean>) -> Unit)? = null) =
            uploadEpochValuesWithFilter(values, callback) { filteredEpochValues ->
                client?.uploadEpoch(filteredEpochValues)
            }

    /**
     * Same dedupe, cache and last-upload rules as uploadDailyValues, but the upload step is passed
     * in as filter.
     */
    private fun uploadEpochValuesWithFilter(values: List<EpochValue>, callback: ((GarlerexResponse<Boolean>) -> Unit)?, filter: (List<EpochValue>) -> Boolean?) {
        if (isNotReady())
            reloadCredentials()

        try {
            val prefKey = "${EpochValue::class.java.simpleName}${source.prefKey}"

            val list = ArrayList<EpochValue>()
            values.forEach {
                if (GarlerexDataCache.getCachedEpoch(it) == null)
                    list += it
            }
            if (list.size < values.size)
                Logger.warn(GarlerexDataService::class.java.simpleName, "${values.size - list.size} DUPLICATES REMOVED. REMAINING ${list.size} WILL BE UPLOADED.")

            if (list.isEmpty()) {
                callback?.invoke(GarlerexResponse(false))
                return
            }

            subscribeAsyncWithCallback({
                // The filter performs the actual upload; a null result, such as from a null
                // client, is treated as failure.
                filter(list) ?: false
            }, {
                when (it) {
                    false -> {
                        Logger.warn(javaClass.simpleName, "uploadEpoch failed on value types ${list.map { it.type }}")
                        list.map { GarlerexDataCache.removeEpoch(it) }
                    }
                    true -> {
                        PreferenceUtils.putDate(dataSourceId ?: "", Date(), key = prefKey) // updates last upload time key
                        list.map { GarlerexDataCache.putEpoch(it) }
                        Logger.info(javaClass.simpleName, "uploadEpoch successful.${list.size} epoch values uploaded.")
                    }
                }
                callback?.invoke(GarlerexResponse(it))
            })
        } catch (err: NoCredentialsException) {
            Logger.error(GarlerexDataService::class.java.simpleName, err.message, err)
            callback?.invoke(GarlerexResponse(false))
        }
    }

    /**
     * Uploads the filtered epoch values through the client of [service].
     */
    private class ClientEpochFilter : (List<EpochValue>) -> Boolean? {
        /**
         * Must be assigned before invoke is called, or it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var service: GarlerexDataService

        override fun invoke(filteredEpochValues: List<EpochValue>): Boolean? {
            return service.client?.uploadEpoch(filteredEpochValues)
        }

    }
}
