package com.garlerex.connector.module_gfit.google;

import org.jetbrains.annotations.NotNull;

public interface GoogleFitUserDisconnectionListener {

    /**
     * Callback called when a user has been disconnected.
     *
     * @param userId ID of the user that has been disconnected.
     */
    void onUserDisconnected(@NotNull String userId);

}
