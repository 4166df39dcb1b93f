/*
 * Holds static mutable length and index fields, plus a final lock object.
 */
package com.e.d;

public final class SharedCounters {
    public static int length;
    public static int index;

    public static final Object sharedLock = new Object();
}
