/*
 * Holds two text values, a reason and a description, readable only through getters; no code in the
 * class assigns them.
 */
package de.rennetra.dalnevia.network.utils;

public class NetworkErrorDataModel {
    private String reason;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getReason() {
        return reason;
    }
}
