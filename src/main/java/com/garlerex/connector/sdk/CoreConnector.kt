/*
 * Wraps one client's access to the service: getting and storing access tokens, refreshing them,
 * fetching user information and starting connect or revoke flows in a WebView. State in the
 * companion object is shared by every instance in the process. The initialized flag is set by the
 * first constructed connector and is never cleared, so later instances skip initialize. Each
 * construction also replaces the process-wide event collector, which reacts to a revoked token by
 * fetching a new one. fetchAccessToken and refreshAccessToken throw InitializationException until
 * the flag is set.
 */
package com.garlerex.connector.sdk

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.event.GarlerexEvent
import com.garlerex.connector.sdk.event.GarlerexEventBus
import com.garlerex.connector.sdk.event.GarlerexEventListener
import com.garlerex.connector.sdk.exception.InitializationException
import com.garlerex.connector.sdk.exception.NoCredentialsException
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.user.UserInformation
import com.garlerex.connector.sdk.network.ConnectorCallback
import com.garlerex.connector.sdk.network.CoreNetworkClient
import com.garlerex.connector.sdk.network.direct.DirectConnectionAsyncTask
import com.garlerex.connector.sdk.network.direct.DirectRevokeAsyncTask
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

class CoreConnector @JvmOverloads constructor(private val context: Context,
                    private val clientId: String,
                    private val clientSecret: String,
                    private val userId: String? = null,
                    private val redirectUrl:String? = null,
                    private val listener: GarlerexEventListener? = null){
    // KOTLIN COROUTINES
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Members here belong to the class, not to a connector, so the flag and the collector job
     * persist across instances.
     */
    companion object {
        // MANDATORY: need to initialize this class before calling SDK methods.
        private var initialized = false

        // The newest connector's event collector; a new connector cancels the one before
        private var eventListening: Job? = null

        // Keys and tables of the encoded strings
        private val textTableOffset = 589328338
        private val textCharBase = -287161649
        private val textByteTable: ByteArray? = byteArrayOf()
        private val textShortTable: ShortArray? = null
        private val textLengthBase = 58
        private val eventTextChars = charArrayOf()

        // Rebuilds a string from the byte (or short) table: each char is the previous one plus the keyed table entry
        private fun decodeText(offset: Int, lengthDelta: Int, xorKey: Byte, addKey: Short, firstChar: Int): String {
            // length is lengthDelta plus textLengthBase; a lengthDelta of -59 gives -1, which
            // means the length is instead read from the table entry at offset.
            val builder = StringBuilder()
            var length = lengthDelta + textLengthBase
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                val bytes = textByteTable
                length = if (bytes != null) {
                    (bytes[textTableOffset + offset] + textLengthBase).toByte().toInt()
                } else {
                    (textShortTable!![textTableOffset + offset] + textLengthBase).toShort().toInt()
                }
            }
            // A length of zero or less returns an empty string without touching the tables.
            if (length > 0) {
                // Reading starts at the last entry of the run and walks backward; when the length
                // came from the table, the run begins one entry later.
                var position = offset + length - 2 + textTableOffset + (if (lengthFromTable) 1 else 0)
                var current = (firstChar + textCharBase).toChar()
                builder.append(current)
                var previous = current
                repeat(length - 1) {
                    val bytes = textByteTable
                    // The table entry plus addKey is narrowed to a byte (or short) before the xor,
                    // so the sum wraps, for example 127 + 2 becomes -127.
                    current = if (bytes != null) {
                        (previous.code + ((bytes[position--] + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        (previous.code + ((textShortTable!![position--] + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(current)
                    previous = current
                }
            }
            return builder.toString()
        }

        // Rebuilds a string from the char table: optional delta decoding, then rotation, reversal and shift
        private fun decodeEventText(params: IntArray, flags: String?, reverse: Boolean): String {
            val flagBytes = flags?.toByteArray(charset(""))
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = CharArray(length)
            System.arraycopy(eventTextChars, start, chars, 0, length)
            // Each output char is twice the stored code minus the previous output char, plus one
            // where the flag byte is 1. previous starts at 0, so a stored code of 50 with flag 1
            // yields 101.
            if (flagBytes != null) {
                val decoded = CharArray(length)
                var previous = 0
                for (index in 0 until length) {
                    decoded[index] = if (flagBytes[index].toInt() == 1) {
                        ((chars[index].code shl 1) + 1 - previous).toChar()
                    } else {
                        ((chars[index].code shl 1) - previous).toChar()
                    }
                    previous = decoded[index].code
                }
                chars = decoded
            }
            // Moves the first rotation chars to the end: "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (index in 0 until length) {
                    reversed[index] = chars[length - index - 1]
                }
                chars = reversed
            }
            // The shift is subtracted from each char code after any rotation and reversal.
            if (shift > 0) {
                for (index in 0 until length) {
                    chars[index] = chars[index] - shift
                }
            }
            return String(chars)
        }
    }
    /**
     * The collector starts before the initialization check, so every new connector takes over
     * event handling even when initialize is skipped.
     */
    init { startEventListening()
        if (!initialized) {
            initialize()
        }
    }

    /**
     * Posts the client credentials and returns the token only if storing it in the keychain
     * succeeded; otherwise it returns null and the token is not kept.
     */
    fun fetchAccessToken(): String? {

        if (!initialized) {
            throw InitializationException()
        }
        var token =  CoreNetworkClient(context).postRequestWithParams(userId,redirectUrl,clientId,clientSecret)
        if(token != null && KeychainAssistant(context).storeCredentials(token,clientId, clientSecret))
            return token
        return null
    }

    /**
     * Reads the stored credentials, secret and current token; if none are stored, the
     * NoCredentialsException is logged at info level and null is returned.
     */
    fun refreshAccessToken(): String? {

        if (!initialized) {
            throw InitializationException()
        }
        return try {
            val keychain = KeychainAssistant(context)
            val creds = keychain.requireCredentials()
            val secret = keychain.getSecret()
            val accessToken = keychain.getAccessToken()
            CoreNetworkClient(context).sendPostRequest(creds, secret, accessToken)
        } catch (e: NoCredentialsException) {
            Logger.i(javaClass.simpleName, e.message, e)
            null
        }
    }

    private fun startEventListening() {
        Logger.success(javaClass.simpleName, decodeText(
            TextUtils.getOffsetAfter("", 0) - 589328291,
            View.MeasureSpec.getMode(0) - 59,
            (-125 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
            (TypedValue.complexToFloat(0).compareTo(0.0f) + 1).toShort(),
            287161731 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        ).intern())

        // The job is shared, so cancelling it stops the previous connector's collector and only
        // the newest connector's listener receives events.
        eventListening?.cancel()
        eventListening = scope.launch {
            // conflate keeps only the latest pending event, and collectLatest cancels a running
            // handler when a newer event arrives.
            val filteredEvents = GarlerexEventBus.events.filter {
                it == GarlerexEvent.ACCESS_TOKEN_REVOKED
            }.conflate()
            filteredEvents.collectLatest {
                Logger.success(this@CoreConnector.javaClass.simpleName,
                    "${decodeEventText(intArrayOf(), "", true).intern()}$it${decodeEventText(intArrayOf(), "", false).intern()}")
                listener?.onEvent(it)
                if(it == GarlerexEvent.ACCESS_TOKEN_REVOKED){
                    // Preferences are initialized again before the token request because this
                    // block runs on Dispatchers.Default.
                    PreferencesManager.ensureInitialized(context = context)
                    val token = fetchAccessToken()
                    // The token itself is never logged: a present token prints as "***" and a
                    // missing one as "null".
                    Logger.success(this@CoreConnector.javaClass.simpleName,
                        "${decodeEventText(intArrayOf(), null, true).intern()}${token?.let { "***" }}${decodeEventText(intArrayOf(), "", false).intern()}")
                }
            }
        }
    }

    // INIT - MANDATORY
    private fun initialize() {
        // initialized is set last, so if a step throws, the flag stays false and the next
        // constructed connector runs initialize again.
        deleteStoredFile()
        PreferencesManager.ensureInitialized(context = context)
        initialized = true
    }

    private fun deleteStoredFile() {
        val fileName = decodeText(
            TextUtils.lastIndexOf("", '0') - 589328316,
            -59 - TextUtils.indexOf("", "", 0),
            (95 - (Process.myTid() shr 22)).toByte(),
            (-83 - Color.argb(0, 0, 0, 0)).toShort(),
            (ViewConfiguration.getTouchSlop() shr 8) + 287161748
        ).intern()
        // The file lies in the app's private files directory; the result of delete is not checked.
        val file = File(context.filesDir, fileName)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Unlike the token methods, this does not check initialized; missing credentials are logged as
     * an error and give null.
     */
    fun getUserInformation():List<UserInformation>? {

         return try {
            val keychain = KeychainAssistant(context)
            val creds = keychain.requireCredentials()
            val secret = keychain.getSecret()
            val accessToken = keychain.getAccessToken()
            CoreNetworkClient(context).fetchUserInformation(creds, secret, accessToken)
        } catch (e: NoCredentialsException) {
            Logger.error(javaClass.simpleName, e.message, e)
            null
        }
    }

    @Deprecated("This method will be deprecated soon. New method name: connect")
    fun connect(forceOauth: Boolean, lang: Int, isColorDark: Boolean, webView: WebView, callback: ConnectorCallback) {

        // forceOauth true starts the connection task and false starts the revoke task; both tasks
        // receive this connector as their execute argument.
        if(forceOauth) {
            // Sync direct
            DirectConnectionAsyncTask(context,lang,webView, callback).execute(this)
        } else if (!forceOauth){
            // Revoke direct
            DirectRevokeAsyncTask(context,lang, isColorDark, webView, callback).execute(this)
        }
    }

}
