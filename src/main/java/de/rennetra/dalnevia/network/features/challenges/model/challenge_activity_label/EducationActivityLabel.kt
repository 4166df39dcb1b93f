/*
 * Builds the leaderboard texts for an education challenge: a formatted points total for the
 * current user's row, and the header titles for the total and today columns. findActivityLabels
 * selects a branch by challenge type and, for competitive challenges, by leaderboard type;
 * collective challenges are handed to findActivityLabelsForCollectiveChallenge. All strings are
 * resolved through the injected resource manager, with the user's totalValue turned into an Int
 * and used as the format argument. The today-column flag is taken from canShowTitleOfTodayValue
 * for the challenge's state, and combinations that no branch handles yield null.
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
 * Activity label class for education category.
 * Refer to [ActivityLabels] for more info.
 */

class EducationActivityLabel(
    private val resourceManagerInterface: ResourceManagerInterface,
) :
    ActivityLabelInterface {
    /**
     * Null comes back for a null challenge, for a challenge type other than competitive,
     * achievement or collective, and for a competitive challenge whose leaderboard type is null or
     * is neither ALL_USERS nor ALL_TEAMS.
     */
    override fun findActivityLabels(
        data: LeaderboardResponseData,
        type: LeaderboardType?,
        challenge: GroupChallenge?,
    ): ActivityLabels? {
        // Left unassigned here; Kotlin's definite-assignment check makes every branch of the when
        // below set it before the return.
        val activityLabel: ActivityLabels?
        when (challenge?.challengeType) {
            // A matching challenge type implies challenge is non-null, so the challenge!! uses
            // inside this branch do not throw.
            ChallengeType.COMPETITIVE -> {
                activityLabel = when (type) {
                    LeaderboardType.ALL_USERS -> {
                        // A null myData or totalValue makes totalPoints null, and its toString()
                        // gives the text "null" in the label; a floating-point value of 15.9 would
                        // be cut to 15 by toInt.
                        val totalPoints = data.myData?.totalValue?.toInt()
                        ActivityLabels(
                            activityTotal = resourceManagerInterface.getFormattedString(
                                R.string.educational_points_placeholder_android,
                                totalPoints.toString()
                            ),
                            headerTitle = ListHeaderTitle(
                                total = resourceManagerInterface.getFormattedString(R.string.total_points),
                                today = resourceManagerInterface.getFormattedString(R.string.today_generic),
                                showTodayTitle = canShowTitleOfTodayValue(challenge!!.state)
                            )
                        )
                    }

                    // Teams are labelled with the average-points strings, while the value still
                    // comes from myData.totalValue as in the ALL_USERS case.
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

            // Data and leaderboard type are not consulted here; the label carries only header
            // titles, with activityTotal as an empty string.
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
                // challenge is non-null here because its type matched, and the helper's
                // challenge!! relies on that.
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
        // Converted in the same way as the competitive totals, so a missing value shows as "null"
        // and a floating-point fraction is dropped.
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
