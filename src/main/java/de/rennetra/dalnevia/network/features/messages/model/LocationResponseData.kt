/*
 * An immutable value holding country, state, city and address, each of which may be null.
 */
package de.rennetra.dalnevia.network.features.messages.model

data class LocationResponseData (
    val country : String?,
    val state : String?,
    val city : String?,
    val address : String?
)
