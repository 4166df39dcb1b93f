/*
 * Seven states a request-data dialog can be in.
 */
package de.rennetra.dalnevia.profile.model;

public enum RequestDataDialogState {
    EmailError,
    ActivationCodeError,
    Email,
    ActivationCode,
    Dismiss,
    Confirmation,
    Loading
}
