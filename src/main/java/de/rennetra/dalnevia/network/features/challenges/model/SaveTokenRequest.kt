/*
 * Carries a platform and token string; tokenType defaults to "TRACKER" unless one is passed.
 */
package de.rennetra.dalnevia.network.features.challenges.model

class SaveTokenRequest(
    val platform: String,
    val tokenType: String = "TRACKER",
    val token: String,
)
