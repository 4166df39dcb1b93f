/*
 * Fetches a fresh access token off the main thread and then revokes direct access with it.
 * doInBackground sends the CoreConnector arguments to fetchResult, which asks the first connector
 * for a token and turns an IOException into null. onPostExecute passes the result to
 * startConnection on the main thread. startConnection builds a DirectAccessRevoke from the token,
 * the link flag, the mode, the WebView and the callback, then calls revoke. A null token goes to
 * the callback's onError instead. The companion holds a pair-based string decoder that runs under
 * PairDecoderState.lock.
 */
package com.garlerex.connector.sdk.network.direct

import android.content.Context
import android.os.AsyncTask
import android.webkit.WebView
import com.e.d.PairDecoderState
import com.garlerex.connector.sdk.CoreConnector
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.network.ConnectorCallback
import java.io.IOException

class DirectRevokeAsyncTask(
    @JvmField val context: Context,
    @JvmField val mode: Int,
    @JvmField val link: Boolean,
    @JvmField val webView: WebView, @JvmField val callback: ConnectorCallback
) : AsyncTask<Any?, Void?, Any?>() {
    override fun doInBackground(vararg params: Any?): Any? {
        val start = opIndex + 79
        opCounter = start % 128
        val isOdd = start % 2 != 0
        val connectors = params as Array<CoreConnector>
        if (!isOdd) {
            return fetchResult(*connectors)
        }
        fetchResult(*connectors)
        throw NullPointerException()
    }

    override fun onPostExecute(result: Any?) {
        val start = opIndex + 103
        opCounter = start % 128
        val isOdd = start % 2 != 0
        startConnection(result as String?)
        if (isOdd) {
            throw NullPointerException()
        }
        val next = opCounter + 67
        opIndex = next % 128
        if (next % 2 != 0) {
            return
        }
        throw NullPointerException()
    }

    fun fetchResult(vararg params: CoreConnector): String? {
        val start = opCounter + 57
        opIndex = start % 128
        val token: String?
        try {
            // Only the first connector is consulted, and an empty argument array fails here
            // without being caught.
            token = params[0].refreshAccessToken()
        } catch (e: IOException) {
            Logger.i(
                DirectRevokeAsyncTask::class.java.simpleName, e.message,
                e
            )
            return null
        }
        val next = opIndex + 47
        opCounter = next % 128
        if (next % 2 == 0) {
            return token
        }
        throw NullPointerException()
    }

    /**
     * Despite its name, url holds the token from fetchResult, and it goes both into the
     * DirectAccessRevoke constructor and into revoke.
     */
    fun startConnection(url: String?) {
        val start = opCounter + 89
        opIndex = start % 128
        if (start % 2 == 0) throw NullPointerException()
        if (url != null) {
            DirectAccessRevoke(
                context,
                url,
                link,
                mode,
                webView,
                callback
            ).revoke(url)
            val next = opIndex + 23
            opCounter = next % 128
        } else {
            // A missing token reaches the caller only as onError(null, null, -1, null).
            callback.onError(null, null, -1, null)
        }
    }

    companion object {
        @JvmField
        var opCounter = 0
        @JvmField
        var opIndex = 1
        @JvmField
        var radix: Char = '\u0005'
        @JvmField
        var decodeTable: CharArray = charArrayOf()

        // Decodes character pairs against the lookup grid, then unmasks every character
        @JvmStatic
        fun decodeString(length: Int, key: Byte, encoded: String?, result: Array<Any?>) {
            val chars = encoded?.toCharArray()
            // Loop indexes, pair chars, rows and columns all live in shared PairDecoderState
            // fields, so the lock keeps concurrent decodes from mixing their state.
            val decoded = synchronized(PairDecoderState.lock) {
                val table: CharArray = decodeTable
                // The table is read as a grid whose row width is the code of radix, so a cell sits
                // at row * size + column.
                val size = radix.code
                val out = CharArray(length)
                var pairEnd = length
                // With an odd length the last char has no partner and is only shifted down by key.
                // For length 5, pairEnd is 4, out[4] is chars[4] - key, and the pairs are (0,1)
                // and (2,3).
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    out[pairEnd] = (chars!![pairEnd].code - key).toChar()
                }
                if (pairEnd > 1) {
                    PairDecoderState.index = 0
                    while (PairDecoderState.index < pairEnd) {
                        PairDecoderState.firstChar = chars!![PairDecoderState.index]
                        PairDecoderState.secondChar = chars[PairDecoderState.index + 1]
                        // A pair of identical chars skips the grid and has key subtracted from
                        // each char.
                        if (PairDecoderState.firstChar == PairDecoderState.secondChar) {
                            out[PairDecoderState.index] = (PairDecoderState.firstChar.code - key).toChar()
                            out[PairDecoderState.index + 1] = (PairDecoderState.secondChar.code - key).toChar()
                        } else {
                            // Each char code splits into a row and a column. With size 5, code 13
                            // gives row 2 and column 3.
                            PairDecoderState.firstRow = PairDecoderState.firstChar.code / size
                            PairDecoderState.firstColumn = PairDecoderState.firstChar.code % size
                            PairDecoderState.secondRow = PairDecoderState.secondChar.code / size
                            PairDecoderState.secondColumn = PairDecoderState.secondChar.code % size
                            // Chars in the same column each move up one row, wrapping around. With
                            // size 5, row 0 becomes (0 + 4) % 5 = 4.
                            if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                                PairDecoderState.firstRow = PairDecoderState.firstRow + size - 1
                                PairDecoderState.firstRow %= size
                                PairDecoderState.secondRow = PairDecoderState.secondRow + size - 1
                                PairDecoderState.secondRow %= size
                                out[PairDecoderState.index] = table[PairDecoderState.firstRow * size + PairDecoderState.firstColumn]
                                out[PairDecoderState.index + 1] = table[PairDecoderState.secondRow * size + PairDecoderState.secondColumn]
                            } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                                PairDecoderState.firstColumn = PairDecoderState.firstColumn + size - 1
                                PairDecoderState.firstColumn %= size
                                PairDecoderState.secondColumn = PairDecoderState.secondColumn + size - 1
                                PairDecoderState.secondColumn %= size
                                out[PairDecoderState.index] = table[PairDecoderState.firstRow * size + PairDecoderState.firstColumn]
                                out[PairDecoderState.index + 1] = table[PairDecoderState.secondRow * size + PairDecoderState.secondColumn]
                            } else {
                                out[PairDecoderState.index] = table[PairDecoderState.firstRow * size + PairDecoderState.secondColumn]
                                out[PairDecoderState.index + 1] = table[PairDecoderState.secondRow * size + PairDecoderState.firstColumn]
                            }
                        }
                        PairDecoderState.index = PairDecoderState.index + 2
                    }
                }
                // This final pass XORs every output char with the same constant, including the odd
                // tail and identical pairs that were only key-shifted.
                for (index in 0 until length) {
                    out[index] = (out[index].code xor 0x359a).toChar()
                }
                String(out)
            }
            // The result is returned through result[0], so the caller's array needs at least one
            // slot.
            result[0] = decoded
        }
    }
}
