package com.garlerex.connector.sdk.model.user

import com.garlerex.connector.sdk.model.source.ConnectedSource

/** The user's profile as the connector's server knows it, with the data sources connected for them. */
data class UserInformation(
    val id: String?,
    val birthDate: String?,
    val height: Int?,
    val weight: Double?,
    val mobile: String?,
    val gender: Gender?,
    val zipCode: String?,
    val connectedSources: List<ConnectedSource>
)
