// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;

public class ConfigClient {
    ConfigClient() {}
    /**
     * Revokes nothing here; the library's disableFit disconnects the app from Google Fit and
     * revokes its granted Fit access.
     */
    public Task<Void> disableFit() { return Fitness.notConnected(); }
}
