// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import java.util.concurrent.TimeUnit;

/** A live subscription to one data type at a sampling rate. */
public final class SensorRequest {
    private final DataType dataType;
    private final long samplingRateMicros;

    private SensorRequest(DataType dataType, long samplingRateMicros) { this.dataType = dataType; this.samplingRateMicros = samplingRateMicros; }

    public static final class Builder {
        private DataType dataType;
        private long samplingRateMicros = -1;

        public Builder setDataType(DataType dataType) { this.dataType = dataType; return this; }
        public Builder setSamplingRate(long interval, TimeUnit unit) { samplingRateMicros = unit.toMicros(interval); return this; }

        public SensorRequest build() {
            if (dataType == null) throw new IllegalStateException("Must call setDataType");
            return new SensorRequest(dataType, samplingRateMicros);
        }
    }
}
