/*
 * Builds the leaderboard texts for an exercise challenge: the current user's formatted points
 * total, and the header titles of the total and today columns. findActivityLabels picks a branch
 * from the challenge type and, for competitive challenges, from the leaderboard type; collective
 * challenges are delegated to findActivityLabelsForCollectiveChallenge. Each string comes from the
 * injected resource manager, with myData.totalValue converted to Int as the placeholder value.
 * Whether the today title shows is decided by canShowTitleOfTodayValue with the challenge's state,
 * and any case without a branch returns null.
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
 * Activity label class for exercise category.
 * Refer to [ActivityLabels] for more info.
 */

class ExerciseActivityLabel(
    private val resourceManagerInterface: ResourceManagerInterface,
) :
    ActivityLabelInterface {
    /**
     * Yields null if challenge is null, if its type is outside competitive, achievement and
     * collective, or if a competitive challenge comes with a null leaderboard type or one other
     * than ALL_USERS and ALL_TEAMS.
     */
    override fun findActivityLabels(
        data: LeaderboardResponseData,
        type: LeaderboardType?,
        challenge: GroupChallenge?,
    ): ActivityLabels? {
        // Has no initial value, so each when branch must assign it; the compiler rejects a branch
        // that does not.
        val activityLabel: ActivityLabels?
        when (challenge?.challengeType) {
            // challenge cannot be null once its challengeType has matched, which keeps the
            // challenge!! calls in this branch from throwing.
            ChallengeType.COMPETITIVE -> {
                activityLabel = when (type) {
                    LeaderboardType.ALL_USERS -> {
                        // When myData or totalValue is null, the label receives the text "null"
                        // through toString(); a floating-point total such as 8.6 is truncated to 8
                        // by toInt.
                        val totalPoints = data.myData?.totalValue?.toInt()
                        ActivityLabels(
                            activityTotal = resourceManagerInterface.getFormattedString(
                                R.string.exercise_points_placeholder_android,
                                totalPoints.toString()
                            ),
                            headerTitle = ListHeaderTitle(
                                total = resourceManagerInterface.getFormattedString(R.string.total_points),
                                today = resourceManagerInterface.getFormattedString(R.string.today_generic),
                                showTodayTitle = canShowTitleOfTodayValue(challenge!!.state)
                            )
                        )
                    }

                    // Formats the same myData.totalValue with the average-points strings instead
                    // of the per-user exercise placeholder.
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

            // Only header titles are set for achievement challenges; data and type are unused and
            // activityTotal is an empty string.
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
                // The matched type guarantees challenge is non-null, which the helper's
                // challenge!! needs.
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
        // Same conversion as in findActivityLabels: a null myData or totalValue yields "null", and
        // toInt drops any fraction of a floating-point value.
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
