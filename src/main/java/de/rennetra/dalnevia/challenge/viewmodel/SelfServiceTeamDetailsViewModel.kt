/*
 * Loads a self-service team's details for one challenge, lets the user join that team and builds a
 * share link for it, publishing each outcome through LiveData. The caller sets challengeId,
 * teamId, inviteCode and activityType before calling the actions. These are read only when the
 * code runs, and a null value falls back to 0, an empty string or STEPS. Team loading runs in
 * viewModelScope coroutines that collect interactor flows and pass each Result to a handler, while
 * joining uses an Rx subscription kept in disposables. Observers get results through
 * teamDetailsState, joinState and shareLink.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ch.css.active365.R

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.challenge.mapper.SelfServiceUIMapper
import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.model.SelfServiceTeamDetailsUI
import de.rennetra.dalnevia.challenge.model.TeamWithMembers
import de.rennetra.dalnevia.challenge.utils.DynamicLinkManagerInterface
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.BasicScreenState
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.Result
import de.rennetra.dalnevia.utils.ScreenState

import kotlinx.coroutines.launch

class SelfServiceTeamDetailsViewModel(
        private val selfServiceInteractor: SelfServiceInteractor,
        private val trackerManager: TrackerManagerInterface,
        private val dynamicLinkManager: DynamicLinkManagerInterface,
        private val resourceManager: ResourceManagerInterface,
        private val challengeInteractor: ChallengeInteractorInterface,
        private val selfServiceUIMapper: SelfServiceUIMapper
): BaseViewModel() {

    /**
     * Receives the generated team link on success and null on failure, so observers must handle a
     * null value.
     */
    val shareLink = MutableLiveData<Uri>()

    private val teamWithMembersEvent = SingleLiveEvent<BasicScreenState<TeamWithMembers>>()
    /**
     * Single-shot event source exposed read-only as teamDetailsState; only handleTeamDetails
     * writes results into it.
     */
    private val teamDetailsEvent = SingleLiveEvent<BasicScreenState<SelfServiceTeamDetailsUI>>()

    var teamDetailsState: LiveData<BasicScreenState<SelfServiceTeamDetailsUI>> =
            teamDetailsEvent
        private set

    /**
     * Backing store for joinState; each joinTeam call moves it to Loading, then to Success(true)
     * or Error.
     */
    private val joinStateSource = MutableLiveData<ScreenState<Boolean>>()
    var joinState: LiveData<ScreenState<Boolean>> = joinStateSource
        private set

    private fun showLoading() {
        joinStateSource.value = ScreenState.Loading
    }

    private fun showJoinSuccess() {
        joinStateSource.value = ScreenState.Success(true)
    }

    /**
     * Wraps the raw error in HThrowable to get a message and a code; a null localized message
     * becomes an empty string, so Error always carries text.
     */
    private fun showJoinError(e: Throwable) {
        val hThrowable = HThrowable(e)
        val message = hThrowable.localizedMessage ?: ""
        val code = hThrowable.errorCode
        joinStateSource.value = ScreenState.Error(errorMessage = message, errorCode = code)
    }

    var challengeId: Int? = null
    var teamId: Int? = null
    var inviteCode: String? = null

    var activityType: ActivityType? = null

    /**
     * Fetches the summary UI model; with challengeId 5 and teamId null the request goes out for
     * team 0, and each emitted Result goes to handleTeamDetails, which updates teamDetailsState.
     */
    fun getTeamDetails() {
        viewModelScope.launch {
            teamWithMembersEvent.value = BasicScreenState.Loading

            selfServiceInteractor.getSelfServiceTeamDetails(challengeID = challengeId ?: 0, teamID = teamId ?: 0).collect {
                handleTeamDetails(it)
            }
        }
    }

    /**
     * Same flow as getTeamDetails but for the team with its member list, whose results go into
     * teamWithMembersEvent.
     */
    fun getTeamWithMembers() {
        viewModelScope.launch {
            teamWithMembersEvent.value = BasicScreenState.Loading

            selfServiceInteractor.getTeamDetails(challengeID = challengeId ?: 0, teamID = teamId ?: 0).collect {
                handleTeamWithMembers(it)
            }
        }
    }

    private fun handleTeamWithMembers(result: Result<TeamWithMembers>) {
        when (result) {
            is Result.Success -> {
                teamWithMembersEvent.value = BasicScreenState.Success(result.data)
            }
            is Result.Error -> {
                // An Error with a null errorCode is dropped, so observers see no new state for it.
                result.errorCode?.let { stringId ->
                    val hThrowable = HThrowable(stringId, "")
                    teamWithMembersEvent.value =
                            BasicScreenState.Error(
                                    errorMessage = "",
                                    errorCode = hThrowable.errorCode
                            )
                }
            }
        }
    }

    private fun handleTeamDetails(result: Result<SelfServiceTeamDetailsUI>) {
        when (result) {
            is Result.Success -> {
                val data = result.data
                // Sets scoreTitle on the received object before publishing it, formatting the
                // score for the current activity type, or for STEPS when none is set.
                data.scoreTitle = selfServiceUIMapper.formatActivityValue(activityType ?: ActivityType.STEPS, data.score)
                teamDetailsEvent.value = BasicScreenState.Success(result.data)
            }
            is Result.Error -> {
                // As in handleTeamWithMembers, an Error is published only when it carries an
                // errorCode, and its message is left empty.
                result.errorCode?.let { stringId ->
                    val hThrowable = HThrowable(stringId, "")
                    teamDetailsEvent.value =
                            BasicScreenState.Error(
                                    errorMessage = "",
                                    errorCode = hThrowable.errorCode
                            )
                }
            }
        }
    }

    /**
     * doOnSubscribe publishes Loading before the request starts; the subscription is kept in
     * disposables, and the password is always passed as an empty string.
     */
    fun joinTeam() {
        disposables.add(
                challengeInteractor.joinSelfServiceTeam(challengeId = challengeId ?: 0, teamId = teamId ?: 0, password = "")
                        .doOnSubscribe { showLoading() }
                        .subscribe(
                                { showJoinSuccess() },
                                { showJoinError(it) }
                        )
        )
    }

    fun createLink(title: String, date: String) {
        // The format arguments go in as date, then title, so the string resource must take them in
        // that order.
        val shareText = resourceManager.getFormattedString(R.string.tournament_start_date_android, date, title)

        dynamicLinkManager.createSelfServiceTeamLink(
                challengeId = challengeId ?: 0,
                teamId = teamId ?: 0,
                description = shareText,
                resourceManager = resourceManager,
                inviteCode = inviteCode ?: "",
                onSuccess = { uri ->
                    shareLink.value = uri
                },
                onError = {
                    shareLink.value = null
                }
        )
    }


}
