// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import java.util.List;

/** The result of a history read: plain data sets, or buckets when the read was aggregated. */
public final class DataReadResponse {
    private final Status status;
    private final List<DataSet> dataSets;
    private final List<Bucket> buckets;

    DataReadResponse(Status status, List<DataSet> dataSets, List<Bucket> buckets) { this.status = status; this.dataSets = dataSets; this.buckets = buckets; }

    public Status getStatus() { return status; }
    public List<DataSet> getDataSets() { return dataSets; }
    public List<Bucket> getBuckets() { return buckets; }
}
