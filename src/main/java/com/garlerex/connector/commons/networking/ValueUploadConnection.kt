package com.garlerex.connector.commons.networking

import android.content.Context
import com.garlerex.connector.sdk.encryption.AESCrypter
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.Response
import com.garlerex.connector.sdk.model.data.DailyValue
import com.garlerex.connector.sdk.model.data.Epoch
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.network.Connection
import com.garlerex.connector.sdk.network.Http
import com.garlerex.connector.sdk.network.Source
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A container for interface API methods
 */
internal open class ValueUploadConnection(context: Context?) : Connection(context!!) {

    /**
     * Uploads epoch values to the backend.
     * @param accessToken the authentication token sent with the request
     * @param appId the App ID
     * @param appSecret the App Secret
     * @param values the epoch values to upload
     * @param dataSource the data source of the values
     * @return the API response.
     */
    fun sendEpochValues(accessToken: String?, appId: String?, appSecret: String?, values: List<EpochValue>?, dataSource: Source): Response? {
        // Null or empty input returns a failed Response without any network call.
        if (values.isNullOrEmpty())
            return Response(false, null, "Error uploadDynamicValues. Empty data.")

        // generate JSON object
        val dataJSON = JSONObject()
        try {
            dataJSON.put("dataSource", dataSource.rawValue)

            val valueJSON = JSONArray()
            for ((_, startTimestamp, endTimestamp, _, valueType, _, doubleValue, longValue, booleanValue, dateValue, stringValue, metaValue) in values) {
                // Activity, location, ambient light and screen brightness values are left out of
                // the payload; when all values are of these types, an empty data array is still
                // sent.
                if (valueType != Epoch.ACTIVITY.type &&
                        valueType != Epoch.LOCATION.type &&
                        valueType != Epoch.AMBIENT_LIGHT.type &&
                        valueType != Epoch.SCREEN_BRIGHTNESS.type
                ) {
                    // add dynamic values
                    val valuesJSONObject = JSONObject()
                    // ZZZZZ writes the offset with a colon, for example 2021-03-01T08:00:00+01:00.
                    valuesJSONObject.put("startTimestamp", formatDate(startTimestamp, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
                    endTimestamp?.let {
                        valuesJSONObject.put("endTimestamp", formatDate(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
                    }
                    valuesJSONObject.put("dynamicValueType", valueType)

                    // When more than one typed value is set, each later put overwrites "value", so
                    // the order here decides which value is sent.
                    if (doubleValue != null) {
                        valuesJSONObject.put("value", doubleValue.toDouble())
                    }
                    if (longValue != null) {
                        valuesJSONObject.put("value", longValue.toLong())
                    }
                    if (booleanValue != null) {
                        valuesJSONObject.put("value", booleanValue)
                    }
                    if (dateValue != null) {
                        valuesJSONObject.put("value", formatDate(dateValue, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
                    }
                    if (stringValue != null) {
                        valuesJSONObject.put("value", stringValue)
                    }

                    // metadata
                    if (metaValue != null) {
                        val metaValuesJSONObject = JSONObject()
                        metaValue.generation?.let {
                            metaValuesJSONObject.put("generation", it)
                        }

                        valuesJSONObject.put("details", metaValuesJSONObject)
                    }

                    valueJSON.put(valuesJSONObject)
                }
            }

            dataJSON.put("data", valueJSON)

        } catch (e: JSONException) {
            Logger.exception("REST", e)
            return Response(false, null, "Error uploadDynamicValues when creating json data. ResponseCode: $statusCode. Message: ${e.message}")
        }

        // send data
        val (payLoad, contentType) = encryptPayload(dataJSON.toString(), Http.HeaderValue.APPLICATION_JSON)

        // Throws a NullPointerException when appId or appSecret is null.
        initiateConnection("v5/", getEndpointName(), Http.Method.PUT, contentType, appId!!, appSecret!!)
        connection?.setRequestProperty("authenticationToken", accessToken)

        return sendRequest(payLoad)
    }

    /**
     * Uploads daily values to the backend.
     * @param accessToken the authentication token sent with the request
     * @param appId the App ID
     * @param appSecret the App Secret
     * @param values the daily values to upload
     * @param dataSource the data source of the values
     * @return the API response.
     */
    fun sendDailyValues(accessToken: String?, appId: String?, appSecret: String?, values: List<DailyValue>?, dataSource: Source): Response? {
        if (values.isNullOrEmpty()) return Response(false, null, "Error uploadDynamicValues. Empty data.")

        // generate JSON object
        val dataJSON = JSONObject()
        try {
            dataJSON.put("dataSource", dataSource.rawValue)

            val valueJSON = JSONArray()
            for ((_, date, _, dailyDynamicValueType, _, doubleValue, longValue, booleanValue, dateValue, stringValue, metaValue) in values) {
                val valuesJSON: JSONObject = JSONObject() // details of single value object
                // add dynamic values
                valuesJSON.put("day", formatDate(date, "yyyy-MM-dd"))
                valuesJSON.put("dailyDynamicValueType", dailyDynamicValueType)
                // Each typed setter also writes valueType; when more than one is set, the last one
                // written wins for both fields.
                doubleValue?.let {
                    valuesJSON.put("value", it.toDouble())
                    valuesJSON.put("valueType", "DOUBLE")
                }
                longValue?.let {
                    valuesJSON.put("value", it.toLong())
                    valuesJSON.put("valueType", "LONG")
                }
                booleanValue?.let {
                    valuesJSON.put("value", it)
                    valuesJSON.put("valueType", "BOOLEAN")
                }
                dateValue?.let {
                    valuesJSON.put("value", formatDate(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
                    valuesJSON.put("valueType", "DATE")
                }
                stringValue?.let {
                    valuesJSON.put("value", it)
                    valuesJSON.put("valueType", "STRING")
                }
                // details
                metaValue?.let { metadata ->
                    val metaValuesJSONObject: JSONObject = JSONObject()
                    // A null generation returns from the let block before details is set; the
                    // block below then adds details holding only timezoneOffset.
                    metaValuesJSONObject.put("generation", metadata.generation ?: return@let)
                    metaValuesJSONObject.put("timezoneOffset", getTimezoneOffsetMinutes(date))
                    valuesJSON.put("details", metaValuesJSONObject)
                }
                // unless `details` is already set, set `timezoneOffset` to the details object by default
                if (metaValue == null || metaValue.generation == null) {
                    val metaValuesJSONObject = JSONObject()
                    metaValuesJSONObject.put("timezoneOffset", getTimezoneOffsetMinutes(date))
                    valuesJSON.put("details", metaValuesJSONObject)
                }
                valueJSON.put(valuesJSON)
            }
            dataJSON.put("data", valueJSON)
        } catch (e: JSONException) {
            Logger.exception("REST", e)
            return Response(false, null, "Error uploadDailyDynamicValue when creating json data. ResponseCode: $statusCode. Message: ${e.message}")
        }

        // send data
        var contentType = Http.HeaderValue.APPLICATION_JSON
        var payLoad = dataJSON.toString()

        // Same fallback as encryptPayload, except it is logged as an error and it cannot be
        // overridden by subclasses.
        try {
            val crypter = AESCrypter(Http.Companion.getEncryptionKey())
            payLoad = crypter.encrypt(payLoad)
            contentType = Http.HeaderValue.TEXT_PLAIN
        } catch (e: GeneralSecurityException) {
            Logger.error("REST", "Encryption is not performed: " + e.message, e)
        }

        initiateConnection("v5/", "dailyDynamicValuesInternal", Http.Method.PUT, contentType, appId!!, appSecret!!)
        connection?.setRequestProperty("authenticationToken", accessToken)

        return sendRequest(payLoad)
    }

    /**
     * Creates formatted date string.
     *
     * @param date The date to be formatted
     * @param format The desired format
     */
    private fun formatDate(date: Date, format: String): String {
        // A fixed locale keeps the digits and formatting stable whatever the device language; the
        // time zone is still the device default.
        val formatter = SimpleDateFormat(format, Locale.GERMANY)
        return formatter.format(date)
    }

    /**
     * Returns the local timezone offset (including daylight saving time) at the given date in minutes.
     */
    private fun getTimezoneOffsetMinutes(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The zone offset and the DST offset are both milliseconds, so, for example, 3600000 +
        // 3600000 gives 120 minutes.
        return (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 60000
    }

    /**
     * Encrypts data that should be sent to the cloud if possible.
     *
     * @param payload The data to encrypt
     * @param contentType The contentType of the original data
     */
    open fun encryptPayload(payload: String, contentType: Http.HeaderValue): Pair<String, Http.HeaderValue> {
        try {
            val crypter = AESCrypter(Http.Companion.getEncryptionKey())
            return Pair(crypter.encrypt(payload), Http.HeaderValue.TEXT_PLAIN)
        } catch (e: GeneralSecurityException) {
            Logger.warn("REST", "Encryption is not performed: " + e.message)
        }
        return Pair(payload, contentType)
    }

    /**
     * Returns the name of the endpoint the epoch values are uploaded to
     */
    open fun getEndpointName(): String = "dynamicEpochValues"

}
