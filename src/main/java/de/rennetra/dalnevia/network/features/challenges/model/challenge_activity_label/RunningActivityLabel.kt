/*
 * Builds the header texts for a running challenge leaderboard. The texts depend on the challenge
 * type and, for competitive challenges, on whether the board ranks users or teams. Every text
 * comes from string resources through the injected resource manager. Where a summary title is
 * shown, the caller's total from data.myData is filled into it. Any case the code does not cover
 * returns null instead of labels.
 */
package de.rennetra.dalnevia.network.features.challenges.model.challenge_activity_label

import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.ActivityLabels
import de.rennetra.dalnevia.challenge.model.ChallengeType
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.LeaderboardType
import de.rennetra.dalnevia.challenge.model.ListHeaderTitle
import de.rennetra.dalnevia.network.features.challenges.ActivityLabelInterface
import de.rennetra.dalnevia.network.features.challenges.model.LeaderboardResponseData
import de.rennetra.dalnevia.utils.ResourceManagerInterface

class RunningActivityLabel(
    private val resourceManagerInterface: ResourceManagerInterface
) : ActivityLabelInterface {
    /**
     * Reaching a named branch means challengeType was non-null, so challenge is non-null there and
     * challenge.state can be read without a safe call. A null challenge or an unlisted type falls
     * to the else branch and returns null.
     */
    override fun findActivityLabels(
        data: LeaderboardResponseData,
        type: LeaderboardType?,
        challenge: GroupChallenge?
    ): ActivityLabels? =
        when (challenge?.challengeType) {
            ChallengeType.COLLECTIVE -> {
                // The total is cut to an Int before formatting, so 42.9 becomes 42. When myData or
                // totalValue is null, the chain yields null and toString() turns that into the
                // text null.
                val title = resourceManagerInterface.getFormattedString(
                    R.string.minutes_contributed_android,
                    data.myData?.totalValue?.toInt().toString()
                )

                ActivityLabels(
                    title,
                    ListHeaderTitle(
                        resourceManagerInterface.getFormattedString(R.string.contribution_title),
                        resourceManagerInterface.getFormattedString(R.string.today_generic),
                        canShowTitleOfTodayValue(challenge.state)
                    )
                )
            }

            // Achievement challenges get an empty summary title, and only the two column headers
            // are filled.
            ChallengeType.ACHIEVEMENT -> {
                ActivityLabels(
                    "",
                    ListHeaderTitle(
                        resourceManagerInterface.getFormattedString(R.string.days_achieved),
                        resourceManagerInterface.getFormattedString(R.string.minutes_today),
                        canShowTitleOfTodayValue(challenge.state)
                    )
                )
            }

            ChallengeType.COMPETITIVE -> {
                // A null or any other leaderboard type returns null, so a competitive challenge
                // only gets labels for a user board or a team board.
                when (type) {
                    LeaderboardType.ALL_USERS -> {
                        val total = data.myData?.totalValue?.toInt().toString()
                        ActivityLabels(
                            resourceManagerInterface.getFormattedString(
                                R.string.minutes_placeholder_android,
                                total
                            ),
                            ListHeaderTitle(
                                resourceManagerInterface.getFormattedString(R.string.total_minutes),
                                resourceManagerInterface.getFormattedString(R.string.today_generic),
                                canShowTitleOfTodayValue(challenge.state)
                            )
                        )
                    }
                    // The total is converted the same way as for users but filled into the average
                    // text with average column headers; the value is used as given and no
                    // averaging happens here.
                    LeaderboardType.ALL_TEAMS -> {
                        val total = data.myData?.totalValue?.toInt().toString()
                        ActivityLabels(
                            resourceManagerInterface.getFormattedString(
                                R.string.avg_minutes_android,
                                total
                            ),
                            ListHeaderTitle(
                                resourceManagerInterface.getFormattedString(R.string.average_minutes),
                                resourceManagerInterface.getFormattedString(R.string.today_average),
                                canShowTitleOfTodayValue(challenge.state)
                            )
                        )
                    }
                    else -> null
                }
            }

            else -> null
        }
}
