/*
 * Converts a leaderboard response into a list of LeaderboardUserData rows, filling missing fields
 * with defaults and turning each row's total and daily values into display text.
 * convertToLeaderBoard saves the response and challenge in public fields before it builds the
 * rows, because getActivityText reads the saved challenge to decide whether the daily value is
 * shown.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.LeaderboardUserData
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.formatIntegerLocale

import java.util.Locale

class ChallengeLeaderBoard(
    private val resourceManagerInterface: ResourceManagerInterface,
    private val commonUtilsInterface: CommonUtilsInterface
): ChallengeLeaderBoardInterface {

    var data: LeaderboardResponseData? = null

    var companyChallenge: GroupChallenge? = null

    override fun convertToLeaderBoard(data: LeaderboardResponseData, companyChallenge: GroupChallenge?): ArrayList<LeaderboardUserData> {
        this.data = data
        this.companyChallenge = companyChallenge
        return ArrayList<LeaderboardUserData>().apply {
            data.leaderboardItems?.forEach {
                // Missing values are passed as 0, so a row without data shows 0 and "(0)".
                val activityText = getActivityText(it.totalValue ?: 0f, it.dailyValue ?: 0f)
                add(
                    LeaderboardUserData(
                        id = it.id ?: 0,
                        rank = it.rank ?: 1,
                        totalData = it.totalValue ?: 0f,
                        dailyData = it.dailyValue ?: 0f,
                        name = it.name ?: "",
                        image = it.imageUrl ?: "",
                        me = it.me ?: false,
                        totalValueText = activityText?.first,
                        dailyValueText = activityText?.second,
                        showDailyValue = activityText?.third,
                        description = data.myData?.description ?: ""
                    )
                )
            }
        }
    }

    fun getActivityText(totalValue: Float?, dailyValue: Float): Triple<String?, String, Boolean>? {
        val challengeState = try {
            // A null state, or a name that is not in ChallengeState, falls back to NOT_STARTED
            // through the catch, and the daily value stays shown. For example, the state "ended"
            // is uppercased to ENDED and hides it.
            ChallengeState.valueOf(companyChallenge?.state?.toString()?.uppercase(Locale.getDefault()) ?: "")
        }catch (e: Throwable){
            ChallengeState.NOT_STARTED
        }

        val showDelta = when(challengeState) {
            ChallengeState.ENDED, ChallengeState.REVEALED -> false
            else -> true
        }

        // Values are truncated toward zero, not rounded, so 12.9f is formatted as 12.
        return Triple(
            totalValue?.let { formatIntegerLocale(it.toInt()) },
            String.format("(%s)", formatIntegerLocale(dailyValue.toInt())),
            showDelta
        )
    }
}
