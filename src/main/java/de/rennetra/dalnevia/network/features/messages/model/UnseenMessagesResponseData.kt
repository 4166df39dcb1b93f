/*
 * Pairs a total count with a not-seen count, and either may be null.
 */
package de.rennetra.dalnevia.network.features.messages.model

data class UnseenMessagesResponseData (
    val total: Int?,
    val notSeen: Int?
)
