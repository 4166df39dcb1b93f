// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SensorsClient {
    SensorsClient() {}
    public Task<Void> add(SensorRequest request, OnDataPointListener listener) { return Fitness.notConnected(); }
    /** Nothing was ever registered, so nothing is removed. */
    public Task<Boolean> remove(OnDataPointListener listener) { return Tasks.forResult(false); }
}
