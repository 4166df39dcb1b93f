package com.e.d;

/**
 * Static counter guarded by dataSourceUrlLock.
 */
public final class getDataSourceUrl {
    public static int dataSourceUrlA;
    public static final Object dataSourceUrlLock = new Object();
}
