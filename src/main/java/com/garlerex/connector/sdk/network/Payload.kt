/*
 * Carries one request's path, header value, body text and an encoded flag, with hand-written
 * equality, hashing and text form. toString assembles its labels from strings that the companion's
 * decodeString recovers two chars at a time. Each pair goes through sixteen rounds keyed by the
 * four key chars, under CharCipherState.decryptionKeyLock because the running index lives in that
 * shared object. The companion's even and odd counters are shared by every Payload and are stepped
 * on each equals, hashCode and toString call.
 */
package com.garlerex.connector.sdk.network

import android.graphics.Color
import android.view.ViewConfiguration
import com.strings.cipher.CharCipherState

class Payload {
    companion object {
        // Counters behind the parity checks in equals, hashCode and toString
        @JvmField
        var even = 0
        @JvmField
        var odd = 1

        /**
         * These four key chars drive every round in decodeString, and because they are public and
         * mutable, changing one changes every later decode.
         */
        @JvmField
        var key2: Char = '\u4393'
        @JvmField
        var key3: Char = '\u3c0b'
        @JvmField
        var key1: Char = '\u748d'
        @JvmField
        var key0: Char = '\u8d9a'

        // Decodes a string stored as char pairs into the first slot of result
        @JvmStatic
        fun decodeString(source: String?, length: Int, result: Array<Any?>) {
            val input = source?.toCharArray()
            val decoded = synchronized(CharCipherState.decryptionKeyLock) {
                // input!! makes a null source fail here, inside the lock; output matches the input
                // size, so length must not exceed it.
                val output = CharArray(input!!.size)
                CharCipherState.decryptionKeyIndex = 0
                val pair = CharArray(2)
                // Chars are consumed in pairs, so the source needs an even length.
                while (CharCipherState.decryptionKeyIndex < input.size) {
                    val index = CharCipherState.decryptionKeyIndex
                    pair[0] = input[index]
                    pair[1] = input[index + 1]
                    // Each round first lowers pair[1] using pair[0] with key2 and key3, then
                    // lowers pair[0] using the new pair[1] with key0 and key1; sum drops by the
                    // same step after every round.
                    var sum = 0xE358
                    for (i in 0..15) {
                        val left = pair[0].code
                        pair[1] =
                            (pair[1].code - ((left + sum) xor ((left shl 4) + key2.code) xor ((left ushr 5) + key3.code))).toChar()
                        val right = pair[1].code
                        pair[0] =
                            (pair[0].code - ((right + sum) xor ((right shl 4) + key0.code) xor ((right ushr 5) + key1.code))).toChar()
                        sum -= 40503
                    }
                    val position = CharCipherState.decryptionKeyIndex
                    output[position] = pair[0]
                    output[position + 1] = pair[1]
                    CharCipherState.decryptionKeyIndex = position + 2
                }
                // Keeps only the first length chars, dropping any trailing fill in the last pair.
                String(output, 0, length)
            }
            result[0] = decoded
        }
    }

    /**
     * path, header and body are read by equals, hashCode and toString, so all three must be set
     * first or those calls throw UninitializedPropertyAccessException.
     */
    lateinit var path: String
    lateinit var header: Http.HeaderValue
    lateinit var body: String
    @JvmField
    var encoded: Boolean = false

    /**
     * Fields are compared only when the stepped counter value is odd; otherwise the call throws.
     */
    override fun equals(other: Any?): Boolean {
        val start = even
        val next = start + 81
        odd = next % 128
        if (next % 2 != 0) {
            if (this === other) {
                return true
            }
            if (other !is Payload) {
                odd = (start + 23) % 128
                return false
            }
            if (path == other.path) {
                // header is compared by identity, while path and body use string equality.
                if (header !== other.header) {
                    odd = (even + 49) % 128
                    return false
                }
                if (body != other.body) {
                    val intOdd = odd + 89
                    even = intOdd % 128
                    return false
                }
                return encoded == other.encoded
            }
            val intOdd = odd + 119
            even = intOdd % 128
            return intOdd % 2 != 0
        }
        throw NullPointerException()
    }

    /**
     * This is the usual 31-based hash over path, header, body and encoded, which counts as 1 when
     * true and 0 when false. The counter updates do not change the result.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + body.hashCode()
        var flag = if (encoded) 1 else 0
        if (flag != 0) {
            odd = (even + 85) % 128
            flag = 1
        }
        result = 31 * result + flag
        even = (odd + 125) % 128
        return result
    }

    override fun toString(): String {
        val text = buildString {
            val first = arrayOfNulls<Any>(1)
            decodeString(
                source = "",
                length = Color.alpha(0) + 16,
                result = first
            )
            append((first[0] as String).intern())
            append(this@Payload.path)
            val second = arrayOfNulls<Any>(1)
            decodeString(
                source = "",
                length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 7,
                result = second
            )
            append((second[0] as String).intern())
            append(header)
            val third = arrayOfNulls<Any>(1)
            decodeString(
                source = "",
                length = 6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                result = third
            )
            append((third[0] as String).intern())
            append(body)
            val fourth = arrayOfNulls<Any>(1)
            decodeString(
                source = "",
                length = 16 + (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                result = fourth
            )
            append((fourth[0] as String).intern())
            append(encoded)
            append(')')
        }
        // The counter is stepped only after the text is built, so it has no effect on the returned
        // string.
        even = (odd + 11) % 128
        return text
    }
}
