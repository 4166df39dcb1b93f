/*
 * Drives a tournament invitation flow: loadTournament fetches the tournament with id tournamentId
 * and publishes it on tournamentState, and joinTournament joins it and reports the outcome on
 * inviteActionState. Both are Rx subscriptions. Their doOnSubscribe step sets Loading before the
 * request runs, and their success or error callbacks then set Success or Error. The subscriptions
 * and the analytics calls are kept in the base class's disposables.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.challenge.model.Tournament
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState

import io.reactivex.disposables.Disposable

class TournamentInviteViewModel(
    private val challengeInteractor: ChallengeInteractorInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    /**
     * Defaults to 0. Callers set it before loadTournament or joinTournament, which both read it
     * when called.
     */
    var tournamentId: Int = 0
    val tournamentState = MutableLiveData<ScreenState<Tournament>>()
    val inviteActionState = MutableLiveData<ScreenState<Unit>>()

    private fun onTournamentLoading(disposable: Disposable) {
        tournamentState.value = ScreenState.Loading
    }

    private fun onTournamentLoaded(tournament: Tournament) {
        tournamentState.value = ScreenState.Success(tournament)
    }

    private fun onTournamentError(e: Throwable) {
        // The error state carries only the localized message, or an empty string when the
        // throwable has none.
        tournamentState.value = ScreenState.Error(e.localizedMessage ?: "")
    }

    fun joinTournament() {
        disposables.add(
            challengeInteractor.joinTournament(tournamentId)
                .doOnSubscribe { onJoinLoading(it) }
                .subscribe(
                    { onJoinSuccess() },
                    { onJoinError(it) }
                )
        )
    }

    private fun onJoinLoading(disposable: Disposable) {
        inviteActionState.value = ScreenState.Loading
    }

    private fun onJoinSuccess() {
        // A join success carries Unit, since observers only need the outcome.
        inviteActionState.value = ScreenState.Success(Unit)
    }

    private fun onJoinError(e: Throwable) {
        inviteActionState.value = ScreenState.Error(e.localizedMessage ?: "")
    }

    fun trackAcceptInvitationClick(enabled: Boolean) {
        // The button's enabled flag is sent as the buttonStatus parameter, as the text "enabled"
        // or "disabled".
        val status = if (enabled) "enabled" else "disabled"
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumAcceptTournamentInvitationClicked.eventName,
                BIParameter(paramsPair = listOf("buttonStatus" to status))
            )
        )
    }

    fun trackCancelInvitationClick() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HumCancelTournamentsInvitation.eventName)
        )
    }

    fun trackCreateTournamentClick() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HumCreateTournamentFromInvitationScreen.eventName)
        )
    }

    fun loadTournament() {
        disposables.add(
            challengeInteractor.getTournament(tournamentId)
                .doOnSubscribe { onTournamentLoading(it) }
                .subscribe(
                    { onTournamentLoaded(it) },
                    { onTournamentError(it) }
                )
        )
    }
}
