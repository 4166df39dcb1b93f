/*
 * Runs the coach screen. It loads the daily training list and the debug programs, and it ends
 * trainings, all through the training interactor. Each outcome is published as a ScreenState in
 * its own LiveData. Each request sets Loading from doOnSubscribe and then hands off to a success
 * or error callback. The training list is also stored in TrainingDataManager, and ending a
 * training removes that training's group from it. Every subscription, including the analytics
 * tracking calls, goes into the inherited disposables. The view model also sorts the current time
 * into a DayTime and reads the onboarding flag from shared preferences.
 */
package de.rennetra.dalnevia.coach.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.coach.TrainingDataManager
import de.rennetra.dalnevia.coach.model.DailyTraining
import de.rennetra.dalnevia.coach.model.DailyTrainingList
import de.rennetra.dalnevia.coach.model.DebugModePrograms
import de.rennetra.dalnevia.network.features.coach.TrainingInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.intOrMinusOne
import io.reactivex.disposables.Disposable
import java.util.Date

class CoachViewModel(
    val trackerManager: TrackerManagerInterface,
    val userDataManager: UserDataManagerInterface,
    val trainingInteractor: TrainingInteractorInterface,
    val sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel() {

    /**
     * Holds the latest state of the daily training request, moving from Loading to either Success
     * or Error.
     */
    val trainingState = MutableLiveData<ScreenState<DailyTrainingList>>()
    val terminateState = MutableLiveData<ScreenState<Unit>>()
    /**
     * Set only by loadFeatureEnabled, which copies the onboarding flag from shared preferences.
     */
    val featureEnabled = MutableLiveData<Boolean>()
    val debugProgramsState = MutableLiveData<ScreenState<DebugModePrograms>>()

    /**
     * Runs from doOnSubscribe, so Loading is published before the request begins.
     */
    private fun onTrainingLoading(disposable: Disposable) {
        trainingState.value = ScreenState.Loading
    }

    /**
     * Stores the list in TrainingDataManager before setting Success, so observers that setValue
     * triggers at once already find the new list there.
     */
    private fun onTrainingLoaded(list: DailyTrainingList) {
        TrainingDataManager.setDailyTrainingList(list)
        trainingState.value = ScreenState.Success(list)
    }

    /**
     * A null message becomes an empty string, so Error always carries text.
     */
    private fun onTrainingError(e: Throwable) {
        trainingState.value = ScreenState.Error(e.localizedMessage ?: "")
    }

    private fun onDebugProgramsLoading(disposable: Disposable) {
        debugProgramsState.value = ScreenState.Loading
    }

    /**
     * postValue hands the result to the main thread, so this callback, unlike the setValue calls,
     * need not run there itself.
     */
    private fun onDebugProgramsLoaded(programs: DebugModePrograms) {
        debugProgramsState.postValue(ScreenState.Success(programs))
    }

    private fun onDebugProgramsError(e: Throwable) {
        debugProgramsState.postValue(ScreenState.Error(e.localizedMessage ?: ""))
    }

    private fun onTerminateLoading(disposable: Disposable) {
        terminateState.value = ScreenState.Loading
    }

    /**
     * setValue notifies active observers first, and only after that are the cached trainings with
     * this group id removed from TrainingDataManager.
     */
    private fun onTerminateSuccess(training: DailyTraining) {
        terminateState.value = ScreenState.Success(Unit)
        TrainingDataManager.removeTrainingsByGroupId(training.groupId)
    }

    private fun onTerminateError(e: Throwable) {
        terminateState.value = ScreenState.Error(e.localizedMessage ?: "")
    }

    /**
     * doOnSubscribe sets Loading as soon as the subscription starts, and the subscription joins
     * the disposables shared with the other requests.
     */
    fun loadDailyTraining() {
        disposables.add(trainingInteractor.getDailyTraining()
            .doOnSubscribe(this::onTrainingLoading)
            .subscribe(this::onTrainingLoaded, this::onTrainingError))
    }

    /**
     * Compares the current time with three bounds from CommonUtils.getTimeToday. A time after the
     * first bound and up to the second, inclusive, is MORNING. A time after the second and up to
     * the third, inclusive, is MIDDAY, and anything else is EVENING. A time exactly at the first
     * bound is not after it, so it falls to EVENING, while a time exactly at the second bound
     * still counts as MORNING.
     */
    fun getDayTime(): DayTime {
        val now = Date()
        val morningStart = CommonUtils.getTimeToday(4, 0)
        val morningEnd = CommonUtils.getTimeToday(11, 0)
        val noonEnd = CommonUtils.getTimeToday(17, 0)

        return when {
            now.after(morningStart) && (now.before(morningEnd) || now == morningEnd) -> DayTime.MORNING
            now.after(morningEnd) && (now.before(noonEnd) || now == noonEnd) -> DayTime.MIDDAY
            else -> DayTime.EVENING
        }
    }

    fun loadFeatureEnabled() {
        featureEnabled.value = sharedPreferenceManager.isOnboardingDone();
    }

    /**
     * Follows the same Loading, Success and Error flow as the daily training, but publishes to
     * debugProgramsState for the given program id.
     */
    fun loadDebugPrograms(programId: Int) {
        disposables.add(trainingInteractor.getProgramsForDebugMode(programId)
            .doOnSubscribe(this::onDebugProgramsLoading)
            .subscribe(this::onDebugProgramsLoaded, this::onDebugProgramsError))
    }

    fun getUserId() = userDataManager.getUserLocale()

    /**
     * Sends the program click event with the caller's pairs passed through unchanged, including
     * null.
     */
    fun trackProgramClicked(params: List<Pair<String, String>>?) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumProgramClicked.eventName,
                BIParameter(paramsPair = params)
            )
        )
    }

    fun trackSessionClicked(params: List<Pair<String, String>>?) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumSessionClicked.eventName,
                BIParameter(paramsPair = params)
            )
        )
    }

    /**
     * Sends the training's type and group id, and the success lambda keeps the training so that
     * its group can be removed from the cache afterwards.
     */
    fun terminateTraining(training: DailyTraining) {
        disposables.add(trainingInteractor.terminateTraining(training.type, training.groupId)
            .doOnSubscribe(this::onTerminateLoading)
            .subscribe({ onTerminateSuccess(training) }, this::onTerminateError))
    }

    /**
     * Tracks the coach screen by its Adobe screen name, with no parameters.
     */
    fun trackCoachScreen() {
        disposables.add(
            trackerManager.track(
                AdobeScreenStateNameEnum.COACH.eventName
            )
        )
    }

    /**
     * Status is 2 for a direct start and 1 otherwise, and the program id goes through
     * intOrMinusOne before it becomes text.
     */
    fun trackSessionProgramInfoClicked(sessionId: Int, programId: Int, isDirectStart: Boolean) {
        val status = if(isDirectStart) 2 else 1
        trackEvent(FirebaseEventNameEnum.HumSessionProgramInfoClicked.eventName, listOf(
            Pair("session_id", sessionId.toString()),
            Pair("program_id", programId.intOrMinusOne().toString()),
            Pair("status", status.toString())
        ))
    }

    /**
     * Tags the add program event with the section coach.
     */
    fun trackAddProgramClicked() {
        trackEvent(FirebaseEventNameEnum.AddProgramClicked.eventName, listOf(Pair("section", "coach")))
    }

    /**
     * Shared by the event methods here: it wraps the pairs in a BIParameter and keeps the tracking
     * disposable with the others.
     */
    fun trackEvent(eventName: String, params: List<Pair<String, String>>) {
        disposables.add(
            trackerManager.track(
                eventName,
                BIParameter(paramsPair = params)
            )
        )
    }

    /**
     * Sends the session and program ids as text under the keys session_id and programId.
     */
    fun trackProgramFinishEarly(sessionId: Int, programId: Int) {
        trackEvent(FirebaseEventNameEnum.HumProgramFinishEarly.eventName, listOf(Pair("session_id", sessionId.toString()), Pair("programId", programId.toString())))
    }

    /**
     * Tags the session click with the section other, next to the session and program ids.
     */
    fun trackOtherSessionClicked(sessionId: Int, programId: Int) {
        trackEvent(FirebaseEventNameEnum.SessionClicked.eventName, listOf(Pair("session_id", sessionId.toString()), Pair("program_id", programId.toString()), Pair("section", "other")))
    }

}
