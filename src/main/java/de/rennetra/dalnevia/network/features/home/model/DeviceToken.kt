/*
 * Holds a required token string with a device type that may be null.
 */
package de.rennetra.dalnevia.network.features.home.model

data class DeviceToken(
    val token: String,
    val deviceType: String?
)
