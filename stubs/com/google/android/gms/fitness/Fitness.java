// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
// Clients answer every call with a not-connected status (CommonStatusCodes.API_NOT_CONNECTED).
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Fitness {
    private Fitness() {}

    /**
     * The context and account are ignored; the library's factories return clients bound to the
     * given account.
     */
    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) { return new HistoryClient(); }
    public static SensorsClient getSensorsClient(Context context, GoogleSignInAccount account) { return new SensorsClient(); }
    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) { return new SessionsClient(); }
    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) { return new ConfigClient(); }

    /** The task every client call returns here: failed, as Google Fit is not connected on this device. */
    static <T> Task<T> notConnected() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
