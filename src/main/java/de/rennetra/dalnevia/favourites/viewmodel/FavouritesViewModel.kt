/*
 * Keeps a paged list of favourites, the filter options and the results of removals, and publishes
 * each to observers as a ScreenState through its own LiveData. Loading favourites either starts
 * again at page 1 or asks for the next page, and mergePage either replaces currentList or appends
 * to it. A removal calls the interactor first. Then it drops the item from currentList and, if the
 * server still holds items that are not loaded, fetches one item to fill the gap before it posts
 * to removeState. Every request reads selectedFilterId, so setSelectedFilterId only affects
 * requests made after it, and every subscription is added to the base class's disposables.
 */
package de.rennetra.dalnevia.favourites.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.favourites.model.FavouriteItem
import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.favourites.model.FavouritesList
import de.rennetra.dalnevia.favourites.model.RemoveFavResponse
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.filter.model.FilterItem

import io.reactivex.disposables.Disposable

class FavouritesViewModel(
    private val favouritesInteractor: FavouritesInteractorInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    /**
     * Used as an index into the loaded filter list, to mark that entry selected, and as a string
     * filter argument for every favourites request; null means no filter.
     */
    private var selectedFilterId: Int? = null
    private val favouritesState = MutableLiveData<ScreenState<FavouritesList>>()
    private val filtersState = MutableLiveData<ScreenState<List<FilterItem>>>()
    private val removeState = MutableLiveData<ScreenState<RemoveFavResponse>>()
    /**
     * Holds the items of all merged pages; its page keeps the latest page number and
     * totalElements, and removeLocalItem lowers totalElements by one for each removal.
     */
    var currentList: FavouritesList? = null

    fun getFavouritesState(): LiveData<ScreenState<FavouritesList>> = favouritesState
    fun getFiltersState(): LiveData<ScreenState<List<FilterItem>>> = filtersState
    fun getRemoveState(): LiveData<ScreenState<RemoveFavResponse>> = removeState

    private fun showFiltersLoading(it: Disposable) {
        filtersState.setValue(ScreenState.Loading)
    }

    private fun onFiltersLoaded(list: ArrayList<FilterItem>) {
        if (list.size > 0) {
            //set the saved filter selection
            selectedFilterId?.let { list[it].isSelected = true }
            // An empty filter list posts NoData instead, so Success always carries at least one
            // entry.
            filtersState.setValue(ScreenState.Success(list))
        } else
            filtersState.setValue(ScreenState.NoData)
    }

    private fun onFiltersError(it: Throwable) {
        filtersState.setValue(ScreenState.Error(errorMessage = it.localizedMessage ?: ""))
    }

    private fun showFavouritesLoading(refresh: Boolean, it: Disposable) {
        // Only a refresh posts Loading, so fetching a further page leaves the last posted state
        // unchanged.
        if (refresh) favouritesState.setValue(ScreenState.Loading)
    }

    private fun onFavouritesLoaded(it: FavouritesList) {
        // The merge must happen before posting so that currentList already contains this page when
        // observers react.
        mergePage(it)

        // NoData is posted only for an empty first page, and an empty later page still posts
        // Success; the posted value is the page just fetched, not the merged currentList.
        if (it.page.number <= 1 && it.items.size == 0)
            favouritesState.setValue(ScreenState.NoData)
        else
            favouritesState.setValue(ScreenState.Success(it))
    }

    private fun onFavouritesError(refresh: Boolean, it: Throwable) {
        // Errors on a further page are dropped, and only a failed refresh is posted.
        if (refresh) favouritesState.setValue(ScreenState.Error(errorMessage = it.localizedMessage ?: ""))
    }

    private fun onRefreshAfterRemoveError(removedIndex: Int, it: Throwable) {
        // The item was already removed locally, so a failed refill still reports the removed index
        // with no new items, or NoData if nothing is left.
        val currentCount = currentList?.items?.size ?: 0

        if (currentCount == 0) {
            removeState.setValue(ScreenState.NoData)
        } else
            removeState.setValue(ScreenState.Success(RemoveFavResponse(removedIndex, ArrayList())))
    }

    private fun onRefreshAfterRemoveLoaded(removedIndex: Int, favouritesList: FavouritesList) {
        //add the newly loaded favs(if any)
        appendItems(favouritesList.items)
        val currentCount = currentList?.items?.size ?: 0

        if (currentCount == 0) {
            removeState.setValue(ScreenState.NoData)
        } else
            removeState.setValue(ScreenState.Success(RemoveFavResponse(removedIndex, favouritesList.items)))
    }

    private fun retryRemoveAfterLoad(id: Int, type: FavouriteType) {
        retryRemove(id, type)
    }

    private fun onRemoveError(it: Throwable) {
        removeState.setValue(ScreenState.Error(errorMessage = it.localizedMessage ?: ""))
    }

    //we use this method to append items to our current favourites(like when refreshing after a removal)
    fun appendItems(itemsToAdd: ArrayList<FavouriteItem>) {
        currentList?.items?.addAll(itemsToAdd)
    }

    fun loadFilters() {
        disposables.add(favouritesInteractor.getFavouriteFilters()
            .doOnSubscribe { showFiltersLoading(it) }
            .subscribe({ onFiltersLoaded(it) }, { onFiltersError(it) }))
    }

    fun refreshFilters() {
        loadFilters()
    }

    fun countCurrentItems() = currentList?.items?.size ?: 0

    fun loadFavourites(refresh: Boolean, pageSize: Int) {
        // For example, a refresh gives 1; otherwise, with page 3 loaded it gives 4, and with no
        // list yet it gives 1.
        val pageToLoad = if (refresh) 1 else (currentList?.page?.number ?: 0) + 1
        val selectedFilter = selectedFilterId?.toString()


        disposables.add(favouritesInteractor.getFavourites(pageToLoad, pageSize, selectedFilter)
            .doOnSubscribe { showFavouritesLoading(refresh, it) }
            .subscribe({ onFavouritesLoaded(it) }, { onFavouritesError(refresh, it) })
        )
    }


    /**
     * With no list, both sides default to 1 and the result is false; for example, 20 loaded of 45
     * total gives true.
     */
    fun hasUnloadedItems(): Boolean = (currentList?.items?.size
        ?: 1) < (currentList?.page?.totalElements ?: 1)

    //this method will check the state of removing and it does different things accordingly
    fun retryRemove(deleteID: Int, type: FavouriteType) {
        val selectedFilter = selectedFilterId?.toString()
        // The local removal runs first because it lowers totalElements, which hasMoreItems then
        // compares against.
        val removedItemIndex = removeLocalItem(type, deleteID)
        if (hasMoreItems()) {//refresh
            // With a page size of 1, page n is the nth item overall; for example, after one of 20
            // loaded items is removed, 19 remain, and page 20 is the first item that is not
            // loaded.
            disposables.add(
                favouritesInteractor.getFavourites(
                    countCurrentItems() + 1,
                    1,
                    selectedFilter
                )
                    .subscribe(
                        { onRefreshAfterRemoveLoaded(removedItemIndex, it) },
                        { onRefreshAfterRemoveError(removedItemIndex, it) }
                    )
            )
        } else {
            // Nothing is left to fetch, so the result is posted straight from the local list.
            val currentCount = countCurrentItems()

            if (currentCount == 0) {
                removeState.setValue(ScreenState.NoData)
            } else
                removeState.setValue(ScreenState.Success(RemoveFavResponse(removedItemIndex, ArrayList())))
        }
    }

    fun hasMoreItems(): Boolean = (currentList?.items?.size
        ?: 0) < (currentList?.page?.totalElements ?: 0)

    fun removeFavourite(deleteID: Int, type: FavouriteType) {
        if (removeState.value != ScreenState.Loading)
            disposables.add(favouritesInteractor.removeFavourite(deleteID, type)
                .subscribe({ retryRemoveAfterLoad(deleteID, type) }, { onRemoveError(it) }))
    }

    /**
     * Removes the first item that matches both id and type and returns its former position, or -1
     * when there is no list or no match.
     */
    fun removeLocalItem(type: FavouriteType, id: Int): Int {
        var index: Int? = -1
        currentList?.items?.apply {
            val iterator = listIterator()

            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.id == id && type == item.type) {
                    iterator.remove()
                    currentList?.page?.totalElements = currentList?.page?.totalElements!! - 1
                    // After remove(), nextIndex equals the removed item's old position; for
                    // example, removing the item at index 2 gives 2.
                    index = iterator.nextIndex()
                    break
                }
            }
        }

        return index ?: -1
    }

    fun mergePage(it: FavouritesList) {
        // Page 1 replaces the whole list, and later pages append their items and take the new page
        // metadata; with no list yet, a later page is not stored.
        if (it.page.number == 1) currentList = it else {
            currentList?.items?.addAll(it.items)
            currentList?.page = it.page
        }
    }

    fun setSelectedFilterId(filterId: Int?) {
        selectedFilterId = filterId
    }

    fun trackFavouritesScreen() {
        disposables.add(
            trackerManager.track(
                AdobeScreenStateNameEnum.FAVOURITES.eventName
            )
        )
    }

    fun trackFilterSelection(value: Int) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.FavoriteFilter.eventName,
                BIParameter(paramsPair = listOf(Pair("value", if (value == 0) "session" else "recipe")))
            )
        )
    }

    fun trackEvent(name: String, params: List<Pair<String, String>>) {
        disposables.add(
            trackerManager.track(
                name,
                BIParameter(paramsPair = params)
            )
        )
    }
}
