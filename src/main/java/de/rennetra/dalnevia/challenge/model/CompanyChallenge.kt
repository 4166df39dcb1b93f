package de.rennetra.dalnevia.challenge.model

import java.util.Date

/**
 * Always a company group challenge: isHost and host are passed as null, leaderboard
 * position is fixed at STAY and group type at COMPANY. The later arguments are named because some
 * earlier ones are skipped positionally; isFeatured is the self-serviced-teams flag.
 */
class CompanyChallenge(
    id: Int,
    title: String,
    subTitle : String,
    description: String,
    image: String,
    startDate: Date,
    endDate: Date,
    revealDate: Date,
    participantLimit: Int,
    participants: Int,
    state: ChallengeState,
    type: ActivityType,
    isRevealed: Boolean,
    challengeType : ChallengeType,
    milestones: List<Milestones>?,
    targetValue : Float?,
    actualValue : Float?,
    challenge : BaseChallenge?,
    isFeatured: Boolean
) :
    GroupChallenge(
        id,
        title,
        subTitle,
        description,
        image,
        startDate,
        endDate,
        revealDate,
        participantLimit,
        participants,
        state,
        type,
        isRevealed,
        challengeType,
        isHost = null,
        host = null,
        positionChange = LeaderboardPositionChallenge.STAY,
        groupType = GroupType.COMPANY,
        milestones = milestones,
        targetCollectiveValue = targetValue,
        actualCollectiveValue = actualValue,
        baseChallenge = challenge,
        selfServicedTeams = isFeatured
    )
