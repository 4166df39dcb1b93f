/*
 * Static helpers for a Feistel routine over one 64-bit block, split into two int halves, using
 * four 256-entry S-box tables. Each round XORs the working half with a subkey, sends that word's
 * four bytes through the tables, and mixes the result into the other half. decryptBlock writes its
 * two result words into out, and reverseIntArray flips the subkey order in place.
 */
package com.e.d;

public class FeistelBlockCipher {

    // Feistel rounds over one 64-bit block; a false flag runs the subkeys in reverse order.
    public static void decryptBlock(
            int left,
            int right,
            boolean isDirectedDecrypt,
            int roundQuantity,
            int[] key,
            int[][] s,
            int[] out) {
        // Reversal mutates the caller's key, so it is undone at the end.
        if (!isDirectedDecrypt)
            reverseIntArray(key);
        int processedX = left;
        // key needs at least roundQuantity + 2 words: one per round plus two for the final
        // whitening.
        for (int i = 0; i < roundQuantity; i++) {
            // The keyed word becomes the next right half, and its four bytes index the tables.
            int keyB = processedX ^ key[i];
            // Together with the next line this is F = ((S0[a] + S1[b]) ^ S2[c]) + S3[d]; in Java +
            // binds tighter than ^, so S3 is added before the XOR into right.
            int blockDeciphered = s[0][keyB >>> 24] + s[1][keyB >>> 16 & 0xff];
            // Unsigned shifts keep each S-box index in 0..255.
            int thisProcedX = right ^ (s[2][keyB >>> 8 & 0xff] ^ blockDeciphered) + s[3][keyB & 0xff];
            right = keyB;
            processedX = thisProcedX;
        }
        // The last two key words whiten the halves after the rounds.
        processedX ^= key[(key.length - 2)];
        right ^= key[(key.length - 1)];
        // Restores key order so the caller sees it unchanged.
        if (!isDirectedDecrypt)
            reverseIntArray(key);
        // Output halves are swapped: out[0] gets right, out[1] the other half.
        out[0] = right;
        out[1] = processedX;
    }


    /**
     * Swaps ends toward the middle; an odd length leaves the centre word in place, e.g. {1,2,3}
     * becomes {3,2,1}.
     */
    public static void reverseIntArray(int[] target){
        for (int idx = 0; idx < target.length / 2; idx++) {
            int placeHolder = target[idx];
            target[idx] = target[(target.length - idx - 1)];
            target[(target.length - idx - 1)] = placeHolder;
        }
    }


}
