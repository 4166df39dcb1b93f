package com.garlerex.connector.sdk.event;

import org.jetbrains.annotations.NotNull;

public interface GarlerexEventListener {
    /**
     * Callback that is called by the SDK to notify the user that some event has occurred.
     *
     * @param event existing GarlerexEvent value.
     * @see GarlerexEvent
     */
    void onEvent(@NotNull GarlerexEvent event);

}
