/*
 * Runs an onboarding questionnaire: it loads the question list together with the user's profile,
 * collects the selected answers per question position, submits them, and finally uploads answers
 * plus personal data, reporting each stage through LiveData. `answersByQuestion` is the shared
 * state: `onAnswerSelected` writes it, and `submitAnswer` and `completeOnBoarding` read it. The
 * position-based helpers only give real results after `loadOnBoardingSurvey` has succeeded, since
 * `surveys` stays null until then. Each Rx subscription is added to the inherited `disposables`,
 * and analytics events go through `trackerManager`.
 */
package de.rennetra.dalnevia.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.model.addAnswer
import de.rennetra.dalnevia.network.features.onboarding.OnBoardingInteractorInterface
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.onboarding.model.AnswerSurveyState
import de.rennetra.dalnevia.onboarding.model.OnBoardingSurvey
import de.rennetra.dalnevia.onboarding.model.OnboardingProfile
import de.rennetra.dalnevia.onboarding.model.ProfileAndOnboardingAnswerState
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.Gender
import de.rennetra.dalnevia.profile.model.OnBoardingSurveyAndProfile
import de.rennetra.dalnevia.profile.model.PersonalInfo
import de.rennetra.dalnevia.profile.model.UserProfileWithOnBoarding
import de.rennetra.dalnevia.profile.model.convertToOnBoarding
import de.rennetra.dalnevia.profile.model.convertToOnboarding
import de.rennetra.dalnevia.utils.ScreenState

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class OnBoardingViewModel(
    private val onBoardingInteractor: OnBoardingInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
    private val profileInteractor: ProfileInteractorInterface,
    private val userDataManager: UserDataManagerInterface
) : BaseViewModel() {

    var surveys: List<Survey>? = null
    var surveyAndProfile: OnBoardingSurveyAndProfile? = null
    var skipEnabled = false
    /**
     * Selected answers keyed by question position. An entry is replaced only when a non-empty
     * selection arrives, so an empty selection keeps the earlier one.
     */
    var answersByQuestion = HashMap<Int, ArrayList<Int>>()
    var selectedCourseType: String? = ""

    val actionState = MutableLiveData<ScreenState<Unit>>()
    val answerSurveyState = MutableLiveData<AnswerSurveyState>()
    val personalInfo = MutableLiveData<PersonalInfo>()
    val surveyState = MutableLiveData<ScreenState<List<Survey>>>()
    val onboardingProfile = OnboardingProfile()
    val profileComplete = MutableLiveData<Boolean>()

    val lastQuestionReached = MutableLiveData<Boolean>()
    val profileAnswerState = MutableLiveData<ProfileAndOnboardingAnswerState>()

    /**
     * Zero until the surveys have loaded.
     */
    val surveyCount: Int
        get() = surveys?.size ?: 0

    /**
     * All four of birth year, gender, height and weight must be set. Only then are the
     * measurements written to the stored user. `profileComplete` emits the result in both cases.
     */
    fun validatePersonalData() {
        var valid = true

        if (onboardingProfile.birthYear == null) {
            valid = false
        }
        if (onboardingProfile.gender == null) {
            valid = false
        }
        if (onboardingProfile.height == null) {
            valid = false
        }
        if (onboardingProfile.weight == null) {
            valid = false
        }

        if (valid) {
            saveProfileMeasurements(
                onboardingProfile.height,
                onboardingProfile.weight,
                onboardingProfile.birthYear,
                onboardingProfile.gender
            )
        }

        profileComplete.setValue(valid)
    }


    /**
     * Returns null for -1 or any position past the end, including before loading, when the size
     * counts as 0. For example, with 5 surveys, position 5 gives null and position 4 gives the
     * last question's id.
     */
    fun getQuestionId(currentPos: Int): Int? {
        return if (currentPos != -1 && currentPos < surveys?.size ?: 0) {
            surveys!![currentPos].question.id
        } else {
            null
        }
    }

    fun loadOnBoardingSurvey() {
        // `zip` pairs the first question list with the first profile, so both requests must
        // succeed. An error from either one goes to `onSurveyError`, and Loading is emitted as
        // soon as the subscription starts.
        disposables.add(Observable.zip(
            onBoardingInteractor.onboardingQuestions,
            profileInteractor.getUserProfile(),
            BiFunction<List<Survey>, PersonalInfo, OnBoardingSurvey> { survey, profile ->
                createOnBoardingSurvey(survey, profile)
            })
            .doOnSubscribe { showSurveyLoading() }
            .subscribe(
                { onSurveyLoaded(it) },
                { onSurveyError(it) }
            ))
    }

    /**
     * With 3 surveys only position 2 is last. Before loading, the size counts as 0, so position -1
     * counts as last.
     */
    fun isLastQuestion(currentPos: Int): Boolean {
        return currentPos == (surveys?.size ?: 0) - 1
    }

    /**
     * On every answer selected decide if it is last question or not
     */
    fun onAnswerSelected(isSkip: Boolean, currentPos: Int, answer: ArrayList<Int>?, qPos: Int) {
        // Null or empty selections are not stored. The answer is keyed by `currentPos`, while the
        // last-question check uses `qPos`.
        if (answer?.size ?: 0 > 0) {
            answersByQuestion[currentPos] = answer!!
        }

        // On the last question only `lastQuestionReached` fires, and no Success state is emitted
        // for that answer.
        if (isLastQuestion(qPos)) {
            lastQuestionReached.setValue(true)
        } else {
            answerSurveyState.setValue(AnswerSurveyState.Success(currentPos, isSkip))
        }
    }

    /**
     * Call submitAnswer to submit all the answers and then continue to next question
     */
    fun submitAnswer(post: Boolean, isSkip: Boolean, currentPos: Int) {
        // Sends the whole map collected so far, not only the current answer.
        disposables.add(onBoardingInteractor.answerQuestions(answersByQuestion)
            .doOnSubscribe { showAnswerLoading() }
            .subscribe(
                { onAnswerSuccess(currentPos, isSkip) },
                { onAnswerError(currentPos, post, it) }
            ))
    }

    /** Sets whether the onboarding may still be skipped (cleared once it is being completed). */
    fun updateOnboarding(skippable: Boolean) {
        skipEnabled = skippable
    }

    fun completeOnBoarding() {
        // The completion events are only tracked when surveys have loaded; they report the id of
        // the final question in the list.
        surveys?.let {
            trackOnboardingCompleted(it[it.size - 1].question.id)
            if ("css" == "css") {
                trackBirthYearGenderEvent()
            }

            // track only when coming from the course list
            if (selectedCourseType?.contentEquals("COURSELIST") == true) {
                trackBonusProgramStart()
            }
        }

        // The upload runs whether or not the surveys were loaded, and failures reach
        // `profileAnswerState` as an Error.
        disposables.add(onBoardingInteractor.updateAnswersAndProfile(answersByQuestion, onboardingProfile)
            .doOnSubscribe { showProfileLoading() }
            .subscribe(
                { onProfileUpdateSuccess() },
                { onProfileUpdateError(it) }
            ))
    }

    fun applyUserProfile(data: UserProfileWithOnBoarding) {
        // This must be set before the survey load finishes, because `onSurveyLoaded` merges
        // earlier answers from it.
        surveyAndProfile = data.convertToOnboarding()
    }

    companion object {
        fun createOnBoardingSurvey(
            survey: List<Survey>,
            profile: PersonalInfo
        ): OnBoardingSurvey {
            return OnBoardingSurvey(survey, profile)
        }
    }

    // region Loading
    private fun showSurveyLoading() {
        surveyState.setValue(ScreenState.Loading)
    }

    private fun showAnswerLoading() {
        answerSurveyState.setValue(AnswerSurveyState.Loading)
    }

    private fun showProfileLoading() {
        answerSurveyState.setValue(AnswerSurveyState.Loading)
    }
    // endregion

    // region Success
    private fun onSurveyLoaded(survey: OnBoardingSurvey) {
        // Earlier answers are merged into each survey first. `surveys` is assigned before
        // `surveyState` emits, so observers reacting to Success can already use the position
        // helpers.
        survey.survey.forEach { it.addAnswer(surveyAndProfile) }
        surveys = survey.survey
        surveyAndProfile?.profileData.convertToOnBoarding()
        personalInfo.setValue(survey.profile)
        surveyState.setValue(ScreenState.Success(survey.survey))
    }

    private fun onAnswerSuccess(currentPos: Int, isSkip: Boolean) {
        answerSurveyState.setValue(AnswerSurveyState.Success(currentPos, isSkip))
    }

    /**
     * Personal data is tracked only after a successful upload, using the profile values at that
     * moment.
     */
    private fun onProfileUpdateSuccess() {
        trackPersonalData(
            onboardingProfile.birthYear,
            onboardingProfile.height,
            onboardingProfile.weight
        )
        profileAnswerState.setValue(ProfileAndOnboardingAnswerState.Success(true))
    }

    // endregion

    // region Error
    private fun onSurveyError(throwable: Throwable) {
        // Falls back to an empty message when the throwable has none.
        surveyState.setValue(ScreenState.Error(throwable.localizedMessage ?: ""))
    }

    private fun onAnswerError(currentPos: Int, isSkip: Boolean, throwable: Throwable) {
        answerSurveyState.setValue(AnswerSurveyState.Error(currentPos, isSkip))
    }

    private fun onProfileUpdateError(throwable: Throwable) {
        profileAnswerState.setValue(ProfileAndOnboardingAnswerState.Error(false))
    }
    // endregion

    fun trackBirthYearGenderEvent() {
        // Missing email, birth year or gender is sent as "-1".
        disposables.add(trackerManager.track(
            AdobeScreenStateNameEnum.HUMBIRTHYEARGENDER.eventName, BIParameter(
                paramsPair = listOf(
                    "marketing_id" to (userDataManager.getUserEmail() ?: "-1"),
                    "birthYear" to (onboardingProfile.birthYear?.toString() ?: "-1"),
                    "gender" to (onboardingProfile.gender?.toString() ?: "-1")
                )
            )
        ))
    }

    fun trackOnboardingStart() {
        disposables.add(trackerManager.track(AdobeScreenStateNameEnum.ONBOARDING.eventName))
    }

    fun trackOnboardingCompleted(lastQuestionId: Int) {
        // The event chosen depends on `skipEnabled` at the time of completion.
        disposables.add(if (skipEnabled) {
            trackerManager.track("annwaa")
        } else {
            trackerManager.track("738zer")
        })

        //firebase event
        disposables.add(trackerManager.track(
            FirebaseEventNameEnum.HumOnBoardingCompleted.eventName,
            BIParameter(paramsPair = listOf("last_question_id" to lastQuestionId.toString()))
        ))
    }

    fun trackBonusProgramStart() {
        disposables.add(trackerManager.track(FirebaseEventNameEnum.BonusProgramStartAdd.eventName, BIParameter(paramsPair = emptyList())))
    }

    /**
     * A null id is sent as an empty string.
     */
    fun trackQuestionSkipped(skippedQuestionId: Int?) {
        disposables.add(trackerManager.track(
            FirebaseEventNameEnum.HumOnBoardingSkipped.eventName,
            BIParameter(paramsPair = listOf("skipped_question_id" to (skippedQuestionId?.toString() ?: "")))
        ))
    }

    fun trackPersonalData(birthYear: Int?, height: Int?, weight: Int?) {
        disposables.add(trackerManager.track(
            FirebaseEventNameEnum.HumOnBoardingPersonalData.eventName, BIParameter(
                paramsPair = listOf(
                    "birthYear" to (birthYear?.toString() ?: ""),
                    "weight" to (weight?.toString() ?: ""),
                    "height" to (height?.toString() ?: "")
                )
            )))
    }

    fun trackOnboardingSkipped(status: Boolean, lastQuestionId: Int? = null) {
        // `true` maps to "skipped" and `false` to "completed". This uses the same event name as
        // `trackQuestionSkipped`, plus a status parameter.
        val screenState = if(status) "skipped" else "completed"

        disposables.add(trackerManager.track(
            FirebaseEventNameEnum.HumOnBoardingSkipped.eventName, BIParameter(
            paramsPair = listOf(
                "status" to (screenState),
                "skipped_question_id" to (lastQuestionId?.toString() ?: "")
            )
        )))
    }


    /**
     * Null inputs are stored as 0, or an empty gender name. Nothing happens when there is no
     * stored user. If the user has no profile, the fields stay untouched but `setUser` is still
     * called.
     */
    fun saveProfileMeasurements(height: Int?, weight: Int?, birthYear: Int?, gender: Gender?) {
        val userData = userDataManager.get()
        userData?.let { user ->
            user?.let {
                it.profile?.height = height ?: 0
                it.profile?.weight = weight ?: 0
                it.profile?.birthYear = birthYear ?: 0
                it.profile?.gender = gender?.name ?: ""
                userDataManager.setUser(it)
            }
        }
    }
}
