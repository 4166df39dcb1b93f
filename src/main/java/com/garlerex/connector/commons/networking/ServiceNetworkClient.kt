/*
 * Sends one source's data-source registration, removal and value uploads to the backend, using the
 * access token and app credentials fixed at construction. Each operation builds a fresh connection
 * object, sends the request, then passes the response to checkResponse, which turns a null or
 * unsuccessful response into a SyncFailedException. The public methods catch that exception, log
 * it and return false, so callers see true or false for a finished request. Epoch uploads for
 * regular and partner data share uploadEpochValues and differ only in the connection class.
 */
package com.garlerex.connector.commons.networking

import android.content.Context
import com.garlerex.connector.sdk.extension.formatDate
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.Response
import com.garlerex.connector.sdk.model.data.DailyValue
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.network.Source
import java.io.SyncFailedException

/**
 * Service Network Client
 *
 * Collection of network operations to sync data sources and values with the backend.
 */
class ServiceNetworkClient(
    private val context: Context,
    val source: Source,
    private val accessToken: String,
    private val appId: String,
    private val appSecret: String
) {
    /**
     * Returns true or throws; it never returns false. For example, a null response throws with
     * "SyncResponse is null", and an unsuccessful one throws with its errorBody.
     */
    private fun checkResponse(response: Response?): Boolean {
        if (response == null) {
            throw SyncFailedException("SyncResponse is null")
        } else if (response.isSuccessful.not()) {
            throw SyncFailedException(response.errorBody)
        }
        return true
    }

    /**
     * The request is sent outside the try block, so exceptions thrown while connecting reach the
     * caller. Only the failed response check becomes false.
     */
    fun deleteDataSource(): Boolean {
        val deleteResponse = DataSourceConnection(context)
            .deleteDataSource(accessToken, appId, appSecret, source)
        return try {
            checkResponse(deleteResponse)
        } catch (e: SyncFailedException) {
            Logger.i(
                javaClass.simpleName,
                "deleteDataSource::error - $e",
                e
            )
            false
        }
    }

    fun postDataSource(): Boolean {
        val postResponse = DataSourceConnection(context)
                .postDataSource(accessToken, appId, appSecret, source)
        return try {
            checkResponse(postResponse)
        } catch (e: SyncFailedException) {
            Logger.i(
                javaClass.simpleName,
                "postDataSource::error - $e",
                e
            )
            false
        }
    }

    fun uploadEpoch(values: List<EpochValue>): Boolean {
        // An empty list returns false without any network call.
        if (values.isEmpty()) return false
        val hco = ValueUploadConnection(context)
        return uploadEpochValues(hco, values)
    }

    /**
     * Uploads the given partner [EpochValue]s through a [PartnerDataUploadConnection].
     * Returns false when there is nothing to upload.
     */
    fun uploadPartnerData(values: List<EpochValue>): Boolean {
        if (values.isEmpty()) return false

        val hco = PartnerDataUploadConnection(context)
        return uploadEpochValues(hco, values)
    }

    /**
     * Shared by uploadEpoch and uploadPartnerData; the connection subclass passed in is the only
     * difference between them.
     */
    private fun uploadEpochValues(hco: ValueUploadConnection, list: List<EpochValue>): Boolean {
        val uploadResponse = hco.sendEpochValues(
            accessToken,
            appId,
            appSecret,
            list,
            source
        )
        return try {
            val result = checkResponse(uploadResponse)
            Logger.success(
                this.javaClass.simpleName,
                "uploadEpoch::success - ${uploadResponse?.responseBody}, source: ${source.rawValue}"
            )
            result
        } catch (e: SyncFailedException) {
            // When an upload is rejected, each value is logged with its valueType, type and
            // ISO-8601 start and end timestamps, followed by one summary line.
            for (epochValue in list) {
                //Log some datapoints
                Logger.i(
                    this.javaClass.simpleName,
                    "uploadEpoch::error - ${epochValue.valueType} - ${epochValue.type} - ${ epochValue.startTimestamp.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ")} ${epochValue.endTimestamp?.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ")}",
                    e
                )
            }
            Logger.i(
                javaClass.simpleName,
                "uploadEpoch::error - $e, source: ${source.rawValue}",
                e
            )
            false
        } catch (e: Exception) {
            Logger.i(
                javaClass.simpleName,
                "uploadEpoch::error - $e, source: ${source.rawValue}",
                e
            )
            false
        }
    }

    /**
     * Same flow as uploadEpochValues but written inline. An empty list skips the request and falls
     * through to false.
     */
    fun uploadDaily(values: List<DailyValue>): Boolean {
        if (values.isNotEmpty()) {
            val hco = ValueUploadConnection(context)
            val uploadResponse = hco.sendDailyValues(
                accessToken,
                appId,
                appSecret,
                values,
                source
            )
            return try {
                val result = checkResponse(uploadResponse)
                Logger.success(
                    this.javaClass.simpleName,
                    "uploadDaily::${values.size}::success, source: ${source.rawValue}"
                )
                result
            } catch (e: SyncFailedException) {
                Logger.i(
                    javaClass.simpleName,
                    "uploadDaily::error - $e, source: ${source.rawValue}",
                    e
                )
                false
            } catch (e: Exception) {
                Logger.i(
                    javaClass.simpleName,
                    "uploadEpoch::error - $e, source: ${source.rawValue}",
                    e
                )
                false
            }
        }
        return false
    }

}
