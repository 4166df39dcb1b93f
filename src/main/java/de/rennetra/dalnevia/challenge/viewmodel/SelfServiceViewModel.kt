/*
 * Holds the state for creating and listing self-service teams of one challenge. The caller sets
 * challengeId, and optionally activityType and teamPicture, before calling the loaders.
 * loadTeamsPage and createTeam each launch a coroutine in viewModelScope, set Loading, then
 * collect the interactor's Flow and turn each Result into a BasicScreenState on teamListState or
 * teamCreatedState. The last successful page response is kept in page, which hasNextPage and
 * loadNextPage read for pagination. The track methods send analytics events and keep the returned
 * Rx Disposables in the base class's disposables.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.challenge.mapper.SelfServiceUIMapper
import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.model.SelfServiceTeamCreatedResult
import de.rennetra.dalnevia.challenge.model.SelfServiceTeams
import de.rennetra.dalnevia.challenge.model.Team
import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.BasicScreenState
import de.rennetra.dalnevia.utils.Result
import de.rennetra.dalnevia.views.gallery.GalleryItem

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.launch

class SelfServiceViewModel(
    private val interactor: SelfServiceInteractor,
    private val trackerManager: TrackerManagerInterface,
    private val uiMapper: SelfServiceUIMapper
) : BaseViewModel() {
    /**
     * Must be set before loading or creating: while it is null, loadTeamsPage and createTeam do
     * nothing, and the track methods send the text "null" as the challengeId parameter.
     */
    var challengeId: Int? = null
    var teamName: String? = null
    var teamDescription: String? = null
    var teamId: Int? = null
    /**
     * Sent unchanged as the image of createTeam and may stay null.
     */
    var teamPicture: GalleryItem? = null

    /**
     * Paging data of the last successful team list response; a failed load leaves it unchanged, so
     * loadNextPage then asks for the same page number again.
     */
    var page: Page? = null
    var activityType: ActivityType? = null

    /**
     * Backed by SingleLiveEvent, unlike the list state, which is a plain MutableLiveData that
     * keeps its last value for new observers.
     */
    private val teamCreatedEvent = SingleLiveEvent<BasicScreenState<SelfServiceTeamCreatedResult>>()
    val teamCreatedState: LiveData<BasicScreenState<SelfServiceTeamCreatedResult>> = teamCreatedEvent

    private val teamListEvent = MutableLiveData<BasicScreenState<List<Team>>>()
    val teamListState: LiveData<BasicScreenState<List<Team>>> = teamListEvent

    private fun handleTeamListResult(result: Result<SelfServiceTeams>) {
        if (result is Result.Success) {
            page = result.data.page
            // Teams are bound in the mapper before the Success state is published, with STEPS used
            // when activityType was never set.
            uiMapper.bindTeams(activityType ?: ActivityType.STEPS, result.data.teams)
            teamListEvent.value = BasicScreenState.Success(result.data.teams)
        } else if (result is Result.Error) {
            // An Error result with a null error code emits nothing, which leaves the list state on
            // Loading.
            result.errorCode?.let {
                teamListEvent.value = BasicScreenState.Error("", it)
            }
        }
    }

    /**
     * Same mapping as the list handler: a Success carries the created result, and an Error with no
     * error code leaves teamCreatedState on Loading.
     */
    private fun handleTeamCreatedResult(result: Result<SelfServiceTeamCreatedResult>) {
        if (result is Result.Success) {
            teamCreatedEvent.value = BasicScreenState.Success(result.data)
        } else if (result is Result.Error) {
            result.errorCode?.let {
                teamCreatedEvent.value = BasicScreenState.Error("", it)
            }
        }
    }

    /**
     * Compares the current page number with totalPages, treating missing values as 1. With no page
     * loaded this is 1 < 1, so false; page 2 of 5 gives true.
     */
    fun hasNextPage() = (page?.number ?: 1) < (page?.totalPages ?: 1)

    fun trackChangeTeamPictureClick() {
        addDisposable(trackerManager.track(FirebaseEventNameEnum.ChangeTeamChallengePicture.eventName, BIParameter(paramsPair = listOf("challengeId" to challengeId.toString()))))
    }

    fun trackCreateTeamClick() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedCreateATeam.eventName,
                BIParameter(paramsPair = listOf("challengeId" to challengeId.toString()))
            )
        )
    }

    fun trackJoinExistingTeamClick() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedJoinExistingTeam.eventName,
                BIParameter(paramsPair = listOf("challengeId" to challengeId.toString()))
            )
        )
    }

    fun trackJoinTeamClick() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedJoinTeam.eventName,
                BIParameter(paramsPair = listOf("challengeId" to challengeId.toString()))
            )
        )
    }

    fun trackTeamDetailClick() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedTeamDetail.eventName,
                BIParameter(paramsPair = listOf("challengeId" to challengeId.toString()))
            )
        )
    }

    fun trackSeeAllMembersClick() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedTeamToSeeAllMembers.eventName,
                BIParameter(paramsPair = listOf("challengeId" to challengeId.toString()))
            )
        )
    }

    fun trackSaveTeamPictureClick() {
        addDisposable(trackerManager.track(FirebaseEventNameEnum.SaveTeamChallengePicture.eventName, BIParameter(paramsPair = listOf("challengeId" to challengeId.toString()))))
    }

    fun trackTeamShareClick() {
        addDisposable(trackerManager.track(FirebaseEventNameEnum.TeamShare.eventName, BIParameter(paramsPair = listOf("challengeId" to challengeId.toString()))))
    }

    /**
     * Lets code outside this class tie its own Rx subscriptions to this view model's disposables.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun loadFirstPage() {
        loadTeamsPage(1)
    }

    fun loadNextPage() {
        loadTeamsPage(nextPageNumber())
    }

    /**
     * The page after the stored one, or 1 before any successful load; for example, a stored number
     * of 3 yields 4.
     */
    private fun nextPageNumber() = page?.let { it.number + 1 } ?: 1

    fun createTeam(title: String, description: String) {
        // Recorded before the challengeId check, so the name is kept even when no request is sent.
        teamName = title
        challengeId?.let { challengeId ->
            viewModelScope.launch {
                // Loading is set inside the coroutine, so each call resets the state before the
                // Flow emits its first result.
                teamCreatedEvent.value = BasicScreenState.Loading
                interactor.createTeam(
                    challengeID = challengeId,
                    teamTitle = title,
                    teamDescription = description,
                    image = teamPicture
                ).collect { result ->
                    handleTeamCreatedResult(result)
                }
            }
        }
    }

    fun loadTeamsPage(page: Int) {
        challengeId?.let { challengeId ->
            viewModelScope.launch {
                teamListEvent.value = BasicScreenState.Loading
                interactor.teamList(
                    challengeID = challengeId,
                    pageNumber = page
                ).collect { result ->
                    handleTeamListResult(result)
                }
            }
        }
    }
}
