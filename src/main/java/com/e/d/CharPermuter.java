/*
 * Static helper that reorders a char array by the bits of a 64-bit mask, plus two shared ints and
 * their lock.
 */
package com.e.d;

/**
 * Static state guarded by permuterLock.
 */
public final class CharPermuter {
    public static int permuterA;
    public static int permuterB;

    public static final Object permuterLock = new Object();

    // Chars whose bit in shuffleOrder equals binary fill the first four slots; the rest follow.
    public static char[] permuteChars(
            long shuffleOrder,
            char[] target,
            int binary) {
        // front fills slots 0 to 3 and back fills slots 4 onward.
        int front = 0;
        // && binds tighter than ||, so a full back half overrides the mask. E.g. length 5, mask 0,
        // binary 1: A goes to slot 4, then B to E fill slots 0 to 3, giving BCDEA. For length 4 or
        // less, every char goes to the front and the order is unchanged.
        int back = 4;
        // A new array of the same length is returned; target itself is never written.
        char[] mixedUnits = new char[target.length];
        // Bits above 63 read as zero; once back reaches the end, remaining chars go to the front.
        // Example: length 6, all bits matching gives ABCDEF.
        for (int i = 0; i < target.length; i++)
            if ((shuffleOrder >>> i & 1) == binary && front < 4 || back >= mixedUnits.length)
                mixedUnits[front++] = target[i];
            else
                mixedUnits[back++] = target[i];
        return mixedUnits;
    }
}
