/*
 * Routes every log call through one private writer, out, which sets the level, falls back to the
 * default tag and appends any stack trace. The many public names are aliases: each fixes a level
 * and forwards, so two names at the same level write identical output.
 */
package com.garlerex.connector.sdk.logger

import android.util.Log

/** The connector's default log tag. */
const val TAG = "GarlerexConnector"

/** Stands in for a missing object where only a class name is logged. */
class Unknown

/** The connector's log: each call writes to the Android log at its level, under the given tag. */
object Logger {
    private fun out(level: Int, tag: String?, message: String?, t: Throwable? = null) {
        // A null message becomes empty, and a throwable's stack trace follows on a new line, so
        // e(tag, null, t) logs an empty first line and then the trace.
        val text = message.orEmpty() + (t?.let { "\n" + Log.getStackTraceString(it) } ?: "")
        Log.println(level, tag ?: TAG, text)
    }

    fun v(tag: String?, message: String?) = out(Log.VERBOSE, tag, message)
    fun d(tag: String?, message: String?) = out(Log.DEBUG, tag, message)
    fun i(tag: String?, message: String?, t: Throwable? = null) = out(Log.INFO, tag, message, t)
    fun w(tag: String?, message: String?, t: Throwable? = null) = out(Log.WARN, tag, message, t)
    fun e(tag: String?, message: String?, t: Throwable? = null) = out(Log.ERROR, tag, message, t)

    /**
     * The one-argument form always writes under TAG at debug level.
     */
    fun log(message: String?) = out(Log.DEBUG, TAG, message)
    fun log(tag: String?, message: String?) = out(Log.DEBUG, tag, message)
    fun debug(tag: String?, message: String?) = out(Log.DEBUG, tag, message)
    fun info(tag: String?, message: String?) = out(Log.INFO, tag, message)
    /**
     * success and alert have no level of their own: they write at INFO and WARN.
     */
    fun success(tag: String?, message: String?) = out(Log.INFO, tag, message)
    fun warn(tag: String?, message: String?, t: Throwable? = null) = out(Log.WARN, tag, message, t)
    fun warning(tag: String?, message: String?) = out(Log.WARN, tag, message)
    fun alert(tag: String?, message: String?) = out(Log.WARN, tag, message)
    fun error(tag: String?, message: String?, t: Throwable? = null) = out(Log.ERROR, tag, message, t)
    /**
     * Uses the throwable's own message as the text; a null throwable writes an empty message.
     */
    fun exception(tag: String?, t: Throwable?) = out(Log.ERROR, tag, t?.message, t)

    fun logVerbose(tag: String?, message: String?) = v(tag, message)
    fun logDebug(tag: String?, message: String?) = d(tag, message)
    fun logInfo(tag: String?, message: String?) = info(tag, message)
    fun logMessage(tag: String?, message: String?) = info(tag, message)
    fun logWarning(tag: String?, message: String?) = warn(tag, message)
    fun logError(tag: String?, message: String?, t: Throwable? = null) = error(tag, message, t)
    fun logFailure(tag: String?, message: String?, t: Throwable? = null) = error(tag, message, t)
    fun logThrowable(tag: String?, message: String?, t: Throwable? = null) = error(tag, message, t)
    fun logException(tag: String?, t: Throwable?) = exception(tag, t)
}
