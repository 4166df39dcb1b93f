package com.e.d;

/**
 * Static counter guarded by decryptionKeyLock.
 */
public final class getDecryptionKey {
    public static int decryptionKeyA;
    public static final Object decryptionKeyLock = new Object();
}
