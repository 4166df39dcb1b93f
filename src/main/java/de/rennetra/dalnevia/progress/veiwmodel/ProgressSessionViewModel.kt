/*
 * Loads per-category session progress through the interactor, keeps the last result for later
 * lookups, and publishes loading, success, no-data or error states through screenState.
 * getSessionTitle, getSessionsDone and trackGraphClicked return empty defaults until a load has
 * succeeded. Analytics tracking subscriptions, like the load itself, are held in the inherited
 * disposables.
 */
package de.rennetra.dalnevia.progress.veiwmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.progress.model.SessionProgress
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ScreenState

import io.reactivex.disposables.Disposable

import java.util.Date

class ProgressSessionViewModel(
    private val progressInteractor: ProgressInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
    private val commonUtils: CommonUtilsInterface
) : BaseViewModel() {

    /**
     * Null until the first successful load, then replaced, not merged, by each later result.
     */
    var sessionProgressList: List<SessionProgress>? = null
        private set

    val screenState = MutableLiveData<ScreenState<List<SessionProgress>>>()

    private fun handleSessionsSuccess(sessions: List<SessionProgress>) {
        sessionProgressList = sessions
        
        // A list whose values are all zero counts as no data, so the screen shows NoData rather
        // than a chart of zeros.
        if (hasAnyData(sessions)) {
            screenState.value = ScreenState.Success(sessions)
        } else {
            screenState.value = ScreenState.NoData
        }
    }

    private fun handleSessionsError(error: Throwable) {
        // Falls back to an empty message when the throwable carries none.
        screenState.value = ScreenState.Error(error.localizedMessage ?: "")
    }

    private fun showLoading(disposable: Disposable) {

        // Set when the subscription starts, ahead of the result that later overwrites it.
        screenState.value = ScreenState.Loading
    }
    /**
     * True only if some item of some session is nonzero; e.g. two sessions with values [0, 0] and
     * [0, 3] give true, while an empty list gives false.
     */
    fun hasAnyData(sessions: List<SessionProgress>): Boolean {
        if (sessions.isEmpty()) return false
        
        return sessions.any { session ->
            session.data.any { dataItem -> dataItem.value != 0 }
        }
    }

    fun trackCategorySelected(categoryId: Int) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumStatisticsCategorySelected.eventName,
                BIParameter(paramsPair = listOf("categoryId" to categoryId.toString()))
            )
        )
    }

    fun trackGraphClicked(categoryId: Int, date: Date) {
        // Read from the cached list, so it is 0 when no load has succeeded or nothing matches.
        val sessionsDone = getSessionsDone(date, categoryId)
        // The "MMMM" pattern yields the full month name; a null result becomes an empty string.
        val month = commonUtils.formatDateString(
            "MMMM", date
        ).orEmpty()

        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumStatisticsGraphClicked.eventName,
                BIParameter(
                    paramsPair = listOf(
                        "categoryId" to categoryId.toString(),
                        "sessionsDone" to sessionsDone.toString(),
                        "month" to month
                    )
                )
            )
        )
    }

    fun getSessionTitle(categoryId: Int): String {
        val session = sessionProgressList?.find { it.id == categoryId } ?: return ""
        return session.title ?: ""
    }

    fun getSessionsDone(date: Date, categoryId: Int): Int {
        val session = sessionProgressList?.find { it.id == categoryId } ?: return 0
        // Date equality compares exact milliseconds, so a date that differs only in time of day
        // finds no item and gives 0.
        return session.data.find { it.date == date }?.value ?: 0
    }

    fun loadSessions() {
        disposables.add(
            progressInteractor.getSessionsProgress()
                .doOnSubscribe { showLoading(it) }
                .subscribe(
                    { handleSessionsSuccess(it) },
                    { handleSessionsError(it) }
                )
        )
    }
}
