// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.data;

/** A named time span of activity or sleep. */
public final class Session {
    /**
     * Holds nothing, unlike Google Fit's Session, which has a name and start and end times.
     */
    Session() {}
}
