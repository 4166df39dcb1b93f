/*
 * Supplies the challenge history screen with a paged list of past group challenges, sorted by end
 * time ascending, along with loading and network state. The repository returns one Listing, which
 * is stored in challengeData. The three public streams switch to that listing's own LiveData
 * whenever a new one is set.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.data.Listing
import de.rennetra.dalnevia.data.challenges.ChallengeFilter
import de.rennetra.dalnevia.data.challenges.ChallengeSortBy
import de.rennetra.dalnevia.data.challenges.ChallengeSortOrder
import de.rennetra.dalnevia.data.challenges.ChallengesRepository
import de.rennetra.dalnevia.utils.ScreenState

class ChallengeHistoryViewModel(private val challengesRepository: ChallengesRepository): BaseViewModel() {
    /**
     * Each new Listing makes all three derived streams drop their old sources and follow the new
     * listing's sources.
     */
    private val challengeData = MutableLiveData<Listing<GroupChallenge>>()
    val pagedList: LiveData<PagedList<GroupChallenge>> = challengeData.switchMap(::pagedListOf)
    val loading: LiveData<Boolean> = challengeData.switchMap(::loadingOf)
    val networkState: LiveData<ScreenState<Unit>> = challengeData.switchMap(::networkStateOf)

    /**
     * Loads on construction, so observers get data without calling anything; a later loadHistory
     * starts a fresh query and replaces the listing.
     */
    init {
        loadHistory()
    }

    fun loadHistory() {
        challengeData.setValue(challengesRepository.queryGroupChallenges(
                5,
                ChallengeSortBy.END_TIME,
                ChallengeSortOrder.ASC,
                ChallengeFilter.HISTORY,
                disposables))
    }

    /**
     * Function references to these helpers serve as the switchMap mappers above.
     */
    companion object {
        private fun pagedListOf(listing: Listing<GroupChallenge>)
                = listing.pagedList

        private fun loadingOf(listing: Listing<GroupChallenge>)
                = listing.loading

        private fun networkStateOf(listing: Listing<GroupChallenge>)
                = listing.networkState
    }
}
