/*
 * Maps the connector's data sources to their server numbers and preference-key suffixes;
 * GFIT_NATIVE, with number 40, is the only one.
 */
package com.garlerex.connector.sdk.network;

/** A data source of the connector: its number on the server and the suffix of its preference keys. */
public enum Source {
    GFIT_NATIVE(40, "_GFitNative");

    private final int rawValue;
    private final String prefKey;

    Source(int rawValue, String prefKey) {
        this.rawValue = rawValue;
        this.prefKey = prefKey;
    }

    public int getRawValue() { return rawValue; }

    public String getPrefKey() { return prefKey; }

    public static Source fromRawValue(int rawValue) {
        // Any number but 40 reaches the throw, whose message names that number.
        for (Source source : values()) if (source.rawValue == rawValue) return source;
        throw new IllegalArgumentException("Unknown data source " + rawValue);
    }
}
