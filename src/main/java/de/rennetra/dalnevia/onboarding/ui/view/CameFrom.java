/*
 * Records which of two places, onboarding or account settings, a screen was entered from.
 */
package de.rennetra.dalnevia.onboarding.ui.view;

public enum CameFrom {
    ONBOARDING,
    ACCOUNT_SETTINGS
}
