/*
 * Turns session API response objects into the app's session, list, filter and survey models, and
 * builds the request bodies for answering a question and choosing an experience level.
 * convertResponseToSession does the main work: both list converters call it once per entry, and it
 * calls the tip and subcategory helpers for nested data. Most missing fields are replaced with
 * empty strings, zero, false or one, and enum strings that match no constant fall back to a fixed
 * value, so one bad field does not fail the whole conversion. The object keeps no state, so its
 * functions can be called in any order and from any caller.
 */
package de.rennetra.dalnevia.network.features.session

import ch.css.active365.R
import de.rennetra.dalnevia.filter.model.FilterButtonsObject
import de.rennetra.dalnevia.filter.model.FilterObject
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.model.Question
import de.rennetra.dalnevia.model.QuestionStyle
import de.rennetra.dalnevia.model.RemoteImageAnswer
import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.network.features.session.model.AnswerQuestionRequestData
import de.rennetra.dalnevia.network.features.session.model.AnswerQuestionsRequestData
import de.rennetra.dalnevia.network.features.session.model.CategoryResponseData
import de.rennetra.dalnevia.network.features.session.model.ExperienceLevelInfo
import de.rennetra.dalnevia.network.features.session.model.ExperienceLevelRequestData
import de.rennetra.dalnevia.network.features.session.model.GetSessionFiltersResponseData
import de.rennetra.dalnevia.network.features.session.model.GetSessionListResponseData
import de.rennetra.dalnevia.network.features.session.model.GetSessionResponseData
import de.rennetra.dalnevia.network.features.session.model.GetSkipQuestionResponseData
import de.rennetra.dalnevia.network.features.session.model.TipResponseData
import de.rennetra.dalnevia.search.model.ExperienceLevel
import de.rennetra.dalnevia.search.utils.ExperienceLevelHelper
import de.rennetra.dalnevia.sessionflow.model.Equipment
import de.rennetra.dalnevia.sessionflow.model.EquipmentType
import de.rennetra.dalnevia.sessionflow.model.Exercise
import de.rennetra.dalnevia.sessionflow.model.ExerciseQuestion
import de.rennetra.dalnevia.sessionflow.model.Ratings
import de.rennetra.dalnevia.sessionflow.model.RoutineCategory
import de.rennetra.dalnevia.sessionflow.model.RoutineExercise
import de.rennetra.dalnevia.sessionflow.model.RoutineScore
import de.rennetra.dalnevia.sessionflow.model.ScoreType
import de.rennetra.dalnevia.sessionflow.model.SessionList
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.sessionflow.model.Tip
import de.rennetra.dalnevia.sessionflow.model.UserRatings
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.views.filter.model.FilterItem
import de.rennetra.session.api.domain.ExerciseType
import java.util.Locale

object SessionConverter {

    /**
     * Builds one SessionRoutine from a single response. dayNumber, previousCurrentSession and
     * totalSessionForDay are not read from the response; they are passed through into the result
     * unchanged.
     */
    fun convertResponseToSession(
        resourceManager: ResourceManagerInterface,
        data: GetSessionResponseData,
        dayNumber: Int? = null,
        previousCurrentSession: Int? = null,
        totalSessionForDay: Int? = null
    ): SessionRoutine {

        val exercises = ArrayList<RoutineExercise>()
        // Items whose exercise is null are skipped, so the resulting list can be shorter than
        // data.items.
        data.items?.forEach {
            it.exercise?.also { exerciseData ->

                val exerciseType = try {
                    // A null type is replaced before the lookup, and any string that is not a
                    // constant name makes valueOf throw, so such exercises are treated as TIP.
                    ExerciseType.valueOf(exerciseData.type ?: "")
                } catch (e: IllegalArgumentException) {
                    ExerciseType.TIP
                }

                // The question is built only when the response has one; its missing statement or
                // answer becomes an empty string and a missing correct flag becomes false.
                val question = exerciseData.question?.let { questionData ->
                    ExerciseQuestion(questionData.statement ?: "", questionData.correct ?: false, questionData.answer ?: "")
                }

                // Trimming first means a URL made only of whitespace becomes null rather than an
                // empty string, so later code only has to check for null.
                val audioUrl = exerciseData.audioUrl?.trim()?.takeIf { it.isNotEmpty() }
                val descriptionVideoUrl =
                    exerciseData.descriptionVideoUrl?.trim()?.takeIf { it.isNotEmpty() }
                val loopVideoUrl = exerciseData.loopVideoUrl?.trim()?.takeIf { it.isNotEmpty() }

                // The type is upper-cased so the lookup matches constant names whatever the
                // casing. Catching Exception means any failed lookup, including a missing type,
                // gives EXTERNAL. The value is computed even when no link is built below.
                val ctaLinkType = try {
                    LinkType.valueOf(exerciseData.ctaButtonDetails?.linkTo?.type?.uppercase() ?: "")
                } catch (e: Exception) {
                    LinkType.EXTERNAL
                }

                // A link is built only when both the button details and linkTo exist; the takeIf
                // check is what keeps the !! from throwing.
                val cta = exerciseData.ctaButtonDetails?.takeIf { it.linkTo != null }?.let { ctaButtonDetails ->
                    Link(
                        ctaButtonDetails.linkTo!!.goTo,
                        ctaButtonDetails.linkTo.id,
                        ctaButtonDetails.linkTo.absoluteUrl,
                        ctaButtonDetails.text,
                        ctaLinkType
                    )
                }

                // Equipment entries with a null value, or a value that safeSealedCast does not
                // turn into an EquipmentType, are dropped without an error.
                val equipments = ArrayList<Equipment>()
                it.equipment?.forEach { equipmentData ->
                    equipmentData.equipment?.let { equipmentDataEquipment ->
                        CommonUtilsKotlin.safeSealedCast<EquipmentType>(
                            equipmentDataEquipment
                        )?.also { equipmentType ->
                            val image = when (equipmentType) {
                                // This when is used as a value, so it must cover every
                                // EquipmentType. Adding a new type will not compile until it is
                                // given an icon here.
                                EquipmentType.DUMBBELLS -> R.drawable.icon_weights
                                EquipmentType.PLATE -> R.drawable.icon_plate
                                EquipmentType.KETTLEBELL -> R.drawable.icon_kettle
                                EquipmentType.BALL -> R.drawable.icon_ball
                            }
                            val name = equipmentData.name ?: ""
                            equipments.add(Equipment(name, image))
                        }
                    }
                }

                // A missing set count becomes 1. Duration, break times and repetitions stay
                // nullable and are passed as they are.
                exercises.add(
                    RoutineExercise(
                        Exercise(
                            exerciseData.id ?: 0, exerciseType,
                            exerciseData.imageUrl ?: "", exerciseData.title ?: "",
                            exerciseData.description,
                            loopVideoUrl,
                            descriptionVideoUrl,
                            audioUrl,
                            convertResponseToTipArray(exerciseData.tips), question, cta
                        ),
                        setCount = it.setCount ?: 1,
                        duration = it.durationTimeSec,
                        switchSide = exerciseData.doubleSide ?: false,
                        breakTimeBetweenSec = it.breakTimeBetweenSec,
                        breakTimeAfterSec = it.breakTimeAfterSec,
                        repetitionCount = it.repetitions,
                        equipments = equipments
                    )
                )
            }
        }

        // Only entries with a positive valueInMinutes are kept. For example, 0 or null is dropped,
        // while 15 becomes a RoutineScore of 15 whose text is formatted from "15". Types that do
        // not cast to ScoreType are also dropped, and the else branch ignores any other score
        // types.
        val scoring = ArrayList<RoutineScore>()
        data.scoring?.forEach {
            it.valueInMinutes?.takeIf { value -> value > 0 }?.let { score ->
                CommonUtilsKotlin.safeSealedCast<ScoreType>(it.type)?.also { scoreType ->
                    when (scoreType) {
                        ScoreType.EDUCATIONAL -> {
                            val text = resourceManager.getFormattedString(
                                R.string.session_educational_points_android,
                                it.valueInMinutes.toString()
                            )
                            scoring.add(
                                RoutineScore(
                                    scoreType, score,
                                    text, R.drawable.educationl_dot_shape
                                )
                            )
                        }
                        ScoreType.MINDFULNESS -> {
                            val text = resourceManager.getFormattedString(
                                R.string.session_mindful_points_android,
                                it.valueInMinutes.toString()
                            )
                            scoring.add(
                                RoutineScore(
                                    scoreType, score, text,
                                    R.drawable.mindful_dot_shape
                                )
                            )
                        }
                        ScoreType.PHYSICAL -> {
                            val text = resourceManager.getFormattedString(
                                R.string.session_physical_points_android,
                                it.valueInMinutes.toString()
                            )
                            scoring.add(
                                RoutineScore(
                                    scoreType, score,
                                    text, R.drawable.physical_dot_shape
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

        // Stays null when the response has no ratings block. Otherwise each rating is copied field
        // by field.
        val userRatings =
            data.userRatings?.let { userRatingsData ->
                val type = userRatingsData.type
                val ratings = userRatingsData.ratings.map {
                    Ratings(it.rating, it.value, it.selected)
                }
                UserRatings(type, ratings)
            }

        // Missing id, text fields and flags become 0, empty strings and false. Subcategories go
        // through convertToSubcategory, so a missing list becomes an empty one.
        return SessionRoutine(
            data.id ?: 0,
            data.description ?: "", data.title ?: "",
            data.duration ?: "",
            data.imageUrl ?: "", data.categoryImageUrl ?: "", data.bodyArea,
            data.experienceLevel, data.lastRoutine ?: false,
            data.favourite ?: false,
            exercises,
            dayNumber, previousCurrentSession,
            totalSessionForDay,
            data.programName,
            data.totalSessionNumber, null, convertToSubcategory(data.subcategories),
            scoring,
            userRatings
        )
    }

    /**
     * Returns null for a missing level. Otherwise first() throws NoSuchElementException if no
     * level with that short code has a matching levelToken.
     */
    private fun convertResponseToExperienceLevel(levelInfo: ExperienceLevelInfo?): ExperienceLevel? {
        if (levelInfo == null) {
            return null
        }

        return ExperienceLevelHelper().filterByShortCode(levelInfo.shortCode)
            .first { it.level.levelToken == levelInfo.level }
    }

    /**
     * A null list gives null, not an empty list. Each tip's style is upper-cased with the device
     * locale before the lookup, and a missing or unknown style becomes PARAGRAPH.
     */
    private fun convertResponseToTipArray(list: ArrayList<TipResponseData>?): ArrayList<Tip>? {
        if (list == null) {
            return null
        }

        val returnList = ArrayList<Tip>()
        list.forEach {
            val style: CommonUtils.TextStyle = try {
                CommonUtils.TextStyle.valueOf(it.style?.uppercase(Locale.getDefault()) ?: "")
            } catch (e: IllegalArgumentException) {
                CommonUtils.TextStyle.PARAGRAPH
            }
            returnList.add(Tip(style, it.text ?: ""))
        }
        return returnList
    }

    /**
     * Converts only the first entry. Null is returned when contentList is null or empty.
     */
    fun convertFirstItemToSession(
        resourceManager: ResourceManagerInterface,
        data: GetSessionListResponseData
    ): SessionRoutine? {
        data.contentList?.firstOrNull()?.let {
            return convertResponseToSession(resourceManager, it)
        }
        return null
    }

    /**
     * Converts every entry with convertResponseToSession. A missing page block gives page number
     * 1, 1 total page and 0 elements.
     */
    fun convertResponseToSessionList(
        resourceManager: ResourceManagerInterface,
        data: GetSessionListResponseData
    ): SessionList {

        val sessions = ArrayList<SessionRoutine>()
        data.contentList?.forEach {
            sessions.add(convertResponseToSession(resourceManager, it))
        }

        // Null when the response has no level info. A level that does not match can still throw
        // inside convertResponseToExperienceLevel.
        val level = data.levelInfo?.let { levelInfoResponse ->
            convertResponseToExperienceLevel(levelInfoResponse)
        }

        val page =
            Page(data.page?.number ?: 1, data.page?.totalPages ?: 1, data.page?.totalElements ?: 0)

        return SessionList(sessions, level, page)
    }

    /**
     * Creates one FilterButtonsObject per filter group. Every option and every filter gets false
     * as its last argument, and an option with no id or name gets 0 and an empty string.
     */
    fun convertResponseToFilterList(data: GetSessionFiltersResponseData): ArrayList<FilterObject> {
        val filters = ArrayList<FilterObject>()

        data.contentList?.forEach { filterData ->
            val filterOptions = ArrayList<FilterItem>()
            filterData.values?.forEach {
                filterOptions.add(FilterItem(it.id ?: 0, it.name ?: "", false))
            }

            filters.add(FilterButtonsObject(filterData.name, filterData.type ?: "", filterOptions, false))
        }

        return filters
    }

    /**
     * A null input gives an empty list. Missing names, image URLs or short codes become empty
     * strings.
     */
    fun convertToSubcategory(subcategories: List<CategoryResponseData>?): List<RoutineCategory> {
        return subcategories?.let {
            it.map { subcategory ->
                RoutineCategory(
                    subcategory.name ?: "",
                    subcategory.imageUrl ?: "",
                    subcategory.shortCode ?: ""
                )
            }
        } ?: emptyList()
    }

    /**
     * Every answer gets an empty string and null for its last two arguments. The question is
     * always shown in the BUTTON style, and a missing id or text becomes 0 or an empty string.
     */
    fun convertResponseToSkipQuestion(data: GetSkipQuestionResponseData): Survey {

        val answers = ArrayList<RemoteImageAnswer>()
        data.answers?.forEach {
            answers.add(RemoteImageAnswer(it.text ?: "", it.id ?: 0, "", null))
        }

        val question = Question(
            data.text ?: "", data.id ?: 0,
            null, QuestionStyle.BUTTON, false, "", null)

        return Survey(question, answers)
    }

    /**
     * Wraps a single answer id for a single session in one-element lists, so the request always
     * carries exactly one answer.
     */
    fun convertAnswerToRequestData(
        sessionId: Int,
        answerId: Int
    ): AnswerQuestionsRequestData {
        return AnswerQuestionsRequestData(
            arrayListOf(
                AnswerQuestionRequestData(
                    sessionId,
                    arrayListOf(answerId)
                )
            )
        )
    }

    /**
     * Copies the session id and level token into the request without any checks.
     */
    fun convertExperienceLevelToRequestData(
        sessionId: Int,
        levelToken: String
    ): ExperienceLevelRequestData {
        return ExperienceLevelRequestData(
            sessionId,
            levelToken
        )
    }
}
