/*
 * Shared scratch state for a two-character step: an index, a row and column for each of two chars,
 * the chars themselves, and the lock that guards them.
 */
package com.e.d;

/**
 * Static counters and chars guarded by lock.
 */
public final class PairDecoderState {
    public static int index;
    public static int firstRow;
    public static int secondRow;
    public static int firstColumn;
    public static int secondColumn;

    public static final Object lock = new Object();

    public static char firstChar;
    public static char secondChar;
}
