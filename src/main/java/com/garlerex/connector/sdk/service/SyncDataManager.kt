/*
 * Abstract base for sync managers bound to a Context. Subclasses supply scheduling, stopping and
 * the preference key. The companion holds a string decoder that shifts each char of syncData by
 * input minus shiftKey. It then rotates the buffer left by `data` positions when `data` is
 * positive, reverses it when setAction is set, and stores the result in time[0].
 */
package com.garlerex.connector.sdk.service

import android.content.Context

import com.strings.decoder.ShiftDecoderState

abstract class SyncDataManager(val context: Context) {
    /** Keeps the periodic sync scheduled while the connection is on, and stops it when it is off. */
    abstract fun checkAndSync()

    abstract fun stopSync()

    /** The preference key of this manager's last sync date. */
    abstract fun preferenceKey(): String

    companion object {
        /**
         * Shared and mutable, and subtracted from every decoded char, so changing it alters all
         * later decodes.
         */
        @JvmField
        var shiftKey = 141

        // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result into time[0]
        @JvmStatic
        fun decodeString(data: Int, input: Int, setCallback: Int, setAction: Boolean, syncData: String?, time: Array<Any?>) {
            // syncData may be null only when setCallback is 0. Otherwise it needs at least
            // setCallback chars.
            val source = syncData?.toCharArray()
            synchronized(ShiftDecoderState.lock) {
                var buf = CharArray(setCallback)
                ShiftDecoderState.index = 0
                while (ShiftDecoderState.index < setCallback) {
                    ShiftDecoderState.current = source!![ShiftDecoderState.index]
                    buf[ShiftDecoderState.index] = (ShiftDecoderState.current.code + input).toChar()
                    val index = ShiftDecoderState.index
                    // Net shift is input minus shiftKey. With the default 141 and input 141, chars
                    // come out unchanged.
                    buf[index] = (buf[index].code - shiftKey).toChar()
                    ShiftDecoderState.index = index + 1
                }
                // Left rotation. With setCallback 5 and data 2, "abcde" becomes "cdeab". data must
                // not exceed setCallback, or the copy length goes negative.
                if (data > 0) {
                    ShiftDecoderState.shift = data
                    val bufCopy = CharArray(setCallback)
                    System.arraycopy(buf, 0, bufCopy, 0, setCallback)
                    System.arraycopy(bufCopy, 0, buf, setCallback - ShiftDecoderState.shift, ShiftDecoderState.shift)
                    System.arraycopy(bufCopy, ShiftDecoderState.shift, buf, 0, setCallback - ShiftDecoderState.shift)
                }
                // Reversal, applied after the rotation: "cdeab" becomes "baedc".
                if (setAction) {
                    val reversed = CharArray(setCallback)
                    ShiftDecoderState.index = 0
                    while (ShiftDecoderState.index < setCallback) {
                        reversed[ShiftDecoderState.index] = buf[setCallback - ShiftDecoderState.index - 1]
                        ShiftDecoderState.index = ShiftDecoderState.index + 1
                    }
                    buf = reversed
                }
                String(buf)
            }.also { time[0] = it }
        }
    }
}
