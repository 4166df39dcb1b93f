/*
 * Pages through a group challenge leaderboard. fetchLeaderboard derives the page to request from
 * the last stored page, calls the interactor, and hands each result to mergeLeaderboardPage. That
 * method either replaces the stored leaderboard or appends rows and takes the newer page info.
 * hasMorePages compares the stored page number with totalPages, and request state goes out through
 * leaderboardState.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.model.LeaderboardType
import de.rennetra.dalnevia.challenge.model.LeaderboardUserData
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState

class GroupDetailsViewModel(
    private val challengeInteractor: ChallengeInteractorInterface,
) : BaseViewModel() {
    var leaderboard: Leaderboard? = null
        private set
    var selectedUser: LeaderboardUserData? = null
    /**
     * Fallback group id for fetchLeaderboard when no groupId argument is given; starts at -1.
     */
    var groupId: Int = -1
    val leaderboardState = MutableLiveData<ScreenState<Leaderboard>>()
    var appendingPages = false

    fun hasMorePages(): Boolean {
        // Both values default to 1 when nothing is loaded, so this is false before the first page;
        // page 2 of 5 gives true.
        val currentPage = leaderboard?.page?.number ?: 1
        return currentPage < (leaderboard?.page?.totalPages ?: 1)
    }

    fun mergeLeaderboardPage(leaderboard: Leaderboard) {
        // Page 1 replaces the stored list so a refresh drops earlier rows; any later page appends
        // its rows in arrival order.
        if (leaderboard.page.number == 1 || this.leaderboard == null) {
            this.leaderboard = leaderboard
        } else {
            this.leaderboard?.leaderboard?.addAll(leaderboard.leaderboard)
            this.leaderboard?.page = leaderboard.page
        }
    }

    fun fetchLeaderboard(
        pageSize: Int,
        firstPage: Boolean,
        challenge: GroupChallenge? = null,
        userId: Int? = null,
        groupId: Int? = null,
    ) {
        // With stored page 3 and firstPage false this requests page 4; with nothing stored it
        // requests page 1.
        val page = if (firstPage) 1 else (leaderboard?.page?.number ?: 0) + 1
        disposables.add(
            challengeInteractor.getCompanyChallengeLeaderboard(
                groupId ?: this@GroupDetailsViewModel.groupId,
                pageSize,
                page,
                userId ?: selectedUser?.id,
                challenge

            )
                .doOnSubscribe {
                    leaderboardState.value = ScreenState.Loading
                }.subscribe({
                    mergeLeaderboardPage(it)
                    // Success carries only the fetched page; the merged list is in leaderboard.
                    leaderboardState.value = ScreenState.Success(it)
                }, {
                    leaderboardState.value = ScreenState.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    fun onLeaderboardTypeSelected(selectedType: LeaderboardType?) {
    }
}
