package com.priderix;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.e.d.CoreConnector;

public final class BuildConfig {
    public static int[] roundKeys;
    public static int flag = 1;

    public static void decryptString(int[] data, int length, Object[] out) {
        String result;
        synchronized (CoreConnector.keyLock) {
            char[] block = new char[4];
            char[] chars = new char[(data.length << 1)];
            int[] copy = roundKeys.clone();
            CoreConnector.keyIndexA = 0;
            int round = 0;
            while (true) {
                int index = CoreConnector.keyIndexA;
                if (index >= data.length) {
                    break;
                }
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                block[3] = (char) data[index + 1];
                CoreConnector.keyIndexB = (block[0] << 16) + block[1];
                CoreConnector.keyIndexC = (block[2] << 16) + block[3];
                CoreConnector.reverseIntArray(copy);
                // 16 Feistel rounds over the left and right halves
                while (true) {
                    if (round >= 16) {
                        break;
                    }
                    CoreConnector.keyIndexC = CoreConnector.substituteWord(CoreConnector.keyIndexB ^= copy[round]) ^ CoreConnector.keyIndexC;
                    round++;
                    int swap = CoreConnector.keyIndexB;
                    CoreConnector.keyIndexB = CoreConnector.keyIndexC;
                    CoreConnector.keyIndexC = swap;
                }
                int swapped = CoreConnector.keyIndexB;
                CoreConnector.keyIndexB = CoreConnector.keyIndexC;
                CoreConnector.keyIndexC = swapped;
                CoreConnector.keyIndexC = swapped ^ copy[16];
                CoreConnector.keyIndexB = copy[17] ^ CoreConnector.keyIndexB;
                block[0] = (char) (CoreConnector.keyIndexB >>> 16);
                block[1] = (char) CoreConnector.keyIndexB;
                block[2] = (char) (CoreConnector.keyIndexC >>> 16);
                block[3] = (char) CoreConnector.keyIndexC;
                CoreConnector.reverseIntArray(copy);
                int position = CoreConnector.keyIndexA;
                chars[position << 1] = block[0];
                chars[(position << 1) + 1] = block[1];
                chars[(position << 1) + 2] = block[2];
                chars[(position << 1) + 3] = block[3];
                CoreConnector.keyIndexA = position + 2;
                round = 0;
            }
            result = new String(chars, 0, length);
        }
        out[0] = result;
    }

    public static void initRoundKeys() {
        roundKeys = new int[]{1466647794, 700602355, 718945537, -1576697969, 765270279, 1402867092, -1195817914, -1967482431, 1973330665, 1998990844, -100696673, 774053139, 2144468592, 1109064916, 1864316662, 177448758, -768249221, 1294049950};
    }

    static {
        initRoundKeys();
        Object[] out = new Object[1];
        decryptString(new int[]{-230945287, 286583848, -433498449, 1956327200}, TextUtils.lastIndexOf("", '0', 0) + 7, out);
        ((String) out[0]).intern();
        out = new Object[1];
        decryptString(new int[]{1891197691, 1875037030}, 51 - AndroidCharacter.getMirror('0'), out);
        ((String) out[0]).intern();
        out = new Object[1];
        decryptString(new int[]{-1786770762, 467822401, 2056231782, 652553652, 1950552526, -889447157}, 10 - (ViewConfiguration.getWindowTouchSlop() >> 8), out);
        ((String) out[0]).intern();
        out = new Object[1];
        decryptString(new int[]{-707498566, -1167916178, -1097896209, 5155601}, 8 - (KeyEvent.getMaxKeyCode() >> 16), out);
        ((String) out[0]).intern();
        out = new Object[1];
        decryptString(new int[]{642890724, 842940590, 560629651, -450818040, -1474978836, 1051628839}, 10 + (ViewConfiguration.getTapTimeout() >> 16), out);
        ((String) out[0]).intern();
        out = new Object[1];
        decryptString(new int[]{346978342, -1289459745, 1545941547, 2085736290}, 6 - ExpandableListView.getPackedPositionChild(0), out);
        ((String) out[0]).intern();
        out = new Object[1];
        decryptString(new int[]{-1046913187, 1460391972, -1494351770, 1303156471, 1500481235, 710611882, -1923549405, -1157403996}, 13 - (ViewConfiguration.getScrollDefaultDelay() >> 16), out);
        ((String) out[0]).intern();
        int counter = flag + 23;
        int wrapped = counter % 128;
        if (counter % 2 != 0) {
            try {
                int quotient = 81 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }
}
