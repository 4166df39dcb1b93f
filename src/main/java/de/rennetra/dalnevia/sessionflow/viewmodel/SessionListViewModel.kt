/*
 * Loads a paged, filterable list of sessions for one subcategory and keeps favourite flags in step
 * with the backend. Every page request is built from the subcategory id and the selected options
 * in the shared SessionFlowDataManager pending filters. loadPage either restarts at page 1 or asks
 * for the page after the last merged one. mergeSessionList keeps the running list that
 * hasMorePages and the favourite updates read. A favourite toggle calls the backend first and only
 * changes the cached item and favStatusState after it succeeds.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.filter.model.FilterButtonsObject
import de.rennetra.dalnevia.model.UpdateFavStatus
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.sessionflow.SessionFlowDataManager
import de.rennetra.dalnevia.sessionflow.model.SessionList
import de.rennetra.dalnevia.utils.ScreenState

class SessionListViewModel(
    private val sessionInteractor: SessionInteractorInterface,
    private val favouriteInteractor: FavouritesInteractorInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    /**
     * This stays 0 until setSubcategoryId is called, and it is sent with every list query and
     * experience-level update.
     */
    private var _subcategoryId: Int = 0
    /**
     * This holds every page merged since the last page-1 result, and it is never published itself.
     */
    private var sessionList: SessionList? = null

    private val _sessionListState = MutableLiveData<ScreenState<SessionList>>()
    val sessionListState: LiveData<ScreenState<SessionList>> = _sessionListState

    private val _favStatusState = MutableLiveData<ScreenState<UpdateFavStatus>>()
    val favStatusState: LiveData<ScreenState<UpdateFavStatus>> = _favStatusState

    fun setSubcategoryId(id: Int) {
        this._subcategoryId = id
    }

    fun getSubcategoryId(): Int = _subcategoryId

    fun buildQueryParams(): Map<String, String> {
        val params = hashMapOf<String, String>()
        params["subcategory"] = _subcategoryId.toString()

        // Only FilterButtonsObject filters contribute. If several options of one filter are
        // selected, each writes the same key, so the last one wins: options 3 and 7 both selected
        // leave "7".
        SessionFlowDataManager.pendingFilters?.forEach { filter ->
            if (filter is FilterButtonsObject) {
                filter.options.forEach { option ->
                    if (option.isSelected) {
                        params[filter.searchCriteria] = option.id.toString()
                    }
                }
            }
        }

        return params
    }

    fun loadPage(isRefresh: Boolean, pageSize: Int) {
        // For example, after page 2 has been merged, a non-refresh call asks for page 3. With
        // nothing loaded yet, it asks for page 1.
        val nextPage = if (isRefresh) 1 else (sessionList?.page?.number ?: 0) + 1
        disposables.add(
            sessionInteractor.getSessionList(nextPage, pageSize, buildQueryParams())
                .doOnSubscribe {
                    // Only refreshes emit Loading and Error, so a failed next-page load leaves the
                    // current list state as it was.
                    if (isRefresh) _sessionListState.value = ScreenState.Loading
                }
                .subscribe({ result ->
                    mergeSessionList(result)
                    // Observers receive only the page just fetched, while the merged list stays
                    // inside the view model.
                    _sessionListState.value = ScreenState.Success(result)
                }, { error ->
                    if (isRefresh) _sessionListState.value = ScreenState.Error(error.localizedMessage ?: "")
                })
        )
    }

    fun hasFilters(): Boolean = (SessionFlowDataManager.pendingFilters?.size ?: 0) > 0

    fun hasMorePages(): Boolean {
        // With no list loaded, both sides default to 1 and the result is false. After page 2 of 5
        // has been merged, it is true.
        val currentPage = sessionList?.page?.number ?: 1
        return currentPage < (sessionList?.page?.totalPages ?: 1)
    }

    private fun mergeSessionList(result: SessionList) {
        // A page-1 result replaces the list, so a refresh drops older items. A later page is
        // appended to the held items, and its page info replaces the stored one.
        if (sessionList == null || result.page.number == 1) {
            sessionList = result
        } else {
            sessionList?.items?.addAll(result.items)
            sessionList?.page = result.page
        }
    }

    fun trackEvent(event: String) {
        disposables.add(trackerManager.track(event))
    }

    fun trackEventWithParams(event: String, params: List<Pair<String, String>>) {
        disposables.add(trackerManager.track(event, BIParameter(paramsPair = params)))
    }

    fun saveExperienceLevel(levelToken: String, onSaved: () -> Unit) {
        trackEventWithParams(
            FirebaseEventNameEnum.FitnessLevelSelected.eventName,
            listOf(
                Pair("fitness_level", levelToken),
                Pair("subcategory_id", _subcategoryId.toString())
            )
        )

        // onSaved runs only after the backend accepts the level. The tracking event above is sent
        // before the request, whatever its outcome.
        disposables.add(
            sessionInteractor.updateExperienceLevel(_subcategoryId, levelToken)
                .subscribe(
                    { onSaved() },
                    { error -> "error ${error.localizedMessage}" }
                )
        )
    }

    fun toggleFavourite(id: Int, isFavourite: Boolean) {
        trackEvent(FirebaseEventNameEnum.FavoriteClick.eventName)

        // isFavourite is the requested new state: true adds the session to favourites and false
        // removes it.
        val apiCall = if (isFavourite) {
            favouriteInteractor.addFavourite(id, FavouriteType.SESSION)
        } else {
            favouriteInteractor.removeFavourite(id, FavouriteType.SESSION)
        }

        disposables.add(apiCall.subscribe({
            updateFavouriteLocally(id, isFavourite)
        }, { error ->
            _favStatusState.value = ScreenState.Error(error.localizedMessage ?: "")
        }))
    }

    private fun updateFavouriteLocally(id: Int, isFavourite: Boolean) {
        // Nothing is posted when no list is loaded, the id is not among the loaded items, or the
        // item already has the requested state. Observers therefore see Success only for an actual
        // change.
        if (sessionList == null) return

        val routine = sessionList?.items?.firstOrNull { it.id == id } ?: return
        if (routine.isFavourite == isFavourite) return

        routine.isFavourite = isFavourite
        _favStatusState.value = ScreenState.Success(UpdateFavStatus(id, isFavourite))
    }


    fun clearFilters(){
        // This resets the shared manager through its INSTANCE. buildQueryParams and hasFilters
        // read pendingFilters from SessionFlowDataManager.
        SessionFlowDataManager.INSTANCE.reset()
    }
}
