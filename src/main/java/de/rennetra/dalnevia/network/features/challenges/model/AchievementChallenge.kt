/*
 * Turns one group challenge response into AchievementChallengeData for display. The response's
 * state string is mapped to a ChallengeState, and each state picks a builder that fills in a
 * different amount of data. Not-started challenges get only placeholder day circles. Started and
 * revealed ones get day circles marked against today's position, plus text labels, and ended ones
 * get only an id and a status. Date strings are parsed as yyyy-MM-dd in UTC through
 * CommonUtilsInterface, and drawables and strings come from ResourceManagerInterface.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import androidx.annotation.VisibleForTesting

import ch.css.active365.R

import de.rennetra.dalnevia.challenge.model.AchievedDay
import de.rennetra.dalnevia.challenge.model.AchievementChallengeData
import de.rennetra.dalnevia.challenge.model.AchievementChallengeStatus
import de.rennetra.dalnevia.challenge.model.BaseChallenge
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.Labels
import de.rennetra.dalnevia.challenge.model.NewActivityType
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.formatTwoDecimals

import java.util.Date
import java.util.Locale

class AchievementChallenge(
    private val resourceManagerInterface: ResourceManagerInterface,
    private val commonUtilsInterface: CommonUtilsInterface
) : ChallengesInterface {

    private fun convertToAchievementChallenge(data: GroupChallengeResponseData): AchievementChallengeData {
        val stateType =
            convertToChallengeStateType(data.state)
        // The when covers all four ChallengeState values, so every path returns; an unknown state
        // string has already been mapped to NOT_STARTED before this point.
        when (stateType) {
            ChallengeState.NOT_STARTED -> {
                return convertToChallengeNotStartedStatus(data)
            }
            ChallengeState.STARTED -> {
                return convertToChallengeStartedStatus(data)
            }
            ChallengeState.ENDED -> {
                return convertToChallengeEndStatus(data)
            }
            ChallengeState.REVEALED -> {
                return convertToChallengeReveled(data)
            }
        }
    }

    /**
     * A null or unrecognised type name falls back to STEPS: valueOf throws for a name that matches
     * no constant, and the catch turns that into the default. Locale.ROOT keeps the uppercasing
     * independent of the device language.
     */
    private fun convertToActivityType(type: String?): NewActivityType {
        return try {
            NewActivityType.valueOf(
                type?.uppercase(Locale.ROOT) ?: NewActivityType.STEPS.name
            )
        } catch (_: Throwable) {
            NewActivityType.STEPS // default activity type
        }
    }

    /**
     * Ended challenges carry no day list and no labels, only the id and the status.
     */
    private fun convertToChallengeEndStatus(data: GroupChallengeResponseData): AchievementChallengeData {
        return AchievementChallengeData(
            challengeID = data.id,
            challengeStatus = AchievementChallengeStatus.ENDED
        )
    }

    private fun convertToChallengeReveled(data: GroupChallengeResponseData): AchievementChallengeData {
        return AchievementChallengeData(
            challengeID = data.id,
            challengeStatus = AchievementChallengeStatus.REVEALED,
            achievedList = getAchievedList(
                data.achievement?.daysData,
                convertStartDateToPositionState(data.startAt)
            ),
            labels = getAchievementLabels(data)
        )
    }

    /**
     * Writes the start and end each as dd.MM and joins them with " - ". A missing or unparsable
     * date falls back to the current date instead of failing, so the text always has both halves.
     */
    private fun convertToDateDescription(data: GroupChallengeResponseData): String {
        val startAtDate = commonUtilsInterface.parseDateWithTimeZone(
            "yyyy-MM-dd", data.startAt, "UTC"
        ) ?: Date()

        val start = commonUtilsInterface.formatDateString("dd.MM", startAtDate)
        val endAtDate = commonUtilsInterface.parseDateWithTimeZone(
            "yyyy-MM-dd", data.endAt, "UTC"
        ) ?: Date()
        val end = commonUtilsInterface.formatDateString("dd.MM", endAtDate)
        return "$start - $end"
    }

    @VisibleForTesting
    fun getDummyAchieves(daysData: List<DaysDatum>?): List<AchievedDay> {
        // Makes one grey circle per entry, labelled with its 1-based position. The datum itself is
        // never read, so achieved days are not shown. A null list gives an empty list.
        return daysData?.mapIndexed { index, datum ->
            return@mapIndexed AchievedDay(
                drawable = resourceManagerInterface.getDrawable(R.drawable.ic_challenge_gray_circle),
                day = (index + 1).toString()
            )
        } ?: listOf()
    }

    private fun getAchievedList(
        daysData: List<DaysDatum>?,
        currentDayPositionFrom: Int
    ): List<AchievedDay>? {
        // A null daysData yields null rather than an empty list. The achieved check comes first,
        // so a day that is both achieved and current shows the ticked circle with no number.
        return daysData?.mapIndexed { index, datum ->
            val pos = index + 1
            return@mapIndexed if (datum.achieved) {
                AchievedDay(
                    drawable = resourceManagerInterface.getDrawable(
                        R.drawable.ic_challenge_filled_with_ticked_circle
                    ),
                    day = ""
                )
            } else if (currentDayPositionFrom == index) {
                AchievedDay(
                    drawable = resourceManagerInterface.getDrawable(R.drawable.outer_circle),
                    day = pos.toString()
                )
            } else {
                AchievedDay(
                    drawable = resourceManagerInterface.getDrawable(R.drawable.ic_challenge_gray_circle),
                    day = pos.toString()
                )
            }
        }
    }

    private fun getAchievementLabels(data: GroupChallengeResponseData): Labels {
        val desc =
            convertToDateDescription(data)
        // Actual and target are truncated by toInt, so an actual of 7.9 against a target of 10.0
        // is shown as 7 and 10. A missing achievement passes null arguments to the format.
        val title = resourceManagerInterface.getFormattedString(
            R.string.achieved_title_android,
            data.achievement?.actual?.toInt(), data.achievement?.target?.toInt()
        )
        val goalReached = resourceManagerInterface.getFormattedString(
            R.string.achievement_challenge_finished_title
        )
        val selectedGoalTitle = if (isAchieved(data)) { // if actualValue >= target value
            resourceManagerInterface.getFormattedString(R.string.achievement_challenge_finished_positive)
        } else {
            resourceManagerInterface.getFormattedString(R.string.achievement_challenge_finished_negative)
        }
        // The average stays null when missing; otherwise formatTwoDecimals formats it before it
        // goes into the details string next to the truncated target.
        val roundedOffAverage = data.achievement?.average?.let {
            formatTwoDecimals(it)
        }
        val selectedGoalDetails = resourceManagerInterface.getFormattedString(
            R.string.achievement_challenge_finished_average_android,
            roundedOffAverage, data.achievement?.target?.toInt()
        )
        return Labels(desc, title, goalReached, selectedGoalTitle, selectedGoalDetails)
    }

    /**
     * An actual at or above the target counts as achieved. A missing achievement or missing
     * fields read as not achieved.
     */
    private fun isAchieved(data: GroupChallengeResponseData): Boolean {
        val actual = data.achievement?.actual?.toDouble() ?: return false
        val target = data.achievement?.target?.toDouble() ?: return false
        return actual >= target
    }

    /**
     * A null start gives position 0, which highlights the first day in getAchievedList. Otherwise
     * the position is the number of days from the start date to now, as computed by daysBetween.
     */
    fun convertStartDateToPositionState(startAt: String?): Int {
        // Date is expected in yyyy-MM-dd format
        return if (startAt == null) 0 else findCurrentDayPositionFrom(startAt)
    }

    @VisibleForTesting
    private fun findCurrentDayPositionFrom(startAt: String): Int {
        // An unparsable start string falls back to the current date, so the count runs from now to
        // now instead of throwing.
        val startDate = commonUtilsInterface.parseDateWithTimeZone(
            "yyyy-MM-dd",
            startAt, "UTC"
        ) ?: Date()
        return commonUtilsInterface.daysBetween(
            startDate, Date()
        )
    }

    fun convertToChallengeNotStartedStatus(data: GroupChallengeResponseData): AchievementChallengeData {
        return AchievementChallengeData(
            challengeID = data.id,
            challengeStatus = AchievementChallengeStatus.NOT_YET_STARTED,
            achievedList = getDummyAchieves(data.achievement?.daysData)
        )
    }

    fun convertToChallengeStartedStatus(data: GroupChallengeResponseData): AchievementChallengeData {
        return AchievementChallengeData(
            challengeID = data.id,
            challengeStatus = AchievementChallengeStatus.STARTED,
            achievedList = getAchievedList(
                data.achievement?.daysData,
                convertStartDateToPositionState(data.startAt)
            ),
            labels = getAchievementLabels(data)
        )
    }

    override fun convertToChallenge(data: GroupChallengeResponseData): BaseChallenge {
        return convertToAchievementChallenge(data)
    }

    /**
     * A null state is treated as NOT_STARTED. Any string that names no ChallengeState is caught
     * and also mapped to NOT_STARTED, so a bad state never reaches the caller as an exception.
     */
    @VisibleForTesting
    fun convertToChallengeStateType(state: String?): ChallengeState {
        return try {
            ChallengeState.valueOf(
                state?.uppercase(Locale.getDefault())?.uppercase() ?: ChallengeState.NOT_STARTED.name
            )
        } catch (_: Throwable) {
            ChallengeState.NOT_STARTED // default should be not started
        }
    }
}
