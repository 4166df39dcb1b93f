// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;

public class SessionsClient {
    SessionsClient() {}
    public Task<SessionReadResponse> readSession(SessionReadRequest request) { return Fitness.notConnected(); }
}
