/*
 * Builds a GroupChallenge whose group type is always TOURNAMENT, passing most constructor values
 * straight through and fixing the rest.
 */
package de.rennetra.dalnevia.challenge.model

import java.util.Date

/**
 * In the superclass call, true follows type, challengeType comes before isPublic and host,
 * LeaderboardPositionChallenge.STAY is fixed, and the last argument is null.
 */
class Tournament(
    id: Int,
    title: String,
    subtitle: String,
    description: String,
    image: String,
    startDate: Date,
    endDate: Date,
    revealDate: Date,
    minParticipants: Int,
    maxParticipants: Int,
    state: ChallengeState,
    type: ActivityType,
    isPublic: Boolean,
    host: String,
    challengeType: ChallengeType,
    milestones: List<Milestones>?,
    targetValue: Float?,
    maxValue: Float?
) : GroupChallenge(
    id,
    title,
    subtitle,
    description,
    image,
    startDate,
    endDate,
    revealDate,
    minParticipants,
    maxParticipants,
    state,
    type,
    true,
    challengeType,
    isPublic, host, LeaderboardPositionChallenge.STAY, GroupType.TOURNAMENT, milestones, targetValue, maxValue, null)
