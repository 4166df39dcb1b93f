package com.e.d;

/**
 * Static counters guarded by directConnectionLock.
 */
public final class DirectConnectionState {
    /**
     * Holds two shared static ints; the lock below is their guard.
     */
    public static int directConnectionA;
    public static int directConnectionB;
    public static final Object directConnectionLock = new Object();
}
