// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** One reading: its source, a time span in nanoseconds and a value per field. */
public final class DataPoint {
    private final DataSource dataSource;
    private final DataSource originalDataSource;
    private final long startNanos;
    private final long endNanos;
    private final Map<Field, Value> values;

    DataPoint(DataSource dataSource, DataSource originalDataSource, long startNanos, long endNanos, Map<Field, Value> values) {
        this.dataSource = dataSource;
        this.originalDataSource = originalDataSource;
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        this.values = values;
    }

    public DataSource getDataSource() { return dataSource; }
    public DataSource getOriginalDataSource() { return originalDataSource != null ? originalDataSource : dataSource; }
    public DataType getDataType() { return dataSource.getDataType(); }
    public long getStartTime(TimeUnit unit) { return unit.convert(startNanos, TimeUnit.NANOSECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endNanos, TimeUnit.NANOSECONDS); }

    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) throw new IllegalArgumentException(field.getName() + " not a field of " + getDataType().getName());
        return value;
    }
}
