/*
 * IOException whose message comes from a character XOR decoder that matches the one in Environment
 * but uses this class's own cipherKey. buildMessage picks a length, decode writes the text into a
 * one-element holder, and the result is interned.
 */
package com.garlerex.connector.sdk.exception;

import android.os.SystemClock;

import com.strings.cipher.XorCipher;

import java.io.IOException;

public final class NoCredentialsException extends IOException {

    public static long cipherKey = -7044518894483110585L;

    public NoCredentialsException() {
        super(buildMessage());
    }

    private static String buildMessage() {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // This is the sign of the nanoseconds since boot, which is positive on a running device
        // and so gives a length of 1.
        int length = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decode("",
                length, result);
        return ((String) result[0]).intern();
    }

    /** Decodes an obfuscated string and stores the result in out[0]. */
    public static void decode(String encoded, int length, Object[] out) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The XorCipher lock guards the static index and offset fields while this loop uses them.
        synchronized (XorCipher.lock) {
            char[] buffer = XorCipher.initBuffer(NoCredentialsException.cipherKey, input, length);
            XorCipher.index = 4;
            while (true) {
                int position = XorCipher.index;
                if (position >= buffer.length) {
                    break;
                }
                position -= 4;
                XorCipher.offset = position;
                int current = XorCipher.index;
                // Offset is index minus 4, so the first decoded char, at index 4, mixes in zero
                // times the key.
                buffer[current] = (char) (int) (buffer[current] ^ buffer[current % 4] ^ XorCipher.offset * NoCredentialsException.cipherKey);
                XorCipher.index++;
            }
            // The first four characters are the header, not part of the text
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = decoded;
    }

}
