/*
 * Holds two public int constants, which are inlined into callers at compile time.
 */
package de.rennetra.dalnevia.wearable.model;

public final class DataSourceKt {
    public static final int GOOGLE_FIT_ID = 40;
    public static final int DALNEVIA_GOOGLE_FIT_ID = 10001;
}
