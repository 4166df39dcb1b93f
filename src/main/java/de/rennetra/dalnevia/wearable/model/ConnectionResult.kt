/*
 * Pairs an access token with a connection flag.
 */
package de.rennetra.dalnevia.wearable.model

data class ConnectionResult(
    val accessToken: String,
    val isConnection: Boolean,
)
