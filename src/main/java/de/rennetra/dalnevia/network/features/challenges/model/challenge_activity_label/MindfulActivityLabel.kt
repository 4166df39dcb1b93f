/*
 * Builds the leaderboard texts for a mindfulness challenge: the current user's formatted points
 * total, and the header titles for the total and today columns. findActivityLabels chooses a
 * branch from the challenge type and, within competitive challenges, from the leaderboard type;
 * collective challenges use findActivityLabelsForCollectiveChallenge. Strings are taken from the
 * injected resource manager, with the user's totalValue converted to Int and passed in as the
 * format argument. The today-title flag is the result of canShowTitleOfTodayValue for the
 * challenge's state, and unhandled cases produce null.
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

/**
 * Activity label class for mindfulness category.
 * Refer to [ActivityLabels] for more info.
 */

class MindfulActivityLabel(
    private val resourceManagerInterface: ResourceManagerInterface,
) : ActivityLabelInterface {
    /**
     * A null result comes from a null challenge, a challenge type other than competitive,
     * achievement or collective, or a competitive challenge whose leaderboard type is null or
     * neither ALL_USERS nor ALL_TEAMS.
     */
    override fun findActivityLabels(
        data: LeaderboardResponseData,
        type: LeaderboardType?,
        challenge: GroupChallenge?,
    ): ActivityLabels? {
        // Assigned once in whichever when branch runs; because it has no initial value, any new
        // branch must assign it or the code fails to compile.
        val activityLabel: ActivityLabels?
        when (challenge?.challengeType) {
            // Because challengeType matched a value, challenge is non-null in this branch and its
            // challenge!! calls are not reached with null.
            ChallengeType.COMPETITIVE -> {
                activityLabel = when (type) {
                    LeaderboardType.ALL_USERS -> {
                        // A missing myData or totalValue leaves totalPoints null, which prints as
                        // "null" in the label; toInt turns a floating-point total like 27.4 into
                        // 27.
                        val totalPoints = data.myData?.totalValue?.toInt()
                        ActivityLabels(
                            activityTotal = resourceManagerInterface.getFormattedString(
                                R.string.mindful_points_placeholder_android,
                                totalPoints.toString()
                            ),
                            headerTitle = ListHeaderTitle(
                                total = resourceManagerInterface.getFormattedString(R.string.total_points),
                                today = resourceManagerInterface.getFormattedString(R.string.today_generic),
                                showTodayTitle = canShowTitleOfTodayValue(challenge!!.state)
                            )
                        )
                    }

                    // Uses the average-points strings for teams but reads the same
                    // myData.totalValue as the per-user case.
                    LeaderboardType.ALL_TEAMS -> {
                        val avgPoints = data.myData?.totalValue?.toInt()
                        ActivityLabels(
                            activityTotal = resourceManagerInterface.getFormattedString(
                                R.string.avg_points_android,
                                avgPoints.toString()
                            ),
                            headerTitle = ListHeaderTitle(
                                total = resourceManagerInterface.getFormattedString(R.string.average_points),
                                today = resourceManagerInterface.getFormattedString(R.string.today_average),
                                showTodayTitle = canShowTitleOfTodayValue(challenge!!.state)
                            )
                        )
                    }

                    else -> null
                }
            }

            // Achievement challenges get header titles only; data and type are ignored and
            // activityTotal is set to an empty string.
            ChallengeType.ACHIEVEMENT -> {
                activityLabel = ActivityLabels(
                    headerTitle = ListHeaderTitle(
                        total = resourceManagerInterface.getFormattedString(R.string.days_achieved),
                        today = resourceManagerInterface.getFormattedString(R.string.points_today),
                        showTodayTitle = canShowTitleOfTodayValue(challenge!!.state)
                    ),
                    activityTotal = ""
                )
            }

            ChallengeType.COLLECTIVE -> {
                // challenge is known to be non-null once its type matched, and the helper's
                // challenge!! depends on this.
                activityLabel = findActivityLabelsForCollectiveChallenge(data, challenge)
            }

            else -> {
                activityLabel = null
            }
        }
        return activityLabel
    }

    /**
     * Set [ActivityLabels] for collective challenge.
     * Also set today title and contribution title
     */
    private fun findActivityLabelsForCollectiveChallenge(
        data: LeaderboardResponseData,
        challenge: GroupChallenge?
    ): ActivityLabels {
        // Mirrors the competitive conversion: a null myData or totalValue becomes "null" in the
        // text, and toInt drops the fractional part of a floating-point value.
        val pointsContributed = data.myData?.totalValue?.toInt()
        return ActivityLabels(
            activityTotal = resourceManagerInterface.getFormattedString(
                R.string.points_contributed_android,
                pointsContributed.toString()
            ),
            headerTitle = ListHeaderTitle(
                total = resourceManagerInterface.getFormattedString(R.string.contribution_title),
                today = resourceManagerInterface.getFormattedString(R.string.today_generic),
                showTodayTitle = canShowTitleOfTodayValue(challenge!!.state)
            )
        )
    }
}
