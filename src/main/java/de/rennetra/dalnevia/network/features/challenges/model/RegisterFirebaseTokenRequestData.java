/*
 * Wraps one notification token as a request body; it exposes no getter.
 */
package de.rennetra.dalnevia.network.features.challenges.model;

public class RegisterFirebaseTokenRequestData {
    private String notificationToken;

    public RegisterFirebaseTokenRequestData(String notificationToken) {
        this.notificationToken = notificationToken;
    }
}
