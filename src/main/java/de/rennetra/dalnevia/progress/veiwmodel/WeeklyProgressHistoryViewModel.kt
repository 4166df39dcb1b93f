/*
 * Pages through weekly progress history, ten entries per request, and publishes each result in
 * historyState. currentPage decides which state is sent: for page 1 it is Loading, Success or
 * Error, and for later pages it is the OnLoadMore variant, so a list can append rows instead of
 * replacing them. After each result, handlePageResult stores the returned page info and works out
 * the next page to request. loadNextPage checks hasMorePages first and emits NoDataOnUpdate once
 * no pages remain. Tracking and streak conversion each read the progress entries of a single week.
 */
package de.rennetra.dalnevia.progress.veiwmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.TrackerBaseViewModel
import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.progress.model.Streak
import de.rennetra.dalnevia.progress.model.StreaksType
import de.rennetra.dalnevia.progress.model.WeeklyProgressHistory
import de.rennetra.dalnevia.progress.model.WeeklyProgressHistoryWithPage
import de.rennetra.dalnevia.utils.ScreenState

class WeeklyProgressHistoryViewModel(
    private val interactor: ProgressInteractorInterface,
    trackerManager: TrackerManagerInterface
) : TrackerBaseViewModel(trackerManager) {

    var pageInfo = Page()
    /**
     * Holds the next page to request, not the last page loaded. Only handlePageResult changes it.
     */
    var currentPage: Int = 1
        private set

    val historyState = MutableLiveData<ScreenState<List<WeeklyProgressHistory>>>()

    private val pageSize = 10


    private fun onLoadStarted() {
        if (currentPage == 1) {
            historyState.value = ScreenState.Loading
        } else {
            historyState.value = ScreenState.LoadingOnLoadMore
        }
    }

    private fun onPageLoaded(page: WeeklyProgressHistoryWithPage) {
        handlePageResult(page)

    }

    private fun onLoadFailed(e: Throwable) {
        emitError(e)
    }

    /**
     * If the throwable is null or has no localized message, nothing is emitted and the previous
     * state stays in place.
     */
    fun emitError(e: Throwable?) {
        e?.localizedMessage?.let {
            if (currentPage == 1) {
                historyState.value = ScreenState.Error(it)
            } else {
                historyState.value = ScreenState.ErrorOnLoadMore(it)
            }
        }
    }

    fun emitLoading() {
        if (currentPage == 1) {
            historyState.value = ScreenState.Loading
        } else {
            historyState.value = ScreenState.LoadingOnLoadMore
        }
    }

    fun emitNoData() {
        historyState.value = ScreenState.NoDataOnUpdate
    }

    fun handlePageResult(page: WeeklyProgressHistoryWithPage?) {
        // A null page or a null history leaves historyState unchanged, but pageInfo and
        // currentPage are still updated below.
        page?.history?.let {
            if (currentPage == 1) {
                historyState.value = ScreenState.Success(it)
            } else {
                historyState.value = ScreenState.SuccessOnLoadMore(it)
            }
        }

        pageInfo = page?.page ?: Page()

        // Example: a response with page number 2 sets currentPage to 3. A page number of 0 resets
        // it to 1, so the next load starts again from the first page.
        currentPage = if (pageInfo.number != 0) (pageInfo.number + 1) else 1
    }

    fun trackHistoryDetail(data: WeeklyProgressHistory) {
        if ("css" in listOf("css", "dalnevia", "nbg", "bayfit")) {
            val list = mutableListOf<Pair<String, String>>()
            // Only the three listed streak types are reported, each paired with its actual
            // minutes. Null entries and any other type are skipped.
            data.progress?.forEach {
                it?.let {
                    when(it.streaksType) {
                        StreaksType.MINDFULNESS -> list.add("mindfulness" to it.actualMinutes.toString())
                        StreaksType.EDUCATIONAL -> list.add("educational" to it.actualMinutes.toString())
                        StreaksType.PHYSICAL -> list.add("physical" to it.actualMinutes.toString())
                        else -> {}
                    }
                }
            }
            triggerTrackerEvent(FirebaseEventNameEnum.HumProgressHistoryDetail.eventName, BIParameter(null, list))
        }
    }

    fun hasMorePages(): Boolean {
        // Page 1 is always allowed. Example: after page 3 of 3, currentPage is 4 and the check 4
        // <= 3 fails, so loadNextPage emits NoDataOnUpdate.
        return currentPage == 1 || (currentPage <= pageInfo.totalPages)
    }

    fun toStreaks(data: WeeklyProgressHistory): List<Streak> {
        return mutableListOf<Streak>().also {
            // A null progress entry still adds a Streak, with both of its fields null.
            data.progress?.forEach { p ->
                it.add(Streak(p?.streaksType, p?.streak))
            }
        }
    }

    fun loadNextPage() {
        if (hasMorePages()) {
            disposables.add(
                interactor.getWeeklyProgressHistory(currentPage, pageSize)
                    .doOnSubscribe {
                        onLoadStarted()
                    }
                    .subscribe({
                        onPageLoaded(it)
                    }, {
                        onLoadFailed(it)
                    })
            )
        } else {
            emitNoData()
        }
    }
}
