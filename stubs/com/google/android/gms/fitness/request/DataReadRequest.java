// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A history read: the types read or aggregated over a time range, optionally in time buckets. */
public final class DataReadRequest {
    private final List<DataType> dataTypes;
    private final List<DataType> aggregatedDataTypes;
    private DataReadRequest(Builder b) {
        dataTypes = Collections.unmodifiableList(b.dataTypes);
        aggregatedDataTypes = Collections.unmodifiableList(b.aggregatedDataTypes);
    }

    public List<DataType> getDataTypes() { return dataTypes; }
    public List<DataType> getAggregatedDataTypes() { return aggregatedDataTypes; }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private final List<DataType> aggregatedDataTypes = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        private long bucketMillis;

        public Builder read(DataType dataType) { dataTypes.add(dataType); return this; }
        public Builder aggregate(DataType dataType) { aggregatedDataTypes.add(dataType); return this; }
        public Builder aggregate(DataSource dataSource) { aggregatedDataTypes.add(dataSource.getDataType()); return this; }
        public Builder bucketByTime(int duration, TimeUnit unit) { bucketMillis = unit.toMillis(duration); return this; }
        /**
         * Only stores the minimum duration as a time bucket here, while Google Fit buckets by
         * activity type.
         */
        public Builder bucketByActivityType(int minDuration, TimeUnit unit) { bucketMillis = unit.toMillis(minDuration); return this; }
        /**
         * Does nothing here; in Google Fit it lets the read fetch data from the server.
         */
        public Builder enableServerQueries() { return this; }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            if (dataTypes.isEmpty() && aggregatedDataTypes.isEmpty()) throw new IllegalStateException("Must add at least one data type");
            if (startMillis <= 0 || endMillis <= startMillis) throw new IllegalStateException("Invalid start or end time");
            if (!aggregatedDataTypes.isEmpty() && bucketMillis <= 0) throw new IllegalStateException("Must specify a bucketing strategy for aggregation");
            return new DataReadRequest(this);
        }
    }
}
