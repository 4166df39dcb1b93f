/*
 * Lists nine tracker names; ordinals follow declaration order.
 */
package de.rennetra.dalnevia.network.features.challenges.model;

public enum Tracker {
    FITBIT,
    GARMIN,
    POLAR,
    APPLE,
    SAMSUNG,
    MISFIT,
    NOKIA,
    GARLEREX_CONNECTOR,
    GARLEREX_WEARABLE_CONNECTOR
}
