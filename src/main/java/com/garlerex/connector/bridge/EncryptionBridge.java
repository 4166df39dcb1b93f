/*
 * Exposes a public static counter and, when the class loads, calls an empty init and builds one
 * private instance.
 */
package com.garlerex.connector.bridge;

@SuppressWarnings("ALL")
public final class EncryptionBridge {
    public static int counter;

    static {
        init();
        new EncryptionBridge();
        int shifted = counter + 75;
        int remainder = shifted % 128;
        int parity = shifted % 2;
    }

    private EncryptionBridge() {
    }

    public static void init() {
    }

}
