/*
 * Holds three shared static ints and the lock object that guards them; the ints have no
 * synchronisation of their own.
 */
package com.e.d;

/**
 * Static counters guarded by accessTokenLock.
 */
public final class AccessTokenState {
    public static int accessTokenA;
    public static int accessTokenB;
    public static int accessTokenC;
    public static final Object accessTokenLock = new Object();
}
