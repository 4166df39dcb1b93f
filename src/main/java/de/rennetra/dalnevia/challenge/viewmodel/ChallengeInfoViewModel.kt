/*
 * Loads a single company challenge by id and joins it, exposing each operation as a ScreenState
 * stream that moves from Loading to either Success or Error. It also sends analytics events.
 * challengeId must be set before loadChallenge or joinChallenge is called. A successful load fills
 * title, start date and activity type, and the tracking methods later read the stored challenge's
 * state.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.model.CompanyChallenge
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.Locale

class ChallengeInfoViewModel(
    private val challengeInteractor: ChallengeInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
    private val userDataManager: UserDataManagerInterface,
): BaseViewModel() {
    /**
     * Stays null until onChallengeLoaded runs.
     */
    var challengeStartDate: Date? = null
    var activityType: ActivityType? = null
    /**
     * Remains -1 until the caller sets it; it is passed unchanged to the interactor and into
     * analytics parameters.
     */
    var challengeId: Int = -1
    var challengeTitle = ""
    val challengeState = MutableLiveData<ScreenState<CompanyChallenge>>()
    val joinState = MutableLiveData<ScreenState<Int>>()

    /**
     * The Disposable parameter is only there so the method matches doOnSubscribe's consumer type
     * when used as a reference.
     */
    private fun showChallengeLoading(disposable: Disposable) {
        challengeState.setValue(ScreenState.Loading)
    }

    private fun onChallengeLoaded(challenge: CompanyChallenge) {
        challengeTitle = challenge.title
        challengeStartDate = challenge.startDate
        activityType = challenge.type
        challengeState.setValue(ScreenState.Success(challenge))
    }

    /**
     * A null message becomes an empty string, so Error always carries a non-null text.
     */
    private fun onChallengeError(e: Throwable) {
        challengeState.setValue(ScreenState.Error(e.localizedMessage ?: ""))
    }

    private fun showJoinLoading(disposable: Disposable) {
        joinState.setValue(ScreenState.Loading)
    }

    /**
     * Success reports the id that was joined rather than any response data.
     */
    private fun onJoinSuccess(){
        joinState.setValue(ScreenState.Success(challengeId))
    }

    private fun onJoinError(e: Throwable) {
        joinState.setValue(ScreenState.Error(e.localizedMessage ?: ""))
    }

    /**
     * The join analytics event is sent before the request starts. Its status therefore reflects
     * whatever challengeState holds at that moment.
     */
    fun joinChallenge() {
        trackJoinChallengeInfo()
        disposables.add(challengeInteractor.joinCompanyChallenge(challengeId)
            .doOnSubscribe(::showJoinLoading)
            .subscribe(::onJoinSuccess, ::onJoinError))
    }

    fun trackFindYourTeam() {
        disposables.add(
                trackerManager.track(
                        FirebaseEventNameEnum.ClickedFindYourTeam.eventName,
                        BIParameter(
                                paramsPair = listOf(
                                        Pair("challengeId", challengeId.toString())
                                )
                        )
                )
        )
    }

    fun trackExitChallengeInfo() {
        // If the state is Loading, Error or unset, challenge is null and "status" is sent as an
        // empty string. This happens, for example, when the user exits before loading finishes.
        val success = challengeState.value as? ScreenState.Success<CompanyChallenge>
        val challenge = success?.data as CompanyChallenge?
        disposables.add(
                trackerManager.track(
                        FirebaseEventNameEnum.ClickedExitChallengeInfo.eventName,
                        BIParameter(
                                paramsPair = listOf(
                                        Pair("challengeId", challengeId.toString()),
                                        Pair("status", challenge?.state?.name?.lowercase(Locale.getDefault()) ?: "")
                                )
                        )
                )
        )
    }

    fun trackJoinChallengeInfo() {
        val success = challengeState.value as? ScreenState.Success<CompanyChallenge>
        val challenge = success?.data as CompanyChallenge?
        disposables.add(
                trackerManager.track(
                        FirebaseEventNameEnum.ClickedJoinChallengeInfo.eventName,
                        BIParameter(
                                paramsPair = listOf(
                                        Pair("challengeId", challengeId.toString()),
                                        Pair("status", challenge?.state?.name?.lowercase(Locale.getDefault()) ?: "")
                                )
                        )
                )
        )
    }

    /**
     * Loading is emitted on subscription. A later Success also updates title, start date and
     * activity type before it is published.
     */
    fun loadChallenge() {
        disposables.add(challengeInteractor.getCompanyChallenge(challengeId)
            .doOnSubscribe(::showChallengeLoading)
            .subscribe(::onChallengeLoaded, ::onChallengeError))
    }

}
