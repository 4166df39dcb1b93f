/*
 * Fetches a fresh access token off the main thread and then opens a direct connection with it.
 * doInBackground passes the CoreConnector arguments to fetchResult, which asks the first connector
 * for a token. onPostExecute then hands that token to startConnection on the main thread, which
 * connects through DirectAccessConnection. A null token, whether the refresh threw an IOException
 * or the connector returned null, is reported through the callback's onError instead. The
 * companion also holds a string decoder that reads its input backwards through a lookup table
 * while holding the lock from SharedCounters.
 */
package com.garlerex.connector.sdk.network.direct

import android.content.Context
import android.os.AsyncTask
import android.webkit.WebView
import com.e.d.SharedCounters
import com.garlerex.connector.sdk.CoreConnector
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.network.ConnectorCallback
import java.io.IOException

class DirectConnectionAsyncTask(
    @JvmField val context: Context,
    @JvmField val mode: Int,
    @JvmField val webView: WebView,
    @JvmField val callback: ConnectorCallback
) : AsyncTask<Any?, Void?, Any?>() {
    override fun doInBackground(vararg params: Any?): Any? {
        val start = opIndex + 1
        opCounter = start % 128
        val result = fetchResult(*(params as Array<CoreConnector>))
        val next = opIndex + 115
        opCounter = next % 128
        return result
    }

    override fun onPostExecute(result: Any?) {
        val start = opCounter + 33
        opIndex = start % 128
        val isEven = start % 2 == 0
        startConnection(result as String?)
        if (isEven) throw NullPointerException()
    }

    /**
     * Runs on the background thread; its return value becomes the argument that onPostExecute
     * passes to startConnection.
     */
    fun fetchResult(vararg params: CoreConnector): String? {
        val start = opCounter + 119
        opIndex = start % 128
        val token: String?
        try {
            // Only the first connector is used. Calling with no arguments fails here, and that
            // failure is not caught, because the catch below handles IOException only.
            val connector = params[0]
            token = connector.refreshAccessToken()
        } catch (e: IOException) {
            Logger.i(
                DirectConnectionAsyncTask::class.java.simpleName, e.message,
                e
            )
            return null
        }
        val next = opIndex + 29
        opCounter = next % 128
        return token
    }

    fun startConnection(result: String?) {
        val start = opIndex + 35
        opCounter = start % 128
        if (start % 2 != 0) {
            throw NullPointerException()
        }
        // The token is given both to the DirectAccessConnection constructor and to connect.
        if (result != null) {
            val directAccessConnection =
                DirectAccessConnection(context, result, mode, webView, callback)
            directAccessConnection.connect(result)
        } else {
            // The null token case reaches the caller only as onError(null, null, -1, null), with
            // no exception or message attached.
            callback.onError(null, null, -1, null)
        }
        val next = opCounter + 69
        opIndex = next % 128
        if (next % 2 != 0) {
            return
        }
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var useBytes: Boolean = true
        @JvmField
        var opCounter = 0
        @JvmField
        var opIndex = 1
        @JvmField
        var decodeTable: CharArray = charArrayOf()
        @JvmField
        var useChars: Boolean = true
        @JvmField
        var decodeShift: Int = 280

        // Reads the source codes backwards and maps each one through the lookup table
        @JvmStatic
        fun decodeString(charText: String?, offset: Int, codes: IntArray?, byteText: String?, result: Array<Any?>) {
            val bytes = byteText?.toByteArray(charset(""))
            val chars = charText?.toCharArray()
            // The loop position and length are kept in shared SharedCounters fields rather than
            // locals, so every caller must hold this lock or they would overwrite each other's
            // progress.
            val decoded = synchronized(SharedCounters.sharedLock) {
                val table: CharArray = decodeTable
                val shift: Int = decodeShift
                // The input is chosen by flags: byteText when useBytes is set, otherwise charText
                // when useChars is set, otherwise the int codes. The chosen input must be non-null
                // or the !! throws.
                if (useBytes) {
                    SharedCounters.length = bytes!!.size
                    val out = CharArray(SharedCounters.length)
                    SharedCounters.index = 0
                    while (SharedCounters.index < SharedCounters.length) {
                        // Output position i reads input position length-1-i, which reverses the
                        // text: with three inputs, out[0] comes from input[2] and out[2] from
                        // input[0]. Byte values are signed, so offset is added before indexing,
                        // and shift is subtracted from each table char.
                        out[SharedCounters.index] =
                            table[bytes[SharedCounters.length - 1 - SharedCounters.index] +
                                    offset] - shift
                        SharedCounters.index = SharedCounters
                            .index + 1
                    }
                    String(out)
                } else if (useChars) {
                    SharedCounters.length = chars!!.size
                    val out = CharArray(SharedCounters.length)
                    SharedCounters.index = 0
                    while (SharedCounters.index < SharedCounters.length) {
                        // Unlike the byte branch, the char code has offset subtracted before the
                        // table lookup.
                        out[SharedCounters.index] =
                            table[chars[SharedCounters.length - 1 - SharedCounters.index].code -
                                    offset] - shift
                        SharedCounters.index = SharedCounters
                            .index + 1
                    }
                    String(out)
                } else {
                    SharedCounters.length = codes!!.size
                    val out = CharArray(SharedCounters.length)
                    SharedCounters.index = 0
                    while (SharedCounters.index < SharedCounters.length) {
                        out[SharedCounters.index] =
                            table[codes[SharedCounters.length - 1 - SharedCounters.index] -
                                    offset] - shift
                        SharedCounters.index = SharedCounters
                            .index + 1
                    }
                    String(out)
                }
            }
            // The decoded text comes back through result[0] because the method returns nothing, so
            // callers must pass an array with at least one slot.
            result[0] = decoded
        }
    }
}
