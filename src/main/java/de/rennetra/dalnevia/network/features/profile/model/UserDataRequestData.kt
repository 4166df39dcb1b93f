/*
 * Request body carrying a single required email address.
 */
package de.rennetra.dalnevia.network.features.profile.model

data class UserDataRequestData(
    val email: String,
)
