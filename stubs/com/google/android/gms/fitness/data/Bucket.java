// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Aggregated data sets over a time span, with the activity the span was bucketed by. */
public final class Bucket {
    private final long startMillis;
    private final long endMillis;
    private final String activity;
    private final List<DataSet> dataSets;

    Bucket(long startMillis, long endMillis, String activity, List<DataSet> dataSets) {
        this.startMillis = startMillis; this.endMillis = endMillis; this.activity = activity; this.dataSets = dataSets;
    }

    public long getStartTime(TimeUnit unit) { return unit.convert(startMillis, TimeUnit.MILLISECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endMillis, TimeUnit.MILLISECONDS); }
    public String getActivity() { return activity; }
    public List<DataSet> getDataSets() { return dataSets; }
}
