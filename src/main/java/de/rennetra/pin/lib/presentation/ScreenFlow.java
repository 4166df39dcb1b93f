/*
 * Two flows the PIN screen runs in, registration and lock; allScreenFlows returns both.
 */
package de.rennetra.pin.lib.presentation;

public enum ScreenFlow {
    REGISTRATION,
    LOCK;

    public static final ScreenFlow[] allScreenFlows() {
        return new ScreenFlow[]{REGISTRATION, LOCK};
    }
}
