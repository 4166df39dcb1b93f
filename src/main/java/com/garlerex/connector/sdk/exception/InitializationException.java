/*
 * IOException whose message comes from a 64-bit block decoder that runs at construction.
 * buildMessage passes decode an int array, a length and a one-element holder, and decode fills the
 * holder while it holds CoreConnector.keyLock. Decoding reads keySchedule and keeps its loop state
 * in static CoreConnector fields.
 */
package com.garlerex.connector.sdk.exception;

import android.text.TextUtils;

import com.e.d.CoreConnector;

import java.io.IOException;

public final class InitializationException extends IOException {

    public static int[] keySchedule = {};

    public InitializationException() {
        super(buildMessage());
    }

    private static String buildMessage() {
        int[] encoded = {};
        int length = TextUtils.indexOf("", '0', 0) + 21;
        Object[] result = new Object[1];
        decode(encoded, length, result);
        return ((String) result[0]).intern();
    }

    /** Decodes an obfuscated block-ciphered string and stores the result in out[0]. */
    public static void decode(int[] encoded, int length, Object[] out) {
        String decoded;
        synchronized (CoreConnector.keyLock) {
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so output needs twice as many chars as encoded
            // has ints.
            char[] output = new char[encoded.length << 1];
            // Working on a clone leaves the static keySchedule unchanged from one call to the
            // next.
            int[] keys = InitializationException.keySchedule.clone();
            CoreConnector.keyIndexA = 0;
            while (true) {
                int position = CoreConnector.keyIndexA;
                if (position >= encoded.length) {
                    break;
                }
                // Two consecutive ints form one block of four chars, so encoded needs an even
                // length.
                block[0] = (char) (encoded[position] >> 16);
                block[1] = (char) encoded[position];
                block[2] = (char) (encoded[position + 1] >> 16);
                position++;
                block[3] = (char) encoded[position];
                CoreConnector.keyIndexB = (block[0] << 16) + block[1];
                CoreConnector.keyIndexC = (block[2] << 16) + block[3];
                CoreConnector.reverseIntArray(keys);
                // Sixteen rounds, each of which XORs the left word with keys[round], passes it
                // through substituteWord, XORs the result into the right word, then swaps the
                // halves.
                for (int round = 0; round < 16; round++) {
                    CoreConnector.keyIndexC = CoreConnector.substituteWord(CoreConnector.keyIndexB ^= keys[round]) ^ CoreConnector.keyIndexC;
                    int held = CoreConnector.keyIndexB;
                    CoreConnector.keyIndexB = CoreConnector.keyIndexC;
                    CoreConnector.keyIndexC = held;
                }
                // This step undoes the last swap and then XORs in keys[16] and keys[17], so keys
                // needs at least 18 entries.
                int last = CoreConnector.keyIndexB;
                CoreConnector.keyIndexB = CoreConnector.keyIndexC;
                CoreConnector.keyIndexC = last;
                CoreConnector.keyIndexC = last ^ keys[16];
                CoreConnector.keyIndexB ^= keys[17];
                int leftHalf = CoreConnector.keyIndexB;
                block[0] = (char) (leftHalf >>> 16);
                block[1] = (char) leftHalf;
                int rightHalf = CoreConnector.keyIndexC;
                block[2] = (char) (rightHalf >>> 16);
                block[3] = (char) rightHalf;
                CoreConnector.reverseIntArray(keys);
                int done = CoreConnector.keyIndexA;
                output[done << 1] = block[0];
                output[(done << 1) + 1] = block[1];
                output[(done << 1) + 2] = block[2];
                output[(done << 1) + 3] = block[3];
                // keyIndexA advances by two ints per block; for example, at 2 the block fills
                // output[4] through output[7].
                CoreConnector.keyIndexA = done + 2;
            }
            // Only the first length chars are kept, and the rest of output is dropped.
            decoded = new String(output, 0, length);
        }
        out[0] = decoded;
    }
}
