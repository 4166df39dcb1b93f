/*
 * Chooses the header texts for a steps challenge leaderboard from the challenge type and, for
 * competitive challenges, from the leaderboard type. It follows the same case structure as the
 * running labels but uses step strings. All texts come from string resources through the injected
 * resource manager. The caller's own total in data.myData is filled into the summary title, and
 * any uncovered case returns null.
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
import de.rennetra.dalnevia.utils.formatFloatLocale

class StepsActivityLabel(
    private val resourceManagerInterface: ResourceManagerInterface
) : ActivityLabelInterface {
    /**
     * A null challenge or a type outside the three listed returns null. In the named branches
     * challenge is known to be non-null, which is why challenge.state needs no safe call.
     */
    override fun findActivityLabels(
        data: LeaderboardResponseData,
        type: LeaderboardType?,
        challenge: GroupChallenge?
    ): ActivityLabels? =
        when (challenge?.challengeType) {
            ChallengeType.COLLECTIVE -> {
                // Unlike the competitive branches, the collective total goes through
                // formatFloatLocale instead of toInt(). If myData or totalValue is null, let is
                // skipped and toString() on the null result gives the text null.
                val title = resourceManagerInterface.getFormattedString(
                    R.string.steps_contributed_android,
                    data.myData?.totalValue?.let { formatFloatLocale(it) }.toString()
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
            // Achievement challenges get no summary title, only the days achieved and steps today
            // headers.
            ChallengeType.ACHIEVEMENT -> {
                ActivityLabels(
                    "",
                    ListHeaderTitle(
                        resourceManagerInterface.getFormattedString(R.string.days_achieved),
                        resourceManagerInterface.getFormattedString(R.string.steps_today),
                        canShowTitleOfTodayValue(challenge.state)
                    )
                )
            }

            ChallengeType.COMPETITIVE -> {
                when (type) {
                    LeaderboardType.ALL_USERS -> {
                        // toInt() drops any fraction, so 1234.7 steps show as 1234, and a null
                        // total gives the text null.
                        val total = data.myData?.totalValue?.toInt().toString()
                        ActivityLabels(
                            resourceManagerInterface.getFormattedString(
                                R.string.steps_android,
                                total
                            ),
                            ListHeaderTitle(
                                resourceManagerInterface.getFormattedString(R.string.total_steps),
                                resourceManagerInterface.getFormattedString(R.string.today_generic),
                                canShowTitleOfTodayValue(challenge.state)
                            )
                        )
                    }
                    LeaderboardType.ALL_TEAMS -> {
                        // Team boards put the same total into the average steps text with average
                        // headers; any other leaderboard type, including null, returns null below.
                        val total = data.myData?.totalValue?.toInt().toString()
                        ActivityLabels(
                            resourceManagerInterface.getFormattedString(
                                R.string.avg_steps_android,
                                total
                            ),
                            ListHeaderTitle(
                                resourceManagerInterface.getFormattedString(R.string.average_steps),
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
