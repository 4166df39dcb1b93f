/*
 * Loads a challenge leaderboard page by page and reports progress through screenState. The item
 * count sets pageCount, and a refresh starts both paging cursors there. Later calls move
 * previousPage down or nextPage up, so a refresh must come first for the cursors to hold a real
 * page. Each loaded page is merged into leaderboard, but the screen receives only the new page.
 * groupType picks the tournament or company endpoint.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.model.ListHeaderTitle
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState

class LeaderboardViewModel(private val challengeInteractor: ChallengeInteractorInterface) : BaseViewModel() {
    val screenState = MutableLiveData<ScreenState<Leaderboard>>()
    var leaderboard: Leaderboard? = null
    var pendingUpdate: Boolean = false
    var previousPage = 0
    var nextPage = 0
    var headerTitle: ListHeaderTitle? = null
    var loadCount = 0
    /**
     * Setting this recomputes pageCount, so set it before a refresh for the refresh to start at
     * the right page.
     */
    var itemCount: Int = 0
        set(value) {
            field = value
            updatePageCount(value)
        }
    var challengeId: Int = -1
    var pageCount: Int = 1

    var groupType: GroupType = GroupType.COMPANY
    /** The user's rank handed to the screen (ARG_WIN), with the activity and challenge type names. */
    var wins: Int = 1
    var activityType: String = ""
    var challengeType: String = ""
    val userPosition: Int get() = wins

    fun setSearchQuery(query: String) {

    }

    fun setSelectedTag(tag: String?) {

    }

    fun mergeLeaderboard(newLeaderboard: Leaderboard) {
        // A first page, or any page when nothing is stored, replaces the whole leaderboard. Any
        // other page appends its entries at the end, whichever direction it was requested in, and
        // takes over the new page metadata.
        if (newLeaderboard.page.number == 1 || leaderboard == null) {
            leaderboard = newLeaderboard
        } else {
            leaderboard?.leaderboard?.addAll(newLeaderboard.leaderboard)
            leaderboard?.page = newLeaderboard.page
        }
    }

    fun hasNextPage(): Boolean {
        // Missing page data counts as 1 on both sides, so with no leaderboard this returns false.
        return (leaderboard?.page?.number ?: 1) < (leaderboard?.page?.totalPages ?: 1)
    }

    // Pages hold ten entries each; there is always at least one page
    fun updatePageCount(itemCount: Int) {
        // Example: 25 items gives 2 + 1 = 3 pages and 30 gives exactly 3; 0 gives 0, which the
        // next line lifts to 1.
        pageCount = if (itemCount % 10 == 0) {
            itemCount / 10
        } else {
            (itemCount / 10) + 1
        }
        if (pageCount == 0) pageCount = 1
    }

    fun advancePage(isRefresh: Boolean, isPrevious: Boolean): Int {
        // Example with pageCount 3: a refresh returns 3 and sets both cursors to 3; previous calls
        // then return 2, 1, 0, and next calls return 4, 5.
        return when {
            isRefresh -> {
                nextPage = pageCount
                previousPage = nextPage
                pageCount
            }

            isPrevious -> {
                previousPage--
                leaderboard?.page?.number
                previousPage
            }

            else -> {
                nextPage++
                nextPage
            }
        }
    }

    fun loadLeaderboard(size: Int, isRefresh: Boolean, isPrevious: Boolean) {
        val page: Int = advancePage(isRefresh, isPrevious)
        // previousPage is already decremented here, so every previous call past page 1 lands at or
        // below zero and sends no request.
        if (isPrevious && page <= 0) {
            screenState.postValue(ScreenState.NoDataOnUpdate)
            return
        }
        val loadCallback = when (groupType) {
            GroupType.TOURNAMENT -> challengeInteractor.getTournamentLeaderboard(challengeId, size, page, null, null)
            GroupType.COMPANY -> challengeInteractor.getCompanyChallengeLeaderboard(challengeId, size, page, null, null)
        }
        disposables.add(
            loadCallback
                .doOnSubscribe {
                    showLoadingOnSubscribe(isRefresh)
                }
                .subscribe({
                    onLeaderboardLoaded(isPrevious, it)
                }, {
                    onLeaderboardError(isRefresh, it)
                })
        )
    }

    private fun onLeaderboardError(isRefresh: Boolean, error: Throwable) {
        // Only a refresh shows an Error, with an empty message if the throwable has none; a failed
        // paging load reports NoDataOnUpdate.
        if (isRefresh) {
            screenState.postValue(ScreenState.Error(error.localizedMessage ?: ""))
        } else {
            screenState.postValue(ScreenState.NoDataOnUpdate)
        }
    }

    private fun showLoadingOnSubscribe(isRefresh: Boolean) {
        if (isRefresh) {
            screenState.postValue(ScreenState.Loading)
        }
    }

    private fun onLeaderboardLoaded(
        isPrevious: Boolean,
        leaderboard: Leaderboard,
    ) {
        loadCount++
        mergeLeaderboard(leaderboard)
        // The flag goes on the incoming page, which is also what Success carries, marking pages
        // loaded in the previous direction.
        leaderboard.isReversed = isPrevious
        screenState.postValue(ScreenState.Success(leaderboard))
    }
}
