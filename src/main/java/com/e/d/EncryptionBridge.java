package com.e.d;

/**
 * Static state with its own lock object.
 */
public final class EncryptionBridge {
    public static int bridgeA;
    public static int bridgeB;
    public static final Object bridgeLock = new Object();

    public static char bridgeCharC;
    public static char bridgeCharD;
}
