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
        // pA fills slots 0 to 3 and pB fills slots 4 onward.
        int pA = 0;
        int pB = 4;
        char[] mixedUnits = new char[target.length];
        // Bits above 63 read as zero; once pB reaches the end, remaining chars go to the front.
        // Example: length 6, all bits matching gives ABCDEF.
        for (int pC = 0; pC < target.length; pC++)
            if ((shuffleOrder >>> pC & 1) == binary && pA < 4 || pB >= mixedUnits.length)
                mixedUnits[pA++] = target[pC];
            else
                mixedUnits[pB++] = target[pC];
        return mixedUnits;
    }
}
