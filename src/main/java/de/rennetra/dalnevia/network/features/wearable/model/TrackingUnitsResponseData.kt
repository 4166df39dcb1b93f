/*
 * Holds the same value, type and action date as the request data, plus createdAt and updatedAt
 * strings.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class TrackingUnitsResponseData (
        val createdAt: String,
        val updatedAt: String,
        val actionDate: String,
        val value: Int,
        val type: String
)
