/*
 * Supports the challenges overview screen. It exposes repository streams for available challenges,
 * tracker info, group challenges and errors, starts challenge refreshes and a fitness sync worker,
 * and sends analytics events. Every tracking and refresh call registers its subscription in
 * disposables, so that subscription is released together with the view model. Property
 * initializers and the init block run in textual order. As a result, available challenges are
 * requested first, then personal challenges, then tracker info, group data and errors.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.challenge.model.AvailableChallengeData
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.GroupChallengeData
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.data.challenges.ChallengesRepository
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.worker.GoogleFitHelper

class ChallengesViewModel(
        private val trackerManager: TrackerManagerInterface,
        private val challengeRepository: ChallengesRepository,
        private val googleFitHelper: GoogleFitHelper
) : BaseViewModel() {

    val availableChallenges: LiveData<AvailableChallengeData> = challengeRepository.getAvailableChallenges()

    init {
        // Return value is not used
        challengeRepository.getPersonalChallenges()
    }

    val trackerInfo: LiveData<TrackerInfo> = challengeRepository.getTrackerInfo()
    val groupChallenges: LiveData<GroupChallengeData> = challengeRepository.getGroupChallengeData()
    val errors: LiveData<HThrowable> = challengeRepository.getErrors()

    /**
     * Used as the page size for both refreshChallenges and loadChallenges.
     */
    private val pageSize = 10

    fun trackChallengesScreen() {
        disposables.add(trackerManager.track(eventName = AdobeScreenStateNameEnum.CHALLENGES.eventName))
    }

    /**
     * challengeStatus sends the enum name without changing its case, unlike the lowercased status
     * in ChallengeInfoViewModel.
     */
    fun trackChallengeClicked(challenge: GroupChallenge) {
        disposables.add(
                trackerManager.track(
                        FirebaseEventNameEnum.ClickedChallenge.eventName,
                        BIParameter(
                                paramsPair = listOf(
                                        Pair("challengeId", challenge.id.toString()),
                                        Pair("challengeStatus", challenge.state.name)
                                )
                        )
                )
        )
    }

    /**
     * source is free text from the caller and is sent unchanged.
     */
    fun trackConnectTrackerClicked(source: String) {
        disposables.add(
                trackerManager.track(
                        FirebaseEventNameEnum.ClickedConnectTracker.eventName,
                        BIParameter(
                                paramsPair = listOf(
                                        Pair("source", source)
                                )
                        )
                )
        )
    }

    fun trackCreateTournamentClicked() {
        disposables.add(
                this.trackerManager.track(FirebaseEventNameEnum.HumCreateTournamentsButtonPressed.eventName)
        )
    }

    fun trackChallengeHistoryClicked(source: String) {
        disposables.add(
                trackerManager.track(
                        FirebaseEventNameEnum.ClickedChallengeHistory.eventName,
                        BIParameter(
                                paramsPair = listOf(Pair("source", source))
                        )
                )
        )
    }

    fun trackLastSyncClicked() {
        disposables.add(trackerManager.track(FirebaseEventNameEnum.ClickedLastSyncButton.eventName))
    }


    /**
     * Both values are sent exactly as the caller passes them.
     */
    fun trackTournamentClicked(id: String, title: String) {
        disposables.add(
                trackerManager.track(
                        FirebaseEventNameEnum.HumTournamentClicked.eventName,
                        BIParameter(
                                paramsPair = listOf(
                                        Pair("tournamentId", id),
                                        Pair("tournamentTitle", title)
                                )
                        )
                )
        )
    }

    /**
     * Reads only the current value, so this returns false until the repository has emitted tracker
     * info.
     */
    fun isTrackerConnected(): Boolean {
        return trackerInfo.value?.connected ?: false
    }

    /**
     * Calls the repository's group-challenge refresh, whereas loadChallenges calls its general
     * challenge refresh; both use the same page size.
     */
    fun refreshChallenges() {
        challengeRepository.refreshGroupChallenges(pageSize, disposables)
    }

    fun loadChallenges() {
        challengeRepository.refreshChallenges(pageSize, disposables)
    }

    /**
     * The context is only handed to the helper; this view model keeps no reference to it.
     */
    fun syncGoogleFit(context: Context) {
        googleFitHelper.startWorker(context, 7)
    }
}
