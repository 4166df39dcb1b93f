/*
 * Holds a shared static int and char with the lock object that guards them.
 */
package com.e.d;

/**
 * Static state guarded by connectionLock.
 */
public final class DataSourceConnectionState {
    public static int connectionA;
    public static final Object connectionLock = new Object();
    public static char connectionCharB;
}
