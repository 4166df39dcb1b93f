/*
 * Rebuilds strings at class load from keyed character data. The static initializer first sets the
 * shared keys through initConstants, then calls both decoders with keys derived from Android
 * platform values and interns each result. decodeBytes walks byteData, or shortData when byteData
 * is null, downward, adding each masked entry onto a running character under
 * EncryptionBridge.bridgeLock. decodeText undoes sixteen mixing rounds over character pairs under
 * CharDecoderState.decryptionKeyLock. Both decoders keep their cursors in static fields of those
 * shared classes, so the locks keep concurrent decodes from overwriting each other's position.
 */
package com.garlerex.connector.sdk.network.direct;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoder.shared.CharDecoderState;
import com.e.d.EncryptionBridge;

public final class DirectConnection {
    public static int base;
    public static int xorKey;
    public static int charOffset;
    public static byte byteData[];
    public static short[] shortData;
    public static char teaKeyC;
    public static char teaKeyD;
    public static char teaKeyA;
    public static char teaKeyB;
    public static int seed;

    static {
        // Must run first, because every decode below reads the keys and table origin that
        // initConstants sets.
        initConstants();
        long timeout = ViewConfiguration.getZoomControlsTimeout();
        // The comparison yields the sign of the timeout (-1, 0 or 1), so the length passed on is
        // 25, 26 or 27.
        int lengthKey = (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)) + 26;
        Object[] firstDecoded = new Object[1];
        decodeText("", lengthKey, firstDecoded);
        ((String) firstDecoded[0]).intern();
        byte byteKey = (byte) Color.red(0);
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume minus 90 gives -91, -90 or -89.
        int volumeOffset = (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) - 90;
        short shortKey = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 31);
        // Shifting right by 16 keeps only the high bits of the delay, so any delay below 65536
        // leaves this key at -1011745048.
        int keyRepeatKey = -1011745048 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int scrollBarSizeKey = (ViewConfiguration.getScrollBarSize() >> 8) + 955636270;
        Object[] secondDecoded = new Object[1];
        decodeBytes(byteKey, volumeOffset, shortKey, keyRepeatKey, scrollBarSizeKey, secondDecoded);
        ((String) secondDecoded[0]).intern();
        int gidKey = 23 - Process.getGidForName("");
        Object[] thirdDecoded = new Object[1];
        decodeText("", gidKey, thirdDecoded);
        ((String) thirdDecoded[0]).intern();
        new DirectConnection();
        int next = seed + 27;
        int wrapped = next % 128;
        int parity = next % 2;
    }

    /**
     * Private, so the only instance is the one made by the static initializer.
     */
    private DirectConnection() {}

    /**
     * Decodes a string from the byte (or short) table, each character being the previous one
     * plus the masked table value, and stores it in {@code out[0]}.
     */
    public static void decodeBytes(byte xorMask, int lengthOffset, short shift, int firstChar, int offset, Object[] out) {
        String result;
        synchronized (EncryptionBridge.bridgeLock) {
            StringBuilder stringBuilder = new StringBuilder();
            int key = DirectConnection.xorKey;
            int length = lengthOffset + key;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // the length is read from the table itself
            if (fromTable != 0) {
                byte[] bytes = DirectConnection.byteData;
                if (bytes != null) {
                    // The sum is cast back to byte or short, so it wraps into that type's range
                    // before being used as the length.
                    length = (byte) (bytes[base + offset] + key);
                } else {
                    length = (short) (shortData[base + offset] + key);
                }
            }
            // A length of zero or less skips decoding and produces an empty string.
            if (length > 0) {
                // The cursor starts at the last entry of the run and moves down. With a length of
                // 3 and no stored length, it reads base+offset+1 and then base+offset. A stored
                // length shifts the run up by one, past that entry.
                EncryptionBridge.readIndex = offset + length - 2 + base + (fromTable != 0 ? 1 : 0);
                // The first character comes from firstChar plus charOffset. Only the remaining
                // length - 1 characters are read from the table.
                stringBuilder.append(EncryptionBridge.currentChar = (char) (firstChar + charOffset));
                EncryptionBridge.previousChar = EncryptionBridge.currentChar;
                EncryptionBridge.counter = 1;
                while (EncryptionBridge.counter < length) {
                    byte[] bytes = DirectConnection.byteData;
                    if (bytes != null) {
                        byte value = bytes[EncryptionBridge.readIndex--];
                        // Each character builds on the previous one, so one wrong entry shifts
                        // every character after it.
                        EncryptionBridge.currentChar = (char) (EncryptionBridge.previousChar + ((byte) (value + shift) ^ xorMask));
                    } else {
                        short value = shortData[EncryptionBridge.readIndex--];
                        EncryptionBridge.currentChar = (char) (EncryptionBridge.previousChar + ((short) (value + shift) ^ xorMask));
                    }
                    stringBuilder.append(EncryptionBridge.currentChar);
                    EncryptionBridge.previousChar = EncryptionBridge.currentChar;
                    EncryptionBridge.counter++;
                }
            }
            result = stringBuilder.toString();
        }
        // The result goes back through the one-element array rather than a return value.
        out[0] = result;
    }

    /**
     * Decodes pairs of characters with 16 TEA-style rounds and stores the first {@code length}
     * characters in {@code out[0]}.
     */
    public static void decodeText(String encoded, int length, Object[] out) {
        String result;
        char[] realChars;
        if (encoded != null) {
            realChars = encoded.toCharArray();
        } else {
            realChars = null;
        }
        synchronized (CharDecoderState.decryptionKeyLock) {
            // Input length must be even, since each step reads both position and position + 1.
            char[] decoded = new char[realChars.length];
            CharDecoderState.position = 0;
            char[] key = new char[2];
            while (CharDecoderState.position < realChars.length) {
                key[0] = realChars[CharDecoderState.position];
                key[1] = realChars[CharDecoderState.position + 1];
                // The round constant starts at 58224 and drops by 40503 each round, running the
                // rounds in reverse. Compound assignment on char wraps all arithmetic modulo
                // 65536.
                int num = 58224;
                for (int i = 0; i < 16; i++) {
                    key[1] -= key[0] + num ^ (key[0] << 4) + teaKeyA ^ (key[0] >>> 5) + teaKeyB;
                    key[0] -= key[1] + num ^ (key[1] << 4) + teaKeyC ^ (key[1] >>> 5) + teaKeyD;
                    num -= 40503;
                }
                decoded[CharDecoderState.position] = key[0];
                decoded[CharDecoderState.position + 1] = key[1];
                CharDecoderState.position += 2;
            }
            // Keeps only the first length characters, so length must not exceed the input length.
            result = new String(decoded, 0, length);
        }
        out[0] = result;
    }

    /**
     * Because this assigns byteData, shortData is read only if byteData is later set to null.
     */
    public static void initConstants() {
        base = -955636258;
        charOffset = 1011745148;
        byteData = new byte[]{};
        xorKey = 121;
        teaKeyA = '\u8d80';
        teaKeyB = '\ubb92';
        teaKeyC = '\uf7ee';
        teaKeyD = '\u3198';
    }
}
