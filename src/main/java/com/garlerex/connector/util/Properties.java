package com.garlerex.connector.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.e.d.CoreConnector;
import com.cipher.state.MixCipherState;

import org.jetbrains.annotations.NotNull;

public final class Properties {
    public static long key;
    public static int salt;
    public static char mask;
    public static int[] subkeys;
    public static int counter = 1;
    @NotNull
    public static final Properties INSTANCE;
    public static int position;

    // Decodes a string with a rolling four-character mixing cipher.
    public static void decryptString(int ds, String keyText, char mask, String stateText, String inputText, Object[] out) {
        char[] input = inputText != null ? inputText.toCharArray() : null;
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        String result;
        synchronized (MixCipherState.connectionLock) {
            char[] keyState = keyChars.clone();
            char[] mixState = state.clone();
            keyState[0] = (char) (mask ^ keyState[0]);
            mixState[2] += (char) ds;
            int length = input.length;
            char[] output = new char[length];
            MixCipherState.charIndex = 0;
            while (true) {
                int index = MixCipherState.charIndex;
                if (index >= length) {
                    break;
                }
                int next = (index + 2) % 4;
                int slot = (index + 3) % 4;
                char mixed = MixCipherState.lastMixed = (char) ((keyState[index % 4] * 32718 + mixState[next]) % 65535);
                mixState[slot] = (char) ((keyState[slot] * 32718 + mixState[next]) / 65535);
                keyState[slot] = mixed;
                int current = MixCipherState.charIndex;
                output[current] = (char) (input[current] ^ keyState[slot] ^ key ^ salt ^ Properties.mask);
                MixCipherState.charIndex = current + 1;
            }
            result = new String(output);
        }
        out[0] = result;
    }

    // Decodes packed 32-bit words with a 16-round Feistel cipher.
    public static void decryptWords(int[] words, int length, Object[] out) {
        String result;
        synchronized (CoreConnector.keyLock) {
            char[] block = new char[4];
            char[] chars = new char[words.length << 1];
            int[] roundKeys = subkeys.clone();
            CoreConnector.keyIndexA = 0;
            while (true) {
                int index = CoreConnector.keyIndexA;
                if (index >= words.length) {
                    break;
                }
                block[0] = (char) (words[index] >> 16);
                block[1] = (char) words[index];
                block[2] = (char) (words[index + 1] >> 16);
                index++;
                block[3] = (char) words[index];
                CoreConnector.keyIndexB = (block[0] << 16) + block[1];
                CoreConnector.keyIndexC = (block[2] << 16) + block[3];
                CoreConnector.reverseIntArray(roundKeys);
                for (int round = 0; round < 16; round++) {
                    CoreConnector.keyIndexC = CoreConnector.substituteWord(CoreConnector.keyIndexB ^= roundKeys[round]) ^ CoreConnector.keyIndexC;
                    int swap = CoreConnector.keyIndexB;
                    CoreConnector.keyIndexB = CoreConnector.keyIndexC;
                    CoreConnector.keyIndexC = swap;
                }
                int swap = CoreConnector.keyIndexB;
                CoreConnector.keyIndexB = CoreConnector.keyIndexC;
                CoreConnector.keyIndexC = swap;
                CoreConnector.keyIndexC = swap ^ roundKeys[16];
                CoreConnector.keyIndexB ^= roundKeys[17];
                int lowWord = CoreConnector.keyIndexC;
                int left = CoreConnector.keyIndexB;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = CoreConnector.keyIndexC;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                CoreConnector.reverseIntArray(roundKeys);
                int offset = CoreConnector.keyIndexA;
                chars[offset << 1] = block[0];
                chars[(offset << 1) + 1] = block[1];
                chars[(offset << 1) + 2] = block[2];
                chars[(offset << 1) + 3] = block[3];
                CoreConnector.keyIndexA = offset + 2;
            }
            result = new String(chars, 0, length);
        }
        out[0] = result;
    }

    @NotNull
    public final String getProcessToken() {
        int next = counter + 43;
        position = next % 128;
        Object value;
        if (next % 2 == 0) {
            int ds = android.os.Process.myPid() >> 22;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char mask = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            Object[] out = new Object[1];
            decryptString(ds, "", mask, "", "", out);
            value = out[0];
        } else {
            int ds = android.os.Process.myPid() % 92;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char mask = (char) (-1 % (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1));
            Object[] out = new Object[1];
            decryptString(ds, "", mask, "", "", out);
            value = out[1];
        }
        return ((String) value).intern();
    }

    @NotNull
    public final String getScrollKey() {
        int next = position + 45;
        counter = next % 128;
        int parity = next % 2;
        int ds = ViewConfiguration.getScrollBarSize() >> 8;
        char m = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        Object[] out = new Object[1];
        decryptString(ds, "", m, "", "", out);
        String value = ((String) out[0]).intern();
        int after = counter + 61;
        position = after % 128;
        if (after % 2 == 0) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @NotNull
    public final String getTapKey() {
        int next = position + 119;
        counter = next % 128;
        Object value;
        if (next % 2 != 0) {
            int[] words = {};
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 44;
            Object[] out = new Object[1];
            decryptWords(words, length, out);
            value = out[0];
        } else {
            int[] words = {};
            int length = (ViewConfiguration.getDoubleTapTimeout() >>> 0) * 35;
            Object[] out = new Object[0];
            decryptWords(words, length, out);
            value = out[0];
        }
        String result = ((String) value).intern();
        int after = counter + 85;
        position = after % 128;
        int parity = after % 2;
        return result;
    }

    @NotNull
    public final String getKeyboardKey() {
        int next = counter + 9;
        position = next % 128;
        boolean odd = next % 2 != 0;
        int ds = TextUtils.indexOf("", "", 0, 0);
        Object value;
        if (odd) {
            char m = (char) KeyEvent.getDeadChar(0, 0);
            Object[] out = new Object[1];
            decryptString(ds, "", m, "", "", out);
            value = out[1];
        } else {
            char m = (char) KeyEvent.getDeadChar(0, 0);
            Object[] out = new Object[1];
            decryptString(ds, "", m, "", "", out);
            value = out[0];
        }
        String result = ((String) value).intern();
        int after = counter + 23;
        position = after % 128;
        int parity = after % 2;
        return result;
    }

    @NotNull
    public final String getColorKey() {
        int next = position + 75;
        counter = next % 128;
        Object value;
        if (next % 2 != 0) {
            int alpha = Color.alpha(0);
            char m = (char) View.resolveSize(0, 0);
            Object[] out = new Object[1];
            decryptString(alpha, "", m, "", "", out);
            value = out[0];
        } else {
            int alpha = Color.alpha(0);
            char m = (char) View.resolveSize(1, 1);
            Object[] out = new Object[0];
            decryptString(alpha, "", m, "", "", out);
            value = out[1];
        }
        String result = ((String) value).intern();
        int after = counter + 123;
        position = after % 128;
        int parity = after % 2;
        return result;
    }

    @NotNull
    public final String getFlingKey() {
        int next = position + 89;
        counter = next % 128;
        Object value;
        if (next % 2 == 0) {
            int ds = ViewConfiguration.getMinimumFlingVelocity() / 59;
            char m = (char) View.resolveSizeAndState(1, 0, 1);
            Object[] out = new Object[0];
            decryptString(ds, "", m, "", "", out);
            value = out[0];
        } else {
            int ds = ViewConfiguration.getMinimumFlingVelocity() >> 16;
            char m = (char) View.resolveSizeAndState(0, 0, 0);
            Object[] out = new Object[1];
            decryptString(ds, "", m, "", "", out);
            value = out[0];
        }
        String result = ((String) value).intern();
        int after = position + 37;
        counter = after % 128;
        if (after % 2 != 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @NotNull
    public final String getVolumeKey() {
        int next = counter + 17;
        position = next % 128;
        Object value;
        if (next % 2 != 0) {
            int[] words = {};
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 126 >> (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1);
            Object[] out = new Object[1];
            decryptWords(words, length, out);
            value = out[0];
        } else {
            int[] words = {};
            float maxVolume = AudioTrack.getMaxVolume();
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 87;
            Object[] out = new Object[1];
            decryptWords(words, length, out);
            value = out[0];
        }
        return ((String) value).intern();
    }

    public static void init() {
        salt = 0;
        mask = '\0';
        key = -1584713243362412922L;
        subkeys = new int[]{};
    }

    private Properties() {
    }

    static {
        init();
        INSTANCE = new Properties();
        int next = counter + 95;
        position = next % 128;
        int parity = next % 2;
    }

}
