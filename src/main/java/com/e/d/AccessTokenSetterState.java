/*
 * Holds one shared static int and the lock object that guards it.
 */
package com.e.d;

/**
 * Static counter guarded by setTokenLock.
 */
public final class AccessTokenSetterState {
    public static int setTokenA;
    public static final Object setTokenLock = new Object();
}
