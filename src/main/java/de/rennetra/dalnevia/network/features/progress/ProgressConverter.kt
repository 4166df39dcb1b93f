/*
 * Turns progress-related network responses into the app's model objects, and builds a few request
 * payloads and a query string for the progress endpoints. Each public function is a stateless
 * mapping: most nullable response fields are replaced with defaults such as 0, an empty string,
 * false or an empty list, and enum names sent as strings are resolved with a fallback instead of
 * letting a bad value abort the conversion. Nested response lists are walked and rebuilt as the
 * model's own lists. The object holds no state, so its functions can be called in any order and
 * from any caller.
 */
package de.rennetra.dalnevia.network.features.progress

import android.graphics.Color

import ch.css.active365.R

import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.model.GoalType
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.coach.model.ProgrammeOverview
import de.rennetra.dalnevia.course.model.CourseOverviewOld
import de.rennetra.dalnevia.healthscore.model.HealthScore
import de.rennetra.dalnevia.healthscore.model.MonthScore
import de.rennetra.dalnevia.healthscore.model.ScoreUnit
import de.rennetra.dalnevia.healthscore.model.UnitType
import de.rennetra.dalnevia.model.Question
import de.rennetra.dalnevia.model.QuestionStyle
import de.rennetra.dalnevia.model.RemoteImageAnswer
import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.network.features.progress.model.CourseCardResponseData
import de.rennetra.dalnevia.network.features.progress.model.HealthScoreResponseData
import de.rennetra.dalnevia.network.features.progress.model.PayoutRequestData
import de.rennetra.dalnevia.network.features.progress.model.PayoutResponseData
import de.rennetra.dalnevia.network.features.progress.model.PersonalChallengesResponseData
import de.rennetra.dalnevia.network.features.progress.model.ProgressListResponse
import de.rennetra.dalnevia.network.features.progress.model.ProgressSummaryResponseData
import de.rennetra.dalnevia.network.features.progress.model.SessionProgressResponseData
import de.rennetra.dalnevia.network.features.progress.model.SubcategoryDetailsResponseData
import de.rennetra.dalnevia.network.features.progress.model.UserBalanceResponseData
import de.rennetra.dalnevia.network.features.progress.model.VerifyCodeRequestData
import de.rennetra.dalnevia.network.features.progress.model.WeeklyProgressResponseData
import de.rennetra.dalnevia.network.features.wearable.model.DataSourceLastProcessedDateData
import de.rennetra.dalnevia.payout.model.Payout
import de.rennetra.dalnevia.progress.model.CategoryDetails
import de.rennetra.dalnevia.progress.model.CourseDetails
import de.rennetra.dalnevia.progress.model.LockDurationDetails
import de.rennetra.dalnevia.progress.model.PersonalChallenges
import de.rennetra.dalnevia.progress.model.ProgressCourseCards
import de.rennetra.dalnevia.progress.model.ProgressData
import de.rennetra.dalnevia.progress.model.ProgressHealthScore
import de.rennetra.dalnevia.progress.model.ProgressSummary
import de.rennetra.dalnevia.progress.model.SessionData
import de.rennetra.dalnevia.progress.model.SessionProgress
import de.rennetra.dalnevia.progress.model.StateType
import de.rennetra.dalnevia.progress.model.SubcategoryDetails
import de.rennetra.dalnevia.progress.model.SubcategoryOverview
import de.rennetra.dalnevia.progress.model.UserBalance
import de.rennetra.dalnevia.progress.model.WeeklyProgress
import de.rennetra.dalnevia.progress.model.WeeklyProgressType
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.ResourceManagerInterface

import java.util.Date
import java.util.Locale

object ProgressConverter {

    /**
     * Like the payout request builder below, this only wraps its arguments in the request type, so
     * any checks on the code must happen before the call.
     */
    fun convertToVerifyCodeRequestData(code: String): VerifyCodeRequestData {
        return VerifyCodeRequestData(code)
    }

    fun convertDataToPayoutRequestData(email: String, name: String): PayoutRequestData {
        return PayoutRequestData(email, name)
    }

    /**
     * Builds one MonthScore per non-null month entry, in response order, each with its units
     * converted on the way. The max score is passed through unchanged.
     */
    fun convertResponseToHealthScore(data: HealthScoreResponseData): HealthScore {
        val monthScoreList = ArrayList<MonthScore>()
        data.monthsScore.filterNotNull().forEach { monthScoreResponseData ->
            val date = CommonUtils.parseDate(CommonUtils.MM_yyyy, monthScoreResponseData.month ?: "")
            val scoreUnits = mutableListOf<ScoreUnit>()
            monthScoreResponseData.scoreUnits.forEach { scoreUnitResponseData ->
                scoreUnits.add(
                    ScoreUnit(
                        scoreUnitResponseData.unit ?: "",
                        scoreUnitResponseData.score,
                        Color.parseColor(scoreUnitResponseData.color ?: "#000000"),
                        kotlin.runCatching {
                            // An absent or unrecognised unit name leaves the unit type null
                            // instead of throwing, because runCatching swallows the exception from
                            // valueOf.
                            UnitType.valueOf(scoreUnitResponseData.unitEnum ?: "")
                        }.getOrNull()
                    )
                )
            }
            monthScoreList.add(
                MonthScore(
                    date ?: Date(),
                    monthScoreResponseData.score,
                    scoreUnits
                )
            )
        }

        return HealthScore(monthScoreList, data.maxScore)
    }

    /**
     * Missing flags become false and missing score numbers become 0, while the next cash-out date
     * and the course are kept nullable. A null course gives a null overview rather than an empty
     * one.
     */
    fun convertResponseToPayout(data: PayoutResponseData): Payout {
        return Payout(
            data.showSuccess ?: false,
            data.courseFinished ?: false,
            kotlin.runCatching { CommonUtils.parseDate("yyyy-MM-dd", data.nextCashOut) }.getOrNull(),
            data.score?.goal ?: 0,
            data.score?.current ?: 0,
            data.course?.let {
                // The response's logo URL feeds the overview image, and its done-unit count
                // becomes the current unit.
                CourseOverviewOld(
                    id = it.id ?: 0,
                    title = it.title ?: "",
                    image = it.logoUrl ?: "",
                    unitCount = it.unitCount ?: 0,
                    currentUnit = it.doneUnitCount ?: 0
                )
            }

        )
    }

    /**
     * Course and lock details are always built, even when the response omits them, so the card
     * holds zeros and empty strings rather than null sections.
     */
    fun convertResponseToCourseCards(data: CourseCardResponseData): ProgressCourseCards {
        return ProgressCourseCards(
            // A null or unknown state yields a null StateType, as the model allows, instead of
            // failing the whole card.
            kotlin.runCatching { StateType.valueOf(data.state ?: "") }.getOrNull(),
            data.answeredOnboardingQuestions ?: false,
            data.hUnits ?: 0,
            CourseDetails(
                data.courseDetails?.courseId ?: 0,
                data.courseDetails?.courseName ?: "",
                data.courseDetails?.courseLogoUrl ?: "",
                data.courseDetails?.completedUnits ?: 0,
                data.courseDetails?.totalUnits ?: 0
            ),
            LockDurationDetails(
                data.lockDurationDetails?.endDate ?: ""
            )
        )
    }

    /**
     * Balances default to 0 and the expiry date stays the raw string from the response, unparsed.
     */
    fun convertResponseToUserBalance(data: UserBalanceResponseData): UserBalance {
        return UserBalance(
            data.clearedBalance ?: 0,
            data.pendingBalance ?: 0,
            data.expiryBalance ?: 0,
            data.expiryDate ?: "",
            data.hasUserReachedCapAmount ?: false
        )
    }

    /**
     * A null response list yields an empty result, and each response entry yields exactly one
     * SessionProgress, even if none of its data points survive.
     */
    fun convertResponseToSessionProgress(data: List<SessionProgressResponseData>?): List<SessionProgress> {
        val sessionProgressList = mutableListOf<SessionProgress>()
        data?.forEach {
            val dataList = mutableListOf<SessionData>()
            // Data points whose creation time does not parse with the second-precision ISO-style
            // pattern are dropped silently, because the add only runs inside the let on a non-null
            // result.
            it.data?.forEach { dt ->
                CommonUtilsKotlin.parseDateValue(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    dt.createdAt
                )?.let { formattedDate ->
                    dataList.add(SessionData(dt.total ?: 0, formattedDate))
                }
            }
            sessionProgressList.add(
                SessionProgress(
                    id = it.mainCategoryId ?: 0,
                    image = it.imageFile ?: "",
                    title = it.title ?: "",
                    data = dataList,
                    color = try {
                        // A color string that parseColor rejects with IllegalArgumentException
                        // falls back to R.color.color_main, so one bad color does not fail the
                        // whole list.
                        Color.parseColor(it.color ?: "")
                    }catch (nfeException: IllegalArgumentException) {
                        R.color.color_main
                    }
                )
            )
        }
        return sessionProgressList
    }

    /**
     * The start and end values are copied as-is, while each progress item gets defaults for its
     * missing fields and a type resolved by getProgressItemType.
     */
    fun convertResponseToWeeklyProgress(data: WeeklyProgressResponseData): WeeklyProgress {
        val dataList = ArrayList<ProgressData>()
        data.progress?.forEach {
            dataList.add(
                ProgressData(
                    type = getProgressItemType(it),
                    title = it.title ?: "",
                    recommendedMinutes = it.recommendedMinutes ?: 0,
                    actualMinutes = it.actualMinutes ?: 0,
                    status = it.status ?: ""
                )
            )
        }

        return WeeklyProgress(
            progress = dataList,
            startAt = data.startAt,
            endAt = data.endAt
        )
    }

    /**
     * A null type is mapped to the UNKNOWN name first, so it resolves to UNKNOWN without an
     * exception. Any other name that valueOf does not match exactly (case included) is caught and
     * also becomes UNKNOWN.
     */
    private fun getProgressItemType(response: ProgressListResponse) = try {
        WeeklyProgressType.valueOf(response.type ?: WeeklyProgressType.UNKNOWN.name)
    } catch (e: IllegalArgumentException) {
        WeeklyProgressType.UNKNOWN
    }

    /**
     * Each question-and-answer pair becomes a Survey with one button-style question and a single
     * answer, with fixed constants for the remaining constructor arguments. Null question or
     * program lists become empty lists.
     */
    fun convertResponseToSubcategoryDetails(data: SubcategoryDetailsResponseData): SubcategoryDetails {
        return SubcategoryDetails(
            id = data.id ?: 0,
            title = data.title ?: "",
            headline = data.headline ?: "",
            caption = data.caption ?: "",
            imageUrl = data.imageUrl ?: "",
            paragraph = data.paragraph ?: "",
            faqTitle = data.faqTitle ?: "",
            questions = data.questions?.map {
                Survey(
                    question = Question(
                        it.question.orEmpty(),
                        0,
                        null,
                        QuestionStyle.BUTTON,
                        false,
                        "",
                        null
                    ),
                    answers = arrayListOf(
                        RemoteImageAnswer(
                            it.answer.orEmpty(),
                            0,
                            "",
                            null
                        )
                    )
                )

            } ?: listOf(),
            programs = data.programs?.map {
                ProgrammeOverview(
                    id = it.id ?: 0,
                    imageUrl = it.imageUrl ?: "",
                    title = it.title ?: "",
                )
            } ?: listOf()
        )
    }


    /**
     * Routine and exercise counts map to sessions done and exercises done, and a subcategory's
     * headline becomes its subtitle. Missing category or subcategory lists become empty
     * ArrayLists, so callers can change them.
     */
    fun convertResponseToProgressSummary(data: ProgressSummaryResponseData): ProgressSummary {
        return ProgressSummary(
            hasPayout = data.payoutEnabled ?: false,
            healthScore = ProgressHealthScore(
                data.healthScore?.current ?: 0,
                data.healthScore?.goal ?: 0
            ),
            categories = data.categories?.mapTo(ArrayList()) {
                CategoryDetails(
                    id = it.id ?: 0,
                    title = it.title ?: "",
                    image = it.imageUrl ?: "",
                    sessionsDone = it.routineCount ?: 0,
                    exercisesDone = it.exerciseCount ?: 0,
                    subcategories = it.subcategories?.mapTo(ArrayList()) { subcategory ->
                        SubcategoryOverview(
                            id = subcategory.id ?: 0,
                            image = subcategory.imageUrl ?: "",
                            title = subcategory.title ?: "",
                            subtitle = subcategory.headline ?: "",
                        )
                    } ?: arrayListOf()
                )
            } ?: arrayListOf(),
            sessionSummary = data.sessionScore?.sumAllCategories ?: 0
        )
    }

    /**
     * One PersonalChallengeInfo is built per activity, and the same raw type string is resolved
     * twice: once as an ActivityType and once as a GoalType.
     */
    fun convertResponseToPersonalChallenges(
        data: PersonalChallengesResponseData,
        resourceManagerInterface: ResourceManagerInterface
    ): PersonalChallenges {
        return PersonalChallenges(
            personalActivities = data.personalActivities?.mapTo(ArrayList()) {
                // The type is uppercased with the root locale before lookup, and a null or unknown
                // type falls back to STEPS.
                val activityType = kotlin.runCatching {
                    ActivityType.valueOf(it.type?.uppercase(Locale.ROOT) ?: "")
                }.getOrNull() ?: ActivityType.STEPS
                PersonalChallengeInfo(
                    id = it.id ?: 0,
                    title = it.title ?: "",
                    type = activityType,
                    joined = it.joined ?: false,
                    currentTotalGoalValue = it.goalValue ?: 0,
                    currentGoalType = kotlin.runCatching {
                        // Here the uppercasing uses the device's default locale rather than the
                        // root locale used for the activity type, and a null or unknown result
                        // falls back to ACTIVE.
                        GoalType.valueOf(it.type?.uppercase(Locale.getDefault()) ?: "")
                    }.getOrNull() ?: GoalType.ACTIVE,
                    value = it.value ?: 0,
                    valueInString = if (it.joined == true) {
                        // Joined challenges show their progress value as text, while challenges
                        // not yet joined show their title instead.
                        it.value.toString()
                    } else {
                        it.title ?: ""
                    },
                    goalsValues = null,
                    formatedText = if (it.joined == true) {
                        // For a joined challenge with goal value 5000, this yields "/5000"
                        // followed by a space and the measurement name when the activity type has
                        // a name resource, or just "/5000" when it has none. Challenges not joined
                        // get an empty string. The %d formatting follows the default locale.
                        activityType.measurementNameResource?.let { resource ->
                            String.format(
                                "/%d %s",
                                it.goalValue ?: 0,
                                resourceManagerInterface.getString(resource)
                            )
                        } ?: String.format(
                            "/%d",
                            it.goalValue ?: 0
                        )
                    } else {
                        ""
                    }
                )
            } ?: arrayListOf()
        )
    }

    /**
     * Both dates are formatted with CommonUtils.MM_yyyy into the st and en query parameters. If
     * either date is null, the result is an empty string, so no filter is appended to the request.
     */
    fun convertToHealthScoreRequestData(startDate: Date?, endDate: Date?): String {
        if (startDate != null && endDate != null) {
            val sDate = CommonUtils.convertDateToString(CommonUtils.MM_yyyy, startDate)
            val eDate = CommonUtils.convertDateToString(CommonUtils.MM_yyyy, endDate)
            return "?st=$sDate&en=$eDate"
        }
        return ""
    }

    /**
     * The last processed time is passed through unchanged, with no parsing or default.
     */
    fun convertLastProcessedDateToLastDate(data: DataSourceLastProcessedDateData): LastDate{
        return LastDate(data.lastProcessDateTime)
    }
}
