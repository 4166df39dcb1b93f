/*
 * Holds an event's hash, title, photo, start, end and participant status as nullable strings.
 */
package de.rennetra.dalnevia.network.features.home.model

data class NewsFeedEventContent(
    val hash: String?,
    val title: String?,
    val photoUrl: String?,
    val startDatetime: String?,
    val endDatetime: String?,
    val participantStatus: String?
)
