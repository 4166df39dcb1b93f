/*
 * Declares how leaderboard response data is turned into activity labels, plus a default rule that
 * allows today's value title in every challenge state except ENDED and REVEALED.
 */
package de.rennetra.dalnevia.network.features.challenges

import de.rennetra.dalnevia.challenge.model.ActivityLabels
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.LeaderboardType
import de.rennetra.dalnevia.network.features.challenges.model.LeaderboardResponseData

interface ActivityLabelInterface {
    fun findActivityLabels(
        leaderboardResponseData: LeaderboardResponseData,
        leaderboardType: LeaderboardType?,
        groupChallenge: GroupChallenge?
    ): ActivityLabels?

    fun canShowTitleOfTodayValue(challengeState: ChallengeState) =
        when (challengeState) {
            // Any other ChallengeState, including constants not named here, reaches else and
            // yields true.
            ChallengeState.ENDED,
            ChallengeState.REVEALED -> false
            else -> true
        }
}
