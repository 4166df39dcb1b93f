/*
 * Sets up a WebView-backed Connector session and builds the URLs it loads. The constructor runs
 * its steps in order: it parses the start URL's query, reads credentials from the keychain, and
 * only on success installs the WebView client and settings. `loadUrl` and `loadAuthenticatedUrl`
 * rewrite a URL and append the launch `mode` before loading it. Each URL the client intercepts is
 * passed to a subclass through `onUrlOverride`. All literal text is rebuilt at run time by the two
 * companion decoders, which share static tables and lock-guarded index state.
 */
package com.garlerex.connector.sdk.network.direct

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ExpandableListView

import com.strings.cipher.ShiftCipherState
import com.strings.cipher.XorCipherState
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.exception.NoCredentialsException
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.network.ConnectorCallback

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Base class for WebView based access to the Connector. Contains common methods to access
 * parameters and to carry out actions.
 */
abstract class DirectAccess(
        context: Context?,
        url: String,
        @JvmField val mode: Int,
        @JvmField val secureMode: Boolean,
        @JvmField val webView: WebView?,
        @JvmField val callback: ConnectorCallback
) {
    /**
     * Set in `init` from the keychain; it stays null when there is no context or no stored
     * credentials.
     */
    @JvmField
    var accessToken: String? = null

    /**
     * Getter for the access token.
     *
     * @return a string with the token
     */
    fun getToken(): String? = accessToken

    /**
     * Getter for the current Connector callback.
     *
     * @return a ConnectorCallback object
     */
    fun getCallbackValue(): ConnectorCallback = callback

    /**
     * Getter for the mode this access was created with.
     *
     * @return the integer value for the launched mode
     */
    fun getModeValue(): Int = mode

    /**
     * If credentials are missing, `configureWebView` is skipped, so the WebView keeps its prior
     * client and settings.
     */
    init {
        // The returned value is discarded, so this call only matters for the message it logs when
        // the URL has no query parameters.
        getQueryParam(url)
        // A null context gives a null keychain, which falls through to the same
        // `NoCredentialsException` path as missing credentials.
        val keychain = if (context != null) KeychainAssistant(context) else null
        try {
            accessToken = keychain?.requireCredentials() ?: throw NoCredentialsException()
            configureWebView()
        } catch (e: NoCredentialsException) {
            // The exception is logged and not rethrown, so construction still succeeds with a null
            // token.
            Logger.logError(
                    this.javaClass.simpleName,
                    e.message,
                    e
            )
        }


    }

    /**
     * Called by the installed WebViewClient with the string form of each URL it intercepts, after
     * that URL has been handed to the WebView.
     */
    abstract fun onUrlOverride(url: String?)


    /**
     * Looks up one decoded key in the map from `parseQueryParams`; a missing key also yields null.
     */
    fun getQueryParam(url: String): String? {
        val uri = parseQueryParams(url)
        // A null map (encoding failure) and an empty map (no query part) both take the logging
        // branch.
        return if (uri != null && !uri.isEmpty()) {
            uri[decodeShift("", false, intArrayOf())]

        } else {
            Logger.logMessage(
                    this.javaClass.simpleName,
                    decodeXor(
                            Color.argb(0, 0, 0, 0).toChar(),
                            59 - TypedValue.complexToFloat(0).compareTo(0.0f),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 71
                    )
            )
            null
        }
    }

    /**
     * Splits the input once on a decoded separator and parses only the second piece as key/value
     * pairs. Both keys and values are URL-decoded.
     */
    fun parseQueryParams(queryParams: String): Map<String, String>? {
        val params = HashMap<String, String>()
        var components: Array<String>
        var queryComponents = arrayOf<String>()
        try {
            components = Regex(
                    decodeXor(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            2 - Color.alpha(0),
                            TextUtils.indexOf("", '0', 0) + 134
                    )
            ).split(queryParams, 0).toTypedArray()
            // With no separator match there is only one component, and an empty map is returned.
            if (components.size > 1) {
                components = Regex(decodeShift("", true, intArrayOf()))
                        .split(components[1], 0).toTypedArray()
                for (component in components) {
                    // Each pair is split again, and only its first two pieces are used.
                    queryComponents = Regex(
                            decodeXor(
                                    (AudioTrack.getMinVolume().compareTo(0.0f) + 15478).toChar(),
                                    KeyEvent.normalizeMetaState(0) + 1,
                                    244 - View.resolveSize(0, 0)
                            )
                    ).split(component, 0).toTypedArray()
                    val key = URLDecoder.decode(queryComponents[0], decodeShift("", true, intArrayOf()))
                    // A key with no value part maps to an empty string.
                    val value = if (queryComponents.size > 1) URLDecoder.decode(queryComponents[1], decodeShift("", true, intArrayOf())) else ""
                    // For a repeated key, the later occurrence overwrites the earlier one.
                    params[key] = value
                }
            }
            return params
        } catch (e: UnsupportedEncodingException) {
            Logger.logThrowable(
                    this.javaClass.simpleName,
                    decodeShift("", false, intArrayOf()),
                    e
            )
            // Callers must treat null as "could not decode," which is distinct from the empty map
            // meaning "no parameters."
            return null
        }

    }

    /**
     * Sets the WebView client, clears the cookies if requested in the preferences and configures
     * the WebView settings.
     */
    @SuppressLint
    fun configureWebView() {

        // The WebView is null-checked on every use, so a null view makes this whole method a no-op
        // apart from the cookie step.
        webView?.webViewClient = object : WebViewClient() {

            // Only defers to the default handling.
            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }

            // Loads the requested URL in the same view, then notifies the subclass with it.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                onUrlOverride("${request.url}")
                return false
            }
        }

        // Defaults to true, so cookies are cleared unless the stored preference is explicitly
        // false.
        val clearCache = PreferencesManager.getPreference(decodeShift("", false, intArrayOf()), true)
        if (clearCache == true) {
            // A null callback means completion is not reported.
            CookieManager.getInstance().removeAllCookies(null)
        }
        // Rewrites part of the default user agent; this ends up null when there is no WebView.
        val regex = webView?.settings?.userAgentString
                ?.replace(
                        decodeShift("", true, intArrayOf()),
                        decodeXor(
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                KeyEvent.normalizeMetaState(0) + 14,
                                57 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        )
                )
        webView?.settings?.userAgentString = regex
        // The page needs JavaScript and DOM storage to run; the remaining settings control zoom
        // and layout.
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.useWideViewPort = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.builtInZoomControls = true
        webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webView?.settings?.setSupportZoom(true)

    }

    /**
     * Loads the given URL into the WebView, with the mode appended.
     *
     * @param url a string with the URL
     */
    fun loadUrl(url: String) {
        // Replaces one decoded substring, then appends a decoded separator and the integer `mode`.
        val preparedUrl = url.replace(
                decodeXor(
                        (TextUtils.indexOf("", '0', 0) + 57874).toChar(),
                        25 - Process.getElapsedCpuTime().compareTo(0L),
                        21 - PointF.length(0.0f, 0.0f).compareTo(0.0f)
                ),
                decodeShift("", true, intArrayOf())
        )
        webView?.loadUrl("$preparedUrl${decodeShift("", false, intArrayOf())}$mode")
    }

    /**
     * Loads the given URL into the WebView, with the mode and, in secure mode, an additional
     * suffix appended.
     *
     * @param url a string with the URL
     */
    fun loadAuthenticatedUrl(url: String) {
        // Performs the same replacement as `loadUrl`, so both methods produce the same prefix.
        val preparedUrl = url.replace(
                decodeXor(
                        (TextUtils.indexOf("", '0') + 57874).toChar(),
                        24 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                        Color.argb(0, 0, 0, 0) + 21
                ),
                decodeShift("", true, intArrayOf())
        )
        // Non-secure mode loads the same URL as `loadUrl`. Secure mode appends one more decoded
        // suffix after `mode`.
        if (!secureMode) {
            webView?.loadUrl(preparedUrl + decodeShift("", false, intArrayOf()) + mode)
        } else {
            webView?.loadUrl(
                    preparedUrl + decodeShift("", false, intArrayOf()) + mode + decodeXor(
                            (MotionEvent.axisFromString("") + 6317).toChar(),
                            12 - Color.red(0),
                            44 - KeyEvent.getModifierMetaStateMask().toByte()
                    )
            )
        }
    }

    /**
     * The tables and key are mutable static fields shared by every instance, so changing them
     * affects all decoded text.
     */
    companion object {
        @JvmField
        var xorKey: Long = -4719852794201936177L

        @JvmField
        var xorTable: CharArray = charArrayOf()

        @JvmField
        var shiftTable: CharArray = charArrayOf()

        /**
         * Decodes a string of the given length from the XOR table, starting at the given offset.
         */
        @JvmStatic
        fun decodeXor(key: Char, length: Int, offset: Int): String {
            // The shared `XorCipherState.index` is the loop counter, so the lock keeps concurrent
            // decodes from corrupting each other.
            synchronized(XorCipherState.lock) {
                val chars = CharArray(length)
                XorCipherState.index = 0
                while (XorCipherState.index < length) {
                    val index = XorCipherState.index
                    // Each output char is the table char at `offset + index`, XORed with `index *
                    // xorKey` and with `key`, then truncated to 16 bits. At index 0 the product is
                    // 0, so only `key` applies.
                    chars[index] = (xorTable[offset + index].code.toLong() xor (index * xorKey) xor key.code.toLong()).toInt().toChar()
                    XorCipherState.index = index + 1
                }
                // Interning makes equal decoded strings share one instance.
                return String(chars).intern()
            }
        }

        /**
         * Decodes a string from the shift table; params holds start, length, adjustment and rotation.
         */
        @JvmStatic
        fun decodeShift(data: String?, reverse: Boolean, params: IntArray): String {
            // Bytes of `data` act as per-position flags; position `index` must exist for each
            // index below `length`.
            val bytes = data?.let { (it as java.lang.String).getBytes("") }
            synchronized(ShiftCipherState.lock) {
                val start = params[0]
                val length = params[1]
                val adjust = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                // Copies the slice `[start, start + length)`, so `start + length` must lie within
                // the table.
                System.arraycopy(shiftTable, start, chars, 0, length)
                if (bytes != null) {
                    val decoded = CharArray(length)
                    ShiftCipherState.index = 0
                    var previous = '\u0000'
                    while (ShiftCipherState.index < length) {
                        val index = ShiftCipherState.index
                        // Each char becomes twice the table char, plus the flag bit, minus the
                        // previous output. For example, table chars 50 and 60 with flags 1 then 0
                        // give 101, then 120 − 101 = 19.
                        if (bytes[index].toInt() == 1) {
                            decoded[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[index] = ((chars[index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[index]
                        ShiftCipherState.index = index + 1
                    }
                    chars = decoded
                }
                // Rotates left by `rotation` places, which must be at most `length`. For example,
                // with length 5 and rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                // Reversal runs after rotation, so the order of these steps changes the result.
                if (reverse) {
                    val reversed = CharArray(length)
                    ShiftCipherState.index = 0
                    while (ShiftCipherState.index < length) {
                        val index = ShiftCipherState.index
                        reversed[index] = chars[length - index - 1]
                        ShiftCipherState.index = index + 1
                    }
                    chars = reversed
                }
                // Subtracts `adjust` from every char as the final step.
                if (adjust > 0) {
                    ShiftCipherState.index = 0
                    while (ShiftCipherState.index < length) {
                        val index = ShiftCipherState.index
                        chars[index] = chars[index] - adjust
                        ShiftCipherState.index = index + 1
                    }
                }
                return String(chars).intern()
            }
        }
    }

}
