/*
 * Backs a detail screen that shows either a company challenge or a tournament, depending on
 * groupType. The caller sets groupType and challengeId, then calls loadChallenge and
 * loadLeaderboard. Each request subscribes to an Rx stream from the challenge interactor, and its
 * callbacks cache the result in a field and publish Loading, Success or Error states through
 * LiveData. Join, leave, archive, share-link and team-delete actions use the same challengeId.
 * Tracking methods read the cached groupChallenge and leaderboard, so their status and
 * leaderboardType parameters stay empty until those loads have succeeded.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.ChallengeType
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.utils.DynamicLinkManagerInterface
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractor
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class CompanyChallengeDetailsViewModel(
    private val challengeInteractor: ChallengeInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
    private val resourceManager: ResourceManagerInterface,
    private val commonUtils: CommonUtilsInterface,
    private val dynamicLinkManager: DynamicLinkManagerInterface,
    private val selfServiceInteractor: SelfServiceInteractor
) : BaseViewModel() {

    /**
     * Only LEAVE ever reaches leaveType, and nothing here reads it back.
     */
    enum class ChallengeLeaveType { LEAVE, DELETE }

    /**
     * Set only by onChallengeLoaded, so it stays null until the challenge has loaded.
     */
    var challengeType : ChallengeType? = null
        private set
    /**
     * Cached by onLeaderboardLoaded and read by tracking, hasMorePages and
     * leaveTeamIfSelfServiced, which all treat null as "not loaded yet".
     */
    private var leaderboard: Leaderboard? = null
    var groupChallenge: GroupChallenge? = null
    /**
     * Passed to the company leaderboard request; tournaments always send null instead.
     */
    var teamId: Int? = null
    /**
     * Picks the company or tournament branch in the load, leave and tracking methods, so it must
     * be set before any of them is called.
     */
    var groupType: GroupType = GroupType.COMPANY
    /**
     * Holds -1 until the caller assigns a real id; requests made before that use -1 unchanged.
     */
    var challengeId: Int = -1

    var challengeLiveData = MutableLiveData<ScreenState<GroupChallenge>>()
        private set
    var leaderboardLiveData = MutableLiveData<ScreenState<Leaderboard>>()
        private set
    var leaveLiveData = MutableLiveData<ScreenState<Unit>>()
        private set
    var joinLiveData = MutableLiveData<ScreenState<Unit>>()
        private set
    /**
     * Receives the created Uri on success, or null when link creation fails, so observers must
     * handle null.
     */
    val linkLiveData = MutableLiveData<Uri>()
    private var challengeState: ChallengeState? = ChallengeState.NOT_STARTED
    var typeName: String = ""
        private set
    val title: String?
        get() = groupChallenge?.title
    val flagLiveData = MutableLiveData<Boolean>()
    val boolStateLiveData = MutableLiveData<ScreenState<Boolean>>()
    /**
     * Page size for company leaderboards only; tournament leaderboards always request 3 rows.
     */
    var pageSize: Int = 3
    private var leaveType = ChallengeLeaveType.LEAVE

    /**
     * Runs through doOnSubscribe, so Loading is published before the request result arrives. Like
     * every observer below, it sets LiveData.value directly, which Android allows only on the main
     * thread.
     */
    private fun onChallengeLoading(disposable: Disposable) {
        challengeLiveData.value = ScreenState.Loading
    }

    /**
     * Caches the challenge before publishing Success, so observers reacting to it already see
     * typeName, challengeType and title filled in.
     */
    private fun onChallengeLoaded(challenge: GroupChallenge) {
        groupChallenge = challenge
        typeName = challenge.type.name
        challengeType = challenge.challengeType
        challengeLiveData.value = ScreenState.Success(challenge)

        challengeState = challenge.state
    }

    private fun onChallengeError(throwable: Throwable) {
        // Falls back to an empty message when the throwable has no localized message; the other
        // error handlers do the same.
        challengeLiveData.value = ScreenState.Error(throwable.localizedMessage ?: "")
    }

    // leaderboard observers
    private fun onLeaderboardLoading(disposable: Disposable) {
        leaderboardLiveData.value = ScreenState.Loading
    }

    private fun onLeaderboardLoaded(leaderboard: Leaderboard) {
        // Overwrites any earlier leaderboard, so a reload replaces the one the tracking and paging
        // checks read.
        this.leaderboard = leaderboard

        leaderboardLiveData.value = ScreenState.Success(leaderboard)
    }

    private fun onLeaderboardError(throwable: Throwable) {
        leaderboardLiveData.value = ScreenState.Error(throwable.localizedMessage ?: "")
    }

    // join team observers
    private fun onJoinLoading(disposable: Disposable) {
        joinLiveData.value = ScreenState.Loading
    }

    /**
     * Marks the cached leaderboard as joined locally instead of reloading it, so the flag flips
     * only if a leaderboard was already cached.
     */
    private fun onJoinSuccess(code: String) {
        trackJoinTeam(code, null)
        leaderboard?.userInTeam = true
        joinLiveData.value = ScreenState.Success(Unit)
    }

    // leave team observers
    private fun onLeaveSuccess() {
        trackLeave()
        leaveLiveData.value = ScreenState.Success(Unit)
    }

    private fun onLeaveLoading(disposable: Disposable) {
        leaveLiveData.value = ScreenState.Loading
    }

    /**
     * Records the attempt with the error message before publishing the Error state.
     */
    private fun onJoinError(code: String, throwable: Throwable) {
        trackJoinTeam(code, throwable.localizedMessage)
        joinLiveData.value = ScreenState.Error(throwable.localizedMessage ?: "")
    }

    // leave team observers
    private fun onLeaveError(throwable: Throwable) {
        leaveLiveData.value = ScreenState.Error(throwable.localizedMessage ?: "")
    }

    // tracking
    fun trackGroupChallengeDetail() {
        // Sends the current challengeId, which is -1 if none was set, along with state and
        // leaderboard type, e.g. a REVEALED state is sent as "revealed". Null values become empty
        // strings.
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedGroupChallengeDetail.eventName,
                BIParameter(
                    paramsPair = mutableListOf(
                        Pair("challengeId", challengeId.toString()),
                        Pair("status", groupChallenge?.state?.name?.lowercase(Locale.getDefault()) ?: ""),
                        Pair("leaderboardType", leaderboard?.type?.name?.lowercase(Locale.getDefault()) ?: "")
                    )
                )
            )
        )
    }

    fun trackExpandDetail() {
        // Any group type other than COMPANY is tracked as a tournament.
        if (groupType == GroupType.COMPANY) {
            trackExpandChallengeDetail()
        } else {
            trackExpandTournamentDetail()
        }
    }

    private fun trackExpandChallengeDetail() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedExpandChallengeDetail.eventName,
                BIParameter(
                    paramsPair = mutableListOf(
                        Pair("challengeId", challengeId.toString()),
                        Pair("status", groupChallenge?.state?.name?.lowercase(Locale.getDefault()) ?: ""),
                        Pair("leaderboardType", leaderboard?.type?.name?.lowercase(Locale.getDefault()) ?: "")
                    )
                )
            )
        )
    }

    fun trackExitChallengeDetail() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedExitChallengeDetail.eventName,
                BIParameter(
                    paramsPair = mutableListOf(
                        Pair("challengeId", challengeId.toString()),
                        Pair("status", groupChallenge?.state?.name?.lowercase(Locale.getDefault()) ?: ""),
                        Pair("leaderboardType", leaderboard?.type?.name?.lowercase(Locale.getDefault()) ?: "")
                    )
                )
            )
        )
    }

    private fun trackExpandTournamentDetail() {
        // The tournament events carry no parameters, unlike the company ones.
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HumExpandTournamentDetailPage.eventName)
        )
    }

    /**
     * Called only after a successful leave, so failed leaves are never tracked.
     */
    private fun trackLeave() {
        if (groupType == GroupType.COMPANY) {
            trackLeaveChallengeDetail()
        } else {
            trackLeaveTournamentDetail()
        }
    }

    private fun trackLeaveChallengeDetail() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedLeaveChallengeDetail.eventName,
                BIParameter(
                    paramsPair = mutableListOf(
                        Pair("challengeId", challengeId.toString()),
                        Pair("status", groupChallenge?.state?.name?.lowercase(Locale.getDefault()) ?: ""),
                        Pair("leaderboardType", leaderboard?.type?.name?.lowercase(Locale.getDefault()) ?: "")
                    )
                )
            )
        )
    }

    private fun trackLeaveTournamentDetail() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HumLeaveTheTournamentFromDetailPage.eventName)
        )
    }

    /**
     * The response parameter carries the error text, or "success" when error is null.
     */
    private fun trackJoinTeam(code: String, error: String?) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedJoinTeamChallengeDetail.eventName,
                BIParameter(
                    paramsPair = mutableListOf(
                        Pair("challengeId", challengeId.toString()),
                        Pair(
                            "code",
                            code
                        ), Pair("response", error ?: "success")
                    )
                )
            )
        )
    }

    fun trackFullLeaderboard() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedFullLeaderBoardChallengeDetail.eventName,
                BIParameter(
                    paramsPair = mutableListOf(
                        Pair("challengeId", challengeId.toString()),
                        Pair("status", groupChallenge?.state?.name?.lowercase(Locale.getDefault()) ?: ""),
                        Pair("leaderboardType", leaderboard?.type?.name?.lowercase(Locale.getDefault()) ?: "")
                    )
                )
            )
        )
    }

    /**
     * Both callbacks are empty, so neither success nor failure reaches the UI.
     */
    fun archiveChallenge() {
        disposables.add(
            challengeInteractor.archiveChallenge(challengeId)
                .subscribe({ }, { })
        )
    }

    // business
    fun isNotCollective(): Boolean {
        // Also returns true while challengeType is still null, before the challenge has loaded.
        return challengeType != ChallengeType.COLLECTIVE
    }

    fun createShareLink() {
        // A missing start date is formatted to an empty string, and a missing title is passed on
        // as null.
        val startDate = commonUtils.formatDateString("dd MMM", groupChallenge?.startDate) ?: ""
        val shareTxt = resourceManager.getFormattedString(
            R.string.tournament_start_date_android,
            startDate,
            groupChallenge?.title
        )

        dynamicLinkManager.createLink(
            challengeId,
            shareTxt,
            resourceManager,
            { linkLiveData.value = it },
            { linkLiveData.value = null }
        )
    }

    /**
     * The when expression chooses the stream before subscribing, so both branches share the same
     * loading and result handlers.
     */
    fun loadChallenge() {
        disposables.add(
            when (groupType) {
                GroupType.COMPANY -> challengeInteractor.getCompanyChallenge(challengeId)
                GroupType.TOURNAMENT -> challengeInteractor.getTournament(challengeId)
            }
                .doOnSubscribe { onChallengeLoading(it) }
                .subscribe(
                    { onChallengeLoaded(it) },
                    { onChallengeError(it) }
                )
        )
    }

    /**
     * Passes whichever groupChallenge is cached at call time, which is null if loadChallenge has
     * not succeeded yet.
     */
    fun loadLeaderboard() {
        disposables.add(
            when (groupType) {
                GroupType.COMPANY -> {
                    challengeInteractor.getCompanyChallengeLeaderboard(
                        challengeId,
                        pageSize,
                        1,
                        teamId,
                        groupChallenge
                    )
                }
                GroupType.TOURNAMENT -> {
                    challengeInteractor.getTournamentLeaderboard(
                        challengeId,
                        3,
                        1,
                        null,
                        groupChallenge
                    )
                }
            }
                .doOnSubscribe { onLeaderboardLoading(it) }
                .subscribe(
                    { onLeaderboardLoaded(it) },
                    { onLeaderboardError(it) }
                )
        )
    }

    /**
     * The code is passed to both callbacks so that tracking records which code was tried.
     */
    fun joinTeam(code: String) {
        disposables.add(
            challengeInteractor.joinChallengeTeam(challengeId, code)
                .doOnSubscribe { onJoinLoading(it) }
                .subscribe(
                    { onJoinSuccess(code) },
                    { onJoinError(code, it) }
                )
        )
    }

    fun leaveChallenge() {
        disposables.add(
            when (groupType) {
                GroupType.COMPANY -> challengeInteractor.leaveCompanyChallenge(challengeId)
                GroupType.TOURNAMENT -> challengeInteractor.leaveTournament(challengeId)
            }
                .doOnSubscribe { onLeaveLoading(it) }
                .subscribe(
                    { onLeaveSuccess() },
                    { onLeaveError(it) }
                )
        )
    }

    /**
     * Runs the call on the IO dispatcher inside viewModelScope, so it is cancelled when the
     * ViewModel is cleared. No LiveData state is published and no result is observed.
     */
    fun deleteTeam(teamId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                selfServiceInteractor.deleteTeam(challengeId, teamId)
            }
        }
    }

    fun isRevealed(): Boolean {
        return groupChallenge?.state == ChallengeState.REVEALED
    }

    /**
     * Compares against a fixed 3 rows: a leaderboard with 5 total elements gives true, one with 3
     * gives false, and no leaderboard counts as 0.
     */
    fun hasMorePages(): Boolean {
        return (leaderboard?.page?.totalElements ?: 0) > 3
    }

    /**
     * Only sends a tracking event, and only when the cached leaderboard is flagged as
     * self-serviced; a false flag or no leaderboard does nothing.
     */
    fun leaveTeamIfSelfServiced() {
        if (leaderboard?.selfServicedTeam == true) {
            disposables.add(
                trackerManager.track(
                    FirebaseEventNameEnum.LeaveTeamChallenge.eventName,
                    BIParameter(paramsPair = listOf(Pair("challengeId", challengeId.toString())))
                )
            )
        }
    }
}
