/*
 * Holds static integer indices and a lock object, plus two helpers. One reverses an int array in
 * place. The other mixes a 32-bit word through four 256-entry tables held in
 * FeistelKeyState.keyState.sBoxes.
 */
package com.e.d;

public final class CoreConnector {
    public static int keyIndexA;
    public static int keyIndexB;
    public static int keyIndexC;

    public static void reverseIntArray(int[] target){
        // Only the first half is walked, swapping each slot with its mirror. For length 5 it swaps
        // 0↔4 and 1↔3 and leaves the middle slot alone. An empty array does nothing.
        for (int idx = 0; idx < target.length / 2; idx++) {
            int placeHolder = target[idx];
            target[idx] = target[(target.length - idx - 1)];
            target[(target.length - idx - 1)] = placeHolder;
        }
    }

    public static final Object keyLock = new Object();

    // Round function mixing the four S-boxes by the bytes of the word.
    public static int substituteWord(int word) {
        // word >>> 24 needs no mask because the unsigned shift leaves only the top byte, 0 to 255.
        // Since + binds tighter than ^, this computes ((S0 + S1) ^ S2) + S3 with int wraparound.
        return (FeistelKeyState.keyState.sBoxes[0][word >>> 24] + FeistelKeyState.keyState.sBoxes[1][word >>> 16 & 0xff]
                ^ FeistelKeyState.keyState.sBoxes[2][word >>>  8 & 0xff]) + FeistelKeyState.keyState.sBoxes[3][word & 0xff];
    }
}
