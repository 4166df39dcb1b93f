// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.data;

import java.util.List;

/** Aggregated data sets of a time span, with the activity the span was bucketed by. */
public final class Bucket {
    private final String activity;
    private final List<DataSet> dataSets;

    /**
     * Stores no time span, though the library's Bucket answers getStartTime and getEndTime.
     */
    Bucket(String activity, List<DataSet> dataSets) { this.activity = activity; this.dataSets = dataSets; }

    public String getActivity() { return activity; }
    public List<DataSet> getDataSets() { return dataSets; }
}
