/*
 * Loads session filters and publishes them as ScreenState values on filterState, keeping the
 * loaded list and a pending selection in SessionFlowDataManager. loadFilters(position) fetches
 * from sessionInteractor only while no filters are stored. After that it serves the stored list,
 * or the pending one when it is set. saveFilters stores a pending selection, and getSessionFilters
 * clears it.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel

import de.rennetra.dalnevia.filter.model.FilterObject
import de.rennetra.dalnevia.filter.viewmodel.FilterViewModel
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.sessionflow.SessionFlowDataManager
import de.rennetra.dalnevia.utils.ScreenState
import io.reactivex.disposables.Disposable

class SessionFilterViewModel(private val sessionInteractor: SessionInteractorInterface) : FilterViewModel() {

    /**
     * Left empty; loading goes through the overload that takes a position.
     */
    override fun loadFilters() {

    }

    /**
     * The disposable is not used; only the loading state is published.
     */
    private fun showLoading(disposable: Disposable) {
        filterState.value = ScreenState.Loading
    }

    /**
     * Stored before publishing, so later loadFilters calls skip the fetch.
     */
    private fun onFiltersLoaded(filters: ArrayList<FilterObject>) {
        SessionFlowDataManager.filters = filters
        filterState.value = ScreenState.Success(copyFilterObjects(filters))
    }

    private fun onFiltersError(throwable: Throwable) {
        // A throwable without a message gives an Error with an empty string.
        filterState.value = ScreenState.Error(throwable.localizedMessage ?: "")
    }

    /**
     * Returns the stored filters, or a new empty list when none were loaded.
     */
    fun getSessionFilters(): ArrayList<FilterObject> {
        SessionFlowDataManager.INSTANCE.clearPendingFilters()
        return SessionFlowDataManager.filters ?: arrayListOf()
    }
    override fun loadFilters(position: Int?) {
        if (SessionFlowDataManager.filters == null) {
            // A null position is sent as -1.
            val resolvedPosition = position ?: -1
            disposables.add(sessionInteractor.getFilters(resolvedPosition)
                    .doOnSubscribe { showLoading(it) }
                    .subscribe({ onFiltersLoaded(it) }, { onFiltersError(it) }))
        } else {
            if (SessionFlowDataManager.pendingFilters == null) {
                filterState.value = ScreenState.Success(copyFilterObjects(SessionFlowDataManager.filters!!))
            } else {
                // Pending filters take precedence over the loaded ones.
                filterState.value = ScreenState.Success(copyFilterObjects(SessionFlowDataManager.pendingFilters!!))
            }
        }
    }

    fun saveFilters(pending: ArrayList<FilterObject>?) {
        SessionFlowDataManager.pendingFilters = pending
        refresh()
    }
}
