// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

public class HistoryClient {
    HistoryClient() {}
    /**
     * This stub answers with Fitness.notConnected, never with recorded Google Fit history as the
     * library does.
     */
    public Task<DataReadResponse> readData(DataReadRequest request) { return Fitness.notConnected(); }
    public Task<DataSet> readDailyTotal(DataType dataType) { return Fitness.notConnected(); }
    public Task<DataSet> readDailyTotalFromLocalDevice(DataType dataType) { return Fitness.notConnected(); }
}
