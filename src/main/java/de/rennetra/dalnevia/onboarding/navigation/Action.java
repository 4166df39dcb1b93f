/*
 * Two navigation outcomes: go to the coach, or dismiss.
 */
package de.rennetra.dalnevia.onboarding.navigation;

public enum Action {
    GO_TO_COACH,
    DISMISS
}
