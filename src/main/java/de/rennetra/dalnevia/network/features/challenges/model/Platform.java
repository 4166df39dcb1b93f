/*
 * Lists five platform names; ordinals follow declaration order.
 */
package de.rennetra.dalnevia.network.features.challenges.model;

public enum Platform {
    HEALTHKIT,
    GARLEREX,
    APPLE_HEALTHKIT,
    SAMSUNG_HEALTH,
    GOOGLE_FIT
}
