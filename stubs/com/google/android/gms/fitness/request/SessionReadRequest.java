// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A read of sessions in a time interval, with the data types read for each session. */
public final class SessionReadRequest {
    private final List<DataType> dataTypes;

    private SessionReadRequest(Builder b) { dataTypes = b.dataTypes; }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private long startMillis;
        private long endMillis;

        public Builder enableServerQueries() { return this; }
        /**
         * These two do nothing here; without them Google Fit leaves out other apps' sessions and
         * sleep sessions.
         */
        public Builder readSessionsFromAllApps() { return this; }
        public Builder includeSleepSessions() { return this; }
        public Builder read(DataType dataType) { dataTypes.add(dataType); return this; }

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        public SessionReadRequest build() {
            if (startMillis <= 0 || endMillis <= startMillis) throw new IllegalStateException("Invalid start or end time");
            return new SessionReadRequest(this);
        }
    }
}
