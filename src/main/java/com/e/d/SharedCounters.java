package com.e.d;

/**
 * Shared static counters guarded by sharedLock.
 */
public final class SharedCounters {
    public static int sharedCounterB;
    public static int sharedCounterA;

    public static final Object sharedLock = new Object();
}
