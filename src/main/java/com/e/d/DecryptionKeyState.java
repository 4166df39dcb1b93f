package com.e.d;

/**
 * Static counter guarded by decryptionKeyLock.
 */
public final class DecryptionKeyState {
    /**
     * Holds one shared static int; the lock below is its guard.
     */
    public static int decryptionKeyA;
    public static final Object decryptionKeyLock = new Object();
}
