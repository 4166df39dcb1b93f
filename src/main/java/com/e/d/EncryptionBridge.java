/*
 * Holds static mutable index, counter and two char fields, plus a lock object.
 */
package com.e.d;

public final class EncryptionBridge {
    public static int readIndex;
    public static int counter;
    public static final Object bridgeLock = new Object();

    public static char currentChar;
    public static char previousChar;
}
