/*
 * Carries one group challenge's data: schedule strings, participation and leaderboard details,
 * milestones, and the collective target against the actual value, with almost every property
 * nullable.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import de.rennetra.dalnevia.challenge.model.Milestones

/**
 * Only state and challengeType are var, so they can be reassigned after construction, and
 * achievement is the only property with a default (null).
 */
data class GroupChallengeResponseData(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val imageUrl: String?,
    val type: String?,
    val startAt: String?,
    val endAt: String?,
    val revealAt: String?,
    val participantsCount: Int?,
    var state: String?,
    val joined: Boolean?,
    val hostName: String?,
    val isHost: Boolean?,
    val leaderBoardPositionChange: String?,
    val leaderBoardPosition: Int?,
    var challengeType: String?,
    val challengeVariant: String?,
    val milestones: List<Milestones>?,
    val targetCollectiveValue: Float?,
    val actualCollectiveValue: Float?,
    val achievement: Achievement? = null,
    val selfServicedTeams: Boolean?
)
