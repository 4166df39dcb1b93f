/*
 * Holds one public mutable counter starting at 1. Its initializer calls an empty init and creates
 * one instance.
 */
package com.garlerex.connector.sdk.util;

public final class HashUtils {
    public static int state = 1;

    static {
        init();
        new HashUtils();
        int next = state + 35;
        int wrapped = next % 128;
        int parity = next % 2;
    }

    private HashUtils() {}

    public static void init() {
    }
}
