/*
 * Holds a single partner id, which may be null.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class PartnerIdResponseData(val partnerId: String?)
