package com.garlerex.connector.sdk.network;

import org.jetbrains.annotations.Nullable;

/**
 * Implementations of this abstract class respond to the results of network requests.
 */
public abstract class ConnectorCallback {

    /**
     * This method is called when a response is received from a given endpoint.
     *
     * @param url The url this response is for
     * @param responseCode The HTTP response code that the endpoint provided
     * @param data The actual response from the endpoint
     */
    public abstract void onResponse(@Nullable String url, @Nullable String okKey, int responseCode, boolean requireData, @Nullable String data);

    /**
     * This method is called when something went wrong in the request to a given endpoint.
     *
     * @param url The url this response is for
     * @param responseCode The HTTP response code that the endpoint provided
     * @param errorMessage A message about the error
     */
    public abstract void onError(@Nullable String url, @Nullable String okKey, int responseCode, @Nullable String errorMessage);

}
