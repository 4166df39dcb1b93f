package com.e.d;

/**
 * Static counter guarded by dataSourceUrlLock.
 */
public final class DataSourceUrlState {
    /**
     * Holds one shared static int; the lock below is its guard.
     */
    public static int dataSourceUrlA;
    public static final Object dataSourceUrlLock = new Object();
}
