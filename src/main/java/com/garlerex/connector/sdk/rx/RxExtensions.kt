/*
 * Runs a function on the RxJava io scheduler and delivers its result on the Android main thread,
 * either to a caller's consumer or by discarding it. Failures other than NullPointerException go
 * to Logger.i, tagged with a string that decodeString builds from the shared `security` table and
 * `data` key. decodeString holds XorDecoderState.lock because it uses that object's shared index
 * as its loop counter.
 */
package com.garlerex.connector.sdk.rx

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.strings.decoder.XorDecoderState
import com.garlerex.connector.sdk.logger.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.Unit

// NullPointerExceptions are not logged
private fun reportError(throwable: Throwable) {
    if (throwable !is NullPointerException) {
        val tag = arrayOfNulls<Any>(1)
        // decodeString always fills slot 0, so the String cast holds. A missing cause is logged as
        // the text "null".
        decodeString((TextUtils.lastIndexOf("", '0', 0, 0) + 42483).toChar(), 19 - Color.alpha(0), 96 - ExpandableListView.getPackedPositionGroup(0L), tag)
        Logger.i((tag[0] as String).intern(), throwable.cause.toString(), throwable)
    }
}
private fun ignoreValue(value: Any?) = run { }
fun <OutputType> subscribeAsyncWithCallback(
        function: () -> OutputType,
        consumer: (OutputType) -> Unit): Disposable {
    // The callable runs only at subscription, on an io thread. Disposing the returned Disposable
    // drops a result that has not yet been delivered.
    return Observable.fromCallable { callFunction(function) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ invokeConsumer(consumer, it) }, { reportError(it) })
}
private fun <T> invokeConsumer(consumer: (T) -> Unit, result: T) = run { consumer(result) }
@JvmField
var data = -1017912638018159852L
@JvmField
var security = charArrayOf()
// Decodes an obfuscated string from the shared char table into key1[0]
fun decodeString(index: Char, count: Int, string: Int, key1: Array<Any?>) {
    // Without the lock, two threads would overwrite each other's loop counter in
    // XorDecoderState.index.
    synchronized(XorDecoderState.lock) {
        val buf = CharArray(count)
        XorDecoderState.index = 0
        while (XorDecoderState.index < count) {
            val i = XorDecoderState.index
            // Each char is security[string + i] XOR i*data XOR index, cut to 16 bits. For i = 0
            // the data term is zero, so buf[0] is security[string] XOR index. `security` must hold
            // at least string + count chars.
            buf[i] = (security[string + i].code.toLong() xor (i * data) xor index.code.toLong()).toInt().toChar()
            XorDecoderState.index = i + 1
        }
        String(buf)
    }.also { key1[0] = it }
}
@JvmName("subscribeAsync")
fun <OutputType> subscribeAsync(dataProvider: () -> OutputType): Disposable {
    // Same pipeline as subscribeAsyncWithCallback, but the result is dropped and only errors are
    // handled.
    return Observable.fromCallable { callFunction(dataProvider) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ignoreValue(it) }, { logError(it) })
}
// NullPointerExceptions are not logged
private inline fun logError(error: Throwable) {
    if (error !is NullPointerException) {
        val tag = arrayOfNulls<Any>(1)
        decodeString(((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 42482).toChar(), KeyEvent.keyCodeFromString("") + 19, 96 - TextUtils.indexOf("", ""), tag)
        Logger.i((tag[0] as String).intern(), error.cause.toString(), error)
    }
}
private inline fun <T> callFunction(function: () -> T): T {
    return function()
}
