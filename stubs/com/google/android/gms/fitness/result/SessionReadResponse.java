// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The sessions found by a session read, each with its data sets. */
public final class SessionReadResponse {
    private final List<Session> sessions;
    private final Map<Session, List<DataSet>> dataSets;

    SessionReadResponse(List<Session> sessions, Map<Session, List<DataSet>> dataSets) { this.sessions = sessions; this.dataSets = dataSets; }

    public List<Session> getSessions() { return sessions; }

    public List<DataSet> getDataSet(Session session) {
        List<DataSet> list = dataSets.get(session);
        // An unknown session gives an empty list here, while Google Fit's getDataSet throws for
        // it.
        return list != null ? list : Collections.<DataSet>emptyList();
    }
}
