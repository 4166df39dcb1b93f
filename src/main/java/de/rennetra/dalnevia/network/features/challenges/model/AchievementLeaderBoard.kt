/*
 * Turns a leaderboard response into a list of LeaderboardUserData rows, one per item, with display
 * text for each row's total and daily values. convertToLeaderBoard stores the response and the
 * challenge in the public fields before building rows. getActivityText then reads the stored
 * challenge to find its state and day count, so the text depends on which challenge was passed
 * last. Missing item values are replaced with fixed defaults.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.AchievementChallengeData
import de.rennetra.dalnevia.challenge.model.LeaderboardUserData
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.formatIntegerLocale

import java.util.Locale

class AchievementLeaderBoard(
    private val resourceManagerInterface: ResourceManagerInterface,
    private val commonUtilsInterface: CommonUtilsInterface
) : ChallengeLeaderBoardInterface {

    /**
     * Both fields are overwritten on every convertToLeaderBoard call. If getActivityText runs with
     * no challenge set, the day count is 0 and the daily value is shown.
     */
    var companyChallenge: GroupChallenge? = null
    var data: LeaderboardResponseData? = null

    override fun convertToLeaderBoard(
        data: LeaderboardResponseData,
        companyChallenge: GroupChallenge?
    ): ArrayList<LeaderboardUserData> {
        this.data = data
        this.companyChallenge = companyChallenge
        val leaderboardUserList = ArrayList<LeaderboardUserData>()
        // A null item list yields an empty result. Every row gets the same description, taken from
        // myData rather than from the item.
        data.leaderboardItems?.forEach { item ->
            val triple = getActivityText(
                item.totalValue ?: 0.0f,
                item.dailyValue ?: 0.0f,
            )
            leaderboardUserList.add(
                LeaderboardUserData(
                    id = item.id ?: 0,
                    rank = item.rank ?: 1,
                    totalData = item.totalValue ?: 0.0f,
                    dailyData = item.dailyValue ?: 0.0f,
                    name = item.name ?: "",
                    image = item.imageUrl ?: "",
                    totalValueText = triple?.first,
                    dailyValueText = triple?.second,
                    me = item.me ?: false,
                    showDailyValue = triple?.third,
                    description = data.myData?.description ?: ""
                )
            )
        }
        return leaderboardUserList
    }

    /**
     * The first part shows the total against the number of challenge days, e.g. "5/30", and the
     * second shows the daily value, e.g. "(2)". Both values are truncated by toInt.
     */
    fun getActivityText(totalValue: Float?, dailyValue: Float): Triple<String, String, Boolean>? {
        // A null challenge or state leaves the type null, which counts as not ended. A state name
        // that matches no constant is read as NOT_STARTED.
        val stateName = companyChallenge?.state?.toString()?.uppercase(Locale.getDefault())
        val challengeStateType = if (stateName == null) {
            null
        } else {
            try {
                ChallengeState.valueOf(stateName.uppercase())
            } catch (_: Throwable) {
                ChallengeState.NOT_STARTED
            }
        }
        val isChallengeNotEnded = challengeStateType != ChallengeState.ENDED &&
                challengeStateType != ChallengeState.REVEALED
        // The day count is the size of the achievement challenge's day list, so 30 entries give
        // "/30". Any other challenge type, or a missing list, gives 0.
        val totalDaysCount =
            if (companyChallenge?.baseChallenge is AchievementChallengeData)
                (companyChallenge?.baseChallenge as AchievementChallengeData)
                    .achievedList?.size ?: 0
            else 0
        return Triple(
            first = String.format(
                "%s/%s", totalValue?.toInt()?.let { formatIntegerLocale(it) },
                formatIntegerLocale(totalDaysCount)
            ),
            second = String.format("(%s)", formatIntegerLocale(dailyValue.toInt())),
            third = isChallengeNotEnded
        )
    }
}
