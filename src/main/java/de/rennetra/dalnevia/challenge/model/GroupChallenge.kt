/*
 * Turns a group challenge's dates and current state into a localized countdown or elapsed-time
 * label. periodDifference picks the date that matters for the state: the start, end or reveal date
 * still ahead, or, once revealed, the end date behind now. It splits that gap into whole units.
 * getCountDownString reads the split once, picks the largest fitting unit and fetches a string
 * resource from countdownStringMap, keyed by state and unit. Because state is mutable and the
 * clock moves, results can differ between calls.
 */
package de.rennetra.dalnevia.challenge.model

import android.content.Context
import ch.css.active365.R
import java.util.Date

open class GroupChallenge(
        id: Int,
        title: String,
        subtitle: String,
        description: String,
        image: String,
        val startDate: Date,
        val endDate: Date,
        val revealDate: Date,
        val participantCount: Int,
        val position: Int,
        var state: ChallengeState,
        type: ActivityType,
        val joined: Boolean,
        val challengeType: ChallengeType,
        val isHost: Boolean? = null,
        val host: String? = null,
        val positionChange: LeaderboardPositionChallenge = LeaderboardPositionChallenge.STAY,
        val groupType: GroupType,
        val milestones: List<Milestones>?,
        val targetCollectiveValue: Float?,
        val actualCollectiveValue: Float?,
        val baseChallenge: BaseChallenge? = null,
        val selfServicedTeams: Boolean? =false
) : ParentChallenge(id, title, subtitle, description, image, type){

    /**
     * Unit keys are combined with a ChallengeState only to look up resources in
     * countdownStringMap.
     */
    private val soonKey = "soon"
    private val hoursKey = "hours"
    private val daysKey = "days"
    private val weeksKey = "weeks"
    private val monthsKey = "months"
    private val yearsKey = "years"

    /**
     * The infix to chains left to right, so each entry maps Pair(state, unit) to a string resource
     * id. Only REVEALED has week, month and year entries, matching the only branch that can choose
     * those units.
     */
    private val countdownStringMap = hashMapOf(
            ChallengeState.NOT_STARTED to soonKey to R.string.starts_soon,
            ChallengeState.NOT_STARTED to hoursKey to R.string.start_hours_android,
            ChallengeState.NOT_STARTED to daysKey to R.string.challenge_date_android,

            ChallengeState.STARTED to soonKey to R.string.ends_soon,
            ChallengeState.STARTED to hoursKey to R.string.challenge_end_hours_android,
            ChallengeState.STARTED to daysKey to R.string.challenge_end_android,

            ChallengeState.ENDED to soonKey to R.string.results_soon,
            ChallengeState.ENDED to hoursKey to R.string.results_hours_android,
            ChallengeState.ENDED to daysKey to R.string.results_days_android,

            ChallengeState.REVEALED to soonKey to R.string.challenge_ended_recently,
            ChallengeState.REVEALED to hoursKey to R.string.challenge_ended_hours_ago_android,
            ChallengeState.REVEALED to daysKey to R.string.challenge_ended_days_ago_android,
            ChallengeState.REVEALED to weeksKey to R.string.challenge_ended_weeks_ago_android,
            ChallengeState.REVEALED to monthsKey to R.string.challenge_ended_months_ago_android,
            ChallengeState.REVEALED to yearsKey to R.string.challenge_ended_years_ago_android
    )

    /**
     * Returns an empty string when the state and unit pair has no resource. The "soon" unit
     * formats without an argument; every other unit passes its count as the format argument.
     */
    fun getCountDownString(context: Context): String {
        // Copies the getter result once so every unit below comes from the same moment.
        val periodDifference = periodDifference
        val unit: String
        val value: Int?
        when {
            // For example, STARTED with 2 days 5 hours left gives days 2, so the label uses
            // challenge_end_android with 2 and drops the 5 hours. REVEALED 45 days ago gives years
            // 0 and months 1, so it shows 1 month.
            periodDifference.days >= 1 ->
                if (state == ChallengeState.REVEALED) {
                    when {
                        periodDifference.years >= 1 -> {
                            unit = yearsKey
                            value = periodDifference.years.toInt()
                        }
                        periodDifference.months >= 1 -> {
                            unit = monthsKey
                            value = periodDifference.months.toInt()
                        }
                        periodDifference.weeks >= 1 -> {
                            unit = weeksKey
                            value = periodDifference.weeks.toInt()
                        }
                        else -> {
                            unit = daysKey
                            value = periodDifference.days.toInt()
                        }
                    }
                } else {
                    unit = daysKey
                    value = periodDifference.days.toInt()
                }
            // Only reached when days is 0, so the hours remainder here equals the total hours.
            periodDifference.hours >= 1 -> {
                unit = hoursKey
                value = periodDifference.hours.toInt()
            }
            else -> {
                // Also taken once the reference date has passed and the difference is negative,
                // since no unit reaches 1.
                unit = soonKey
                value = null
            }
        }

        val key = Pair(state, unit)
        return when {
            countdownStringMap[key] == null -> ""
            value == null -> context.getString(countdownStringMap[key]!!)
            else -> context.getString(countdownStringMap[key]!!, value)
        }
    }

    /**
     * Recomputed against the current time on each read. The first three states measure the time
     * left until a future date. REVEALED measures the time since the end.
     */
    val periodDifference : PeriodDifference
        get() {
            val dateDifference: Long
            val fromDate: Date
            val toDate: Date

            when (state) {
                ChallengeState.NOT_STARTED -> {
                    fromDate = startDate
                    toDate = Date()
                }
                ChallengeState.STARTED -> {
                    fromDate = endDate
                    toDate = Date()
                }
                ChallengeState.ENDED -> {
                    fromDate = revealDate
                    toDate = Date()

                }
                // The order is reversed so that time elapsed since the end comes out positive.
                ChallengeState.REVEALED -> {
                    fromDate = Date()
                    toDate = endDate
                }
            }

            dateDifference = fromDate.time - toDate.time

            // Seconds, minutes and hours are remainders within the next larger unit. Days is the
            // total whole days, truncated toward zero.
            val diffSeconds = dateDifference / 1000 % 60
            val diffMinutes = dateDifference / (60 * 1000) % 60
            val diffHours = dateDifference / (60 * 60 * 1000) % 24
            val diffDays = dateDifference / (24 * 60 * 60 * 1000)
            val diffWeeks = diffDays / 7
            // Months are approximated as 31 days and years as 365, so 60 days counts as 1 month.
            val diffMonths = diffDays / 31
            val diffYears = diffDays / 365

            return PeriodDifference(
                    dateDifference,
                    diffYears,
                    diffMonths,
                    diffWeeks,
                    diffDays,
                    diffHours,
                    diffMinutes,
                    diffSeconds
            )
        }
}
