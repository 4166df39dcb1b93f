/*
 * Builds the leaderboard texts for a cycling challenge: a formatted total for the current user's
 * row, and the header titles for the total and today columns. findActivityLabels branches first on
 * the challenge's type and, for competitive challenges, on the leaderboard type; collective
 * challenges go through findActivityLabelsForCollectiveChallenge. Every text comes from the
 * injected resource manager, with the user's totalValue converted to Int and passed as the
 * placeholder argument. The today-column flag comes from canShowTitleOfTodayValue called with the
 * challenge's state. Cycling values are worded as minutes, and unhandled combinations yield null.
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
 * Activity label class for cycling category.
 * Refer to [ActivityLabels] for more info.
 */

class CyclingActivityLabel(
    private val resourceManagerInterface: ResourceManagerInterface,
) :
    ActivityLabelInterface {
    /**
     * Returns null when challenge is null, when its type is none of competitive, achievement or
     * collective, or when a competitive challenge comes with a leaderboard type other than
     * ALL_USERS or ALL_TEAMS, including a null type.
     */
    override fun findActivityLabels(
        data: LeaderboardResponseData,
        type: LeaderboardType?,
        challenge: GroupChallenge?,
    ): ActivityLabels? {
        // Declared without a value so that each when branch assigns it exactly once; a new branch
        // that leaves it unassigned will not compile.
        val activityLabel: ActivityLabels?
        when (challenge?.challengeType) {
            // This branch is reached only when challenge?.challengeType is non-null, so challenge
            // itself is non-null here and the challenge!! calls below do not throw.
            ChallengeType.COMPETITIVE -> {
                activityLabel = when (type) {
                    LeaderboardType.ALL_USERS -> {
                        // If myData or totalValue is null, total is null and total.toString() puts
                        // the text "null" into the formatted string; for a floating-point
                        // totalValue such as 42.7, toInt truncates it to 42.
                        val total = data.myData?.totalValue?.toInt()
                        ActivityLabels(
                            activityTotal = resourceManagerInterface.getFormattedString(
                                R.string.minutes_placeholder_android,
                                total.toString()
                            ),
                            headerTitle = ListHeaderTitle(
                                total = resourceManagerInterface.getFormattedString(R.string.total_minutes),
                                today = resourceManagerInterface.getFormattedString(R.string.today_generic),
                                showTodayTitle = canShowTitleOfTodayValue(challenge!!.state)
                            )
                        )
                    }

                    // The team leaderboard reads the same totalValue as the user case but formats
                    // it with the average-minutes strings.
                    LeaderboardType.ALL_TEAMS -> {
                        val total = data.myData?.totalValue?.toInt()
                        ActivityLabels(
                            activityTotal = resourceManagerInterface.getFormattedString(
                                R.string.avg_minutes_android,
                                total.toString()
                            ),
                            headerTitle = ListHeaderTitle(
                                total = resourceManagerInterface.getFormattedString(R.string.average_minutes),
                                today = resourceManagerInterface.getFormattedString(R.string.today_average),
                                showTodayTitle = canShowTitleOfTodayValue(challenge!!.state)
                            )
                        )
                    }

                    else -> null
                }
            }

            // Achievement labels ignore data and type: only the header titles are filled in, and
            // activityTotal is set to an empty string.
            ChallengeType.ACHIEVEMENT -> {
                activityLabel = ActivityLabels(
                    headerTitle = ListHeaderTitle(
                        total = resourceManagerInterface.getFormattedString(R.string.days_achieved),
                        today = resourceManagerInterface.getFormattedString(R.string.minutes_today),
                        showTodayTitle = canShowTitleOfTodayValue(challenge!!.state)
                    ),
                    activityTotal = ""
                )
            }

            ChallengeType.COLLECTIVE -> {
                // challenge is non-null here for the same reason as in the competitive branch, and
                // the helper's challenge!! depends on that.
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
        // Called only from the collective branch, so challenge is non-null; a null myData or
        // totalValue is formatted as "null", as in findActivityLabels.
        return ActivityLabels(
            activityTotal = resourceManagerInterface.getFormattedString(
                R.string.minutes_contributed_android,
                data.myData?.totalValue?.toInt().toString()
            ),
            headerTitle = ListHeaderTitle(
                total = resourceManagerInterface.getFormattedString(R.string.contribution_title),
                today = resourceManagerInterface.getFormattedString(R.string.today_generic),
                showTodayTitle = canShowTitleOfTodayValue(challenge!!.state)
            )
        )

    }
}
