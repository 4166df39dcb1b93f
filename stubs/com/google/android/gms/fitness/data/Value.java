// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.data;

/** One field value of a data point: unset, or an int or float in the field's format. */
public final class Value {
    private final int format;
    private final boolean set;
    private final float value;

    Value(int format, boolean set, float value) { this.format = format; this.set = set; this.value = value; }

    public int asInt() {
        if (format != Field.FORMAT_INT32) throw new IllegalStateException("Value is not in int format");
        return (int) value;
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) throw new IllegalStateException("Value is not in float format");
        return value;
    }

    @Override public String toString() { return !set ? "unset" : format == Field.FORMAT_INT32 ? Integer.toString((int) value) : Float.toString(value); }
}
