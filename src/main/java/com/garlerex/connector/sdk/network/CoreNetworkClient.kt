/*
 * Sends form-encoded POST requests through Connection and turns the replies into a string or a
 * list of UserInformation. Each public method builds a new Connection and gets two strings from
 * decode. It hands them to initiateConnection with the POST method and the form-encoded header
 * value, then sends a body and reads the returned Response. Every piece of fixed text comes from
 * decode, which reads a char key, a length and an offset into the shared key table: the connection
 * arguments, form keys, body prefixes, JSON field names, log prefixes and fallback text. The
 * companion initializer fills that table before any decode call can run. On failure each method
 * returns null, and two of them log an error first.
 */
package com.garlerex.connector.sdk.network

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.common.cipher.CipherState
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.Response
import com.garlerex.connector.sdk.model.source.ConnectedSource
import com.garlerex.connector.sdk.model.source.Scope
import com.garlerex.connector.sdk.model.user.Gender
import com.garlerex.connector.sdk.model.user.UserInformation
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import org.json.JSONArray

/**
 * Holds only the Android Context, which each request passes to a new Connection, so no connection
 * state is kept between calls.
 */
public class CoreNetworkClient public constructor(@JvmField val context: Context) {

    /**
     * The annotation declares UnsupportedEncodingException to Java callers, who must catch or
     * rethrow it.
     */
    @Throws(UnsupportedEncodingException::class)
    fun postRequestWithParams(
        params: String?, token: String?, url: String,
        userAgent: String
    ): String? {
        // Starts as null and is set only once sendRequest returns, so a null here afterwards means
        // no response object came back.
        var response: Response? = null
        val connection = Connection(context)

        // Each decode call writes its string into slot 0 of a one-element array, which the caller
        // then casts and interns. The platform calls in the arguments have fixed results for zero
        // or empty inputs: Gravity.getAbsoluteGravity(0, 0) is 0, TextUtils.getCapsMode("", 0, 0)
        // is 0 and PointF.length(0f, 0f).compareTo(0f) is 0. So this reads 3 chars at offset 21
        // with key char 0.
        val firstOut = arrayOfNulls<Any>(1)
        decode(
            Gravity.getAbsoluteGravity(0, 0).toChar(),
            3 - TextUtils.getCapsMode("", 0, 0),
            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 21,
            firstOut
        )
        // intern returns the canonical instance of the decoded text; the value itself is
        // unchanged.
        val firstValue = (firstOut[0] as String).intern()
        val secondOut = arrayOfNulls<Any>(1)
        decode(
            ((KeyEvent.getMaxKeyCode() shr 16) + 59482).toChar(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 11,
            23 - TextUtils.lastIndexOf("", '0', 0, 0),
            secondOut
        )

        // Both decoded strings must be ready before this call, since initiateConnection receives
        // them together with the method, content type, url and user agent.
        connection.initiateConnection(
            firstValue,
            (secondOut[0] as String).intern(),
            Http.Method.POST,
            Http.HeaderValue.URL_FORM_ENCODED,
            url,
            userAgent
        )

        // A HashMap gives no fixed field order, so the encoded form may list its keys in any
        // order.
        val data: MutableMap<String, String> = HashMap()

        // The token goes into the form only when it is neither null nor empty; otherwise the form
        // key for it is left out entirely.
        if (!token.isNullOrEmpty()) {
            val tokenKey = arrayOfNulls<Any>(1)
            decode(
                (53686 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                MotionEvent.axisFromString("") + 9,
                35 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                tokenKey
            )
            // The form key is itself decoded text, so renaming the field means changing the key,
            // length and offset passed to decode above.
            data[(tokenKey[0] as String).intern()] = token
        }
        if (params != null) {
            val step = branchSeed + 35
            branchState = step % 128
            // Together with the null check above, params is added only when it is non-null and not
            // the empty string, the same rule the token follows.
            if (params != "") {
                val paramsKey = arrayOfNulls<Any>(1)
                decode(
                    (android.os.Process.myTid() shr 22).toChar(),
                    13 - (KeyEvent.getMaxKeyCode() shr 16),
                    43 - (ViewConfiguration.getTouchSlop() shr 8),
                    paramsKey
                )
                data[(paramsKey[0] as String).intern()] = params
            }
        }

        // The form map is encoded once and sent as the whole request body; with neither token nor
        // params the map is empty.
        response = connection.sendRequest(Connection.FormEncoder.encode(data))

        // A missing response and a non-successful one both fall through to the final return null,
        // without any log line.
        if (response == null) {
            val step = branchState + 27
            branchSeed = step % 128
        } else {
            val step = branchSeed + 63
            branchState = step % 128
            if (response.isSuccessful) {
                val state = branchState
                branchSeed = (state + 25) % 128
                branchSeed = (state + 5) % 128
                // The body is returned as read from the Response and may itself be null even on
                // success.
                return response.responseBody
            }
        }
        return null
    }

    /**
     * Unlike postRequestWithParams, this method logs the failure before returning null.
     */
    fun sendPostRequest(
        packageBody: String,
        userAgent: String,
        url: String
    ): String? {
        var response: Response? = null
        val connection = Connection(context)

        val firstOut = arrayOfNulls<Any>(1)
        // Color.green(0) and Color.argb(0, 0, 0, 0) are both 0, so this reads 3 chars at offset 21
        // with key char 0. These are the same arguments as the first decode in
        // postRequestWithParams, so both methods pass the same first string to initiateConnection.
        decode(
            Color.green(0).toChar(),
            Color.green(0) + 3,
            Color.argb(0, 0, 0, 0) + 21,
            firstOut
        )
        val firstValue = (firstOut[0] as String).intern()
        val secondOut = arrayOfNulls<Any>(1)
        decode(
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 13,
            56 - TextUtils.getTrimmedLength(""),
            secondOut
        )

        // The last two arguments are passed here as userAgent then url.
        connection.initiateConnection(
            firstValue,
            (secondOut[0] as String).intern(),
            Http.Method.POST,
            Http.HeaderValue.URL_FORM_ENCODED,
            userAgent,
            url
        )

        // The body is a decoded prefix followed by packageBody exactly as given. It does not pass
        // through Connection.FormEncoder, so the caller must supply text that already fits the
        // form-encoded header.
        val bodyPrefix = arrayOfNulls<Any>(1)
        decode(
            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 33220).toChar(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 20,
            KeyEvent.getModifierMetaStateMask().toByte() + 70,
            bodyPrefix
        )
        response = connection.sendRequest((bodyPrefix[0] as String).intern() + packageBody)

        // Success needs both a response object and isSuccessful; the branch counter step beside it
        // has no effect on the returned body.
        if (response != null && response.isSuccessful) {
            val step = branchSeed + 99
            branchState = step % 128
            return response.responseBody
        }

        // The log tag is the class's simple name, read through reflection on each failure.
        val simpleName = CoreNetworkClient::class.java.getSimpleName()
        val logPrefix = arrayOfNulls<Any>(1)
        decode(
            Gravity.getAbsoluteGravity(0, 0).toChar(),
            25 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 97,
            logPrefix
        )
        // The message starts with a decoded prefix, and the chosen body text is appended below.
        val message = StringBuilder().append((logPrefix[0] as String).intern())

        // Falls back to the error body, then to a fixed text, when there is no response body
        var responseBody: String? = response?.responseBody
        // The order of preference is the response body, then the error body, then a decoded
        // fallback, so the text appended to the log is never null.
        if (responseBody == null) {
            if (response != null) {
                val step = branchSeed + 119
                branchState = step % 128
                responseBody = response.errorBody
            } else {
                val step = branchState + 109
                branchSeed = step % 128
                responseBody = null
            }
            if (responseBody == null) {
                val step = branchState + 81
                branchSeed = step % 128
                // The parity of the branch counter picks which decoded fallback is used. For
                // example, with branchState at 1, step is 82, which is even, so the second decode
                // supplies the text.
                if (step % 2 != 0) {
                    val fallback = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getMaximumFlingVelocity() shl 9).toChar(),
                        94 ushr CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        121 ushr TextUtils.lastIndexOf("", '^'),
                        fallback
                    )
                    responseBody = (fallback[0] as String).intern()
                } else {
                    val fallback = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        7 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        122 - TextUtils.lastIndexOf("", '0'),
                        fallback
                    )
                    responseBody = (fallback[0] as String).intern()
                }
            }
        }

        // Logged through the SDK Logger at error level; the caller only sees the null return.
        Logger.error(simpleName, message.append(responseBody).toString())

        return null
    }

    /**
     * Returns a list only for a successful response; an empty or null body gives an empty list
     * rather than null.
     */
    fun fetchUserInformation(
        accessToken: String,
        applicationId: String,
        userp: String
    ): MutableList<UserInformation>? {
        val connection = Connection(context)

        val firstOut = arrayOfNulls<Any>(1)
        // TextUtils.lastIndexOf("", '0', 0) is -1, so the key char is 0.
        // View.resolveSizeAndState(0, 0, 0) and Color.red(0) are 0, so this again reads 3 chars at
        // offset 21.
        decode(
            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
            3 - View.resolveSizeAndState(0, 0, 0),
            Color.red(0) + 21,
            firstOut
        )
        val firstValue = (firstOut[0] as String).intern()
        val secondOut = arrayOfNulls<Any>(1)
        decode(
            (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar(),
            TextUtils.indexOf("", "") + 15,
            Color.red(0) + 176,
            secondOut
        )

        connection.initiateConnection(
            firstValue,
            (secondOut[0] as String).intern(),
            Http.Method.POST,
            Http.HeaderValue.URL_FORM_ENCODED,
            applicationId,
            userp
        )

        // As in sendPostRequest, the access token is appended raw to a decoded prefix and is not
        // form-encoded here.
        val bodyPrefix = arrayOfNulls<Any>(1)
        decode(
            (33221 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
            View.getDefaultSize(0, 0) + 20,
            KeyEvent.keyCodeFromString("") + 69,
            bodyPrefix
        )
        val response: Response? =
            connection.sendRequest((bodyPrefix[0] as String).intern() +
                        accessToken)

        // Any failure skips parsing and goes to the error log and null return at the end.
        if (response != null && response.isSuccessful) {
            val successStep = branchSeed + 71
            branchState = successStep % 128

            val result = ArrayList<UserInformation>()

            val body = response.responseBody

            if (!body.isNullOrEmpty()) {

                // The body must be a JSON array at the top level; anything else makes the
                // JSONArray constructor throw JSONException, which propagates out of this method.
                val dataJson = JSONArray(response.responseBody)

                for (i in 0 until dataJson.length()) {
                    // org.json getJSONObject throws for a non-object element instead of returning
                    // null. Inside this block, response names the JSON object, not the HTTP
                    // Response.
                    dataJson.getJSONObject(i)?.let { response ->

                        val idKey = arrayOfNulls<Any>(1)
                        decode(
                            (Color.rgb(0, 0, 0) + 16827298).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 19,
                            191 - View.MeasureSpec.getSize(0),
                            idKey
                        )
                        // getString is strict: an entry without this field throws JSONException
                        // and aborts the whole call, not just this entry.
                        val id =
                            response.getString((idKey[0] as String).intern())

                        val mobileKey = arrayOfNulls<Any>(1)
                        decode(
                            (TextUtils.getOffsetBefore("", 0) + 33222).toChar(),
                            8 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 146,
                            mobileKey
                        )
                        // The optional string fields use optString with a null default, so a
                        // missing field becomes null rather than an empty string.
                        val mobile = response.optString(
                            (mobileKey[0] as String).intern(),
                            null
                        )

                        val genderKey = arrayOfNulls<Any>(1)
                        decode(
                            (41946 - MotionEvent.axisFromString("")).toChar(),
                            Color.green(0) + 6,
                            KeyEvent.normalizeMetaState(0) + 155,
                            genderKey
                        )
                        val gender =
                            response.optString((genderKey[0] as String).intern(), null)

                        val zipCodeKey = arrayOfNulls<Any>(1)
                        decode(
                            TextUtils.indexOf("", "", 0).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 11,
                            240 - (ViewConfiguration.getTouchSlop() shr 8),
                            zipCodeKey
                        )
                        val zipCode =
                            response.optString((zipCodeKey[0] as String).intern(), null)

                        val birthDateKey = arrayOfNulls<Any>(1)
                        decode(
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 13,
                            44 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            birthDateKey
                        )
                        val birthDate =
                            response.optString((birthDateKey[0] as String).intern(), null)

                        val heightKey = arrayOfNulls<Any>(1)
                        decode(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            Color.green(0) + 6,
                            135 - SystemClock.elapsedRealtime().compareTo(0L),
                            heightKey
                        )
                        // optInt returns -1 when the field is missing or not numeric, and -1 is
                        // then mapped to null. A stored height of exactly -1 therefore also ends
                        // up as null.
                        var height: Int? = response.optInt(
                            (heightKey[0] as String).intern(),
                            -1
                        )
                        if (height != -1) {
                            val step = branchState + 75
                            branchSeed = step % 128
                            if (step % 2 != 0) {
                                throw NullPointerException()
                            }
                        } else {
                            height = null
                        }

                        val weightKey = arrayOfNulls<Any>(1)
                        decode(
                            (View.MeasureSpec.getMode(0) + 49006).toChar(),
                            TextUtils.indexOf("", "") + 6,
                            TextUtils.indexOf("", "", 0) + 140,
                            weightKey
                        )
                        // Weight uses the same sentinel rule with -1.0: a missing, non-numeric or
                        // exactly -1.0 value becomes null.
                        var weight: Double? = response.optDouble(
                            (weightKey[0] as String).intern(),
                            -1.0
                        )
                        if (weight != -1.0) {
                            val step = branchState + 55
                            branchSeed = step % 128
                        } else {
                            weight = null
                        }

                        val sourcesCheckKey = arrayOfNulls<Any>(1)
                        decode(
                            (57427 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            16 - Gravity.getAbsoluteGravity(0, 0),
                            250 - TextUtils.getOffsetBefore("", 0),
                            sourcesCheckKey
                        )
                        // The list of sources is read only when the has check passes, so an entry
                        // without it ends up with an empty sources list rather than null.
                        val sourceArray =
                            if (!response.has((sourcesCheckKey[0] as String).intern())) null else {
                                val step = branchState + 103
                                branchSeed = step % 128
                                val sourcesKey = arrayOfNulls<Any>(1)
                                decode(
                                    (57427 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 17,
                                    250 - Color.green(0),
                                    sourcesKey
                                )
                                response.getJSONArray((sourcesKey[0] as String).intern())
                            }


                        // Always created, even when there is no source array, so UserInformation
                        // never receives a null source list from here.
                        val sources = ArrayList<ConnectedSource>()

                        sourceArray?.let {
                            for (s in 0 until sourceArray.length()) {
                                sourceArray.getJSONObject(s)?.let { source ->
                                    val sourceIdKey = arrayOfNulls<Any>(1)
                                    decode(
                                        (3307 - KeyEvent.keyCodeFromString("")).toChar(),
                                        10 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                        (android.os.Process.myPid() shr 22) + 282,
                                        sourceIdKey
                                    )
                                    // The cast requires the JSON value to be an Int. A value
                                    // parsed as another numeric type, or a missing field, throws
                                    // and aborts the whole call.
                                    val sourceId = source[(sourceIdKey[0] as String).intern()] as Int

                                    val serviceNameKey = arrayOfNulls<Any>(1)
                                    decode(
                                        (AudioTrack.getMinVolume().compareTo(0.0f) + 34867).toChar(),
                                        TextUtils.getTrimmedLength("") + 11,
                                        339 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        serviceNameKey
                                    )
                                    // Also a hard cast: the service name must be present and must
                                    // be a JSON string.
                                    val serviceName = source[(serviceNameKey[0] as String).intern()] as String

                                    val scopesCheckKey = arrayOfNulls<Any>(1)
                                    decode(
                                        (6924 - View.combineMeasuredStates(0, 0)).toChar(),
                                        AndroidCharacter.getMirror('0').code - 38,
                                        400 - KeyEvent.normalizeMetaState(0),
                                        scopesCheckKey
                                    )
                                    // Scopes stay null when the field is absent and become a
                                    // possibly empty list when it is present, so the two cases can
                                    // be told apart.
                                    val scopes = if (source.has((scopesCheckKey[0] as String).intern())) {
                                        val scopesKey = arrayOfNulls<Any>(1)
                                        decode(
                                            (TextUtils.lastIndexOf("", '0') + 6925).toChar(),
                                            KeyEvent.getDeadChar(0, 0) + 10,
                                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 400,
                                            scopesKey
                                        )
                                        val sourceScopes = source.getJSONArray((scopesKey[0] as String).intern())
                                        ArrayList<Scope>().apply {
                                            for (a in 0 until sourceScopes.length())
                                                // Each scope string is upper-cased with Locale.US so
                                                // the result does not depend on the device locale
                                                // before matching an enum constant name.
                                                // Scope.valueOf throws IllegalArgumentException for
                                                // any unknown name, and that aborts the whole call.
                                                add(
                                                    Scope.valueOf(
                                                        sourceScopes.getString(a)
                                                            .uppercase(Locale.US)
                                                    )
                                                )
                                        }
                                    } else {
                                        null
                                    }

                                    sources.add(
                                        ConnectedSource(
                                            dataSource = sourceId,
                                            scopes = scopes,
                                            serviceName = serviceName
                                        )
                                    )
                                }
                            }
                        }

                        // Gender.initWith receives the raw optional string, which may be null.
                        result.add(
                            UserInformation(
                                id,
                                birthDate,
                                height,
                                weight,
                                mobile,
                                Gender.initWith(gender),
                                zipCode,
                                sources
                            )
                        )
                    }
                }
            }
            // The result holds one UserInformation per array element, in array order.
            return result
        }

        val simpleName = CoreNetworkClient::class.java.getSimpleName()
        val logPrefix = arrayOfNulls<Any>(1)
        decode(
            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
            27 - TextUtils.indexOf("", ""),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 481,
            logPrefix
        )
        val message = StringBuilder().append((logPrefix[0] as String).intern())
        // When no response came back, errorBody is null, and StringBuilder.append writes the text
        // null into the log line.
        val errorBody: String?
        if (response != null) {
            val step = branchSeed + 17
            branchState = step % 128
            if (step % 2 == 0) {
                errorBody = response.errorBody
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val failure = 35 / 0
            } else {
                errorBody = response.errorBody
            }
        } else {
            errorBody = null
        }

        // The failure is only logged; the caller gets null and no exception for an unsuccessful
        // reply.
        Logger.error(
            simpleName,
            message.append(errorBody).toString()
        )

        return null
    }

    companion object {
        /**
         * The decode source: one shared table of 1120 chars, filled by initKeyTable. It is null
         * until then, so decode fails with a NullPointerException if it runs first.
         */
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Multiplied by each char's index inside decode, so identical table chars decode
         * differently at different positions.
         */
        @JvmField
        var keyMask: Long = 0L

        // Counters stepped along branches; they carry no request data
        @JvmField
        var branchSeed: Int = 0

        /**
         * Both counters are set only from non-negative sums taken modulo 128, so after
         * initialization they stay in 0..127.
         */
        @JvmField
        var branchState: Int = 0

        init {
            branchState = 1
            // Must run before any decode, because decode dereferences keyTable with the non-null
            // assertion; the initializer does this before its own decode call.
            initKeyTable()
            val out = arrayOfNulls<Any>(1)
            decode(
                (ExpandableListView.getPackedPositionGroup(0L) + 50082).toChar(),
                View.combineMeasuredStates(0, 0) + 19,
                android.os.Process.getElapsedCpuTime().compareTo(0L) + 190,
                out
            )
            (out[0] as String).intern()
            val step = branchSeed + 121
            branchState = step % 128
        }

        /** Decodes [length] chars of the key table starting at [offset] and stores the string in out[0]. */
        @JvmStatic
        fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // CipherState.index is shared static state used as the loop counter. Holding
            // CipherState.lock stops two threads from resetting and advancing it at the same time.
            val result = synchronized(CipherState.lock) {
                // The length sets the output size; a negative length throws
                // NegativeArraySizeException. offset + length must not pass the 1120 table chars,
                // or indexing throws.
                val decrypted = CharArray(length)
                CipherState.index = 0
                while (true) {
                    val index = CipherState.index
                    if (index >= length) {
                        break
                    }
                    // Each output char is table char XOR index times keyMask XOR the key char, cut
                    // to 16 bits by toInt().toChar(). For index 0 the mask term is 0, so the first
                    // char is just keyTable[offset] XOR key.
                    decrypted[index] =
                        (keyTable!![offset + index].code.toLong() xor (index * keyMask) xor key.code.toLong())
                            .toInt().toChar()
                    CipherState.index = index + 1
                }
                String(decrypted)
            }
            // The string is built inside the lock but written to the caller's array outside it;
            // the array belongs to the caller.
            out[0] = result
        }

        @JvmStatic
        fun initKeyTable() {
            // Any failure is rethrown unchanged, so it surfaces from the companion initializer and
            // prevents the class from initializing.
            try {
                keyMask = -3981832780385331452L
                val chars = CharArray(1120)
                // ByteBuffer is big-endian by default, so each pair of ISO-8859-1 bytes forms one
                // char, high byte first; filling 1120 chars needs 2240 bytes. get throws
                // BufferUnderflowException if fewer remain.
                ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer()
                    .get(chars, 0, 1120)
                keyTable = chars
            } catch (t: Throwable) {
                throw t
            }
        }
    }
}
