/*
 * Loads nutrition filter definitions, turns them into editable filter lists, stores the user's
 * chosen filters and runs ingredient searches for the searchable filter. Filter buttons come from
 * the interactor once and are cached in the nutrition data manager. After that, the cache is read
 * directly. Loading and search results are posted to the inherited filterState and searchWords.
 * Subscriptions go into the inherited disposables. Saved filters are also read back to build an
 * analytics event.
 */
package de.rennetra.dalnevia.nutrition.viewmodel

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.NutritionDataManagerInterface
import de.rennetra.dalnevia.filter.model.FilterButtonsObject
import de.rennetra.dalnevia.filter.model.FilterObject
import de.rennetra.dalnevia.filter.model.FilterSearchableObject
import de.rennetra.dalnevia.filter.viewmodel.FilterViewModel
import de.rennetra.dalnevia.network.features.nutrition.NutritionInteractorInterface
import de.rennetra.dalnevia.nutrition.model.Ingredient
import de.rennetra.dalnevia.profile.UserLocalDataManager
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.filter.model.FilterItem
import de.rennetra.dalnevia.views.filter.model.SearchWordResponse

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class NutritionFilterViewModel(
    private val nutritionInteractor: NutritionInteractorInterface,
    private val nutritionDataManager: NutritionDataManagerInterface,
    private val userLocalDataManager: UserLocalDataManager,
    private val trackerManager: TrackerManagerInterface
) : FilterViewModel() {

    /**
     * Criteria key of the searchable ingredient filter that buildFilterList always places first.
     */
    private val includedFavouritesKey = "INCLUDED_FAVOURITES_INGREDIENTS"

    /**
     * Clears the saved selections before rebuilding, so the list comes only from the cached
     * buttons with their own isSelected values.
     */
    fun refreshFilters(): ArrayList<FilterObject> {
        nutritionDataManager.clearFilters()
        return buildFilterList()
    }

    override fun loadFilters() = loadFilters(null)

    /**
     * The position argument is not read. The network path runs only while no buttons are cached;
     * otherwise the saved or freshly built list is posted at once.
     */
    override fun loadFilters(position: Int?) {
        if (nutritionDataManager.filterButtons == null) {
            disposables.add(
                observeFilters()
                    .doOnSubscribe { showLoading(it) }
                    .subscribe({ handleFiltersLoaded(it) }, { handleLoadError(it) })
            )
        } else {
            val data = getSelectedFilters()
            if (data.isEmpty()) {
                filterState.postValue(ScreenState.NoData)
            } else {
                filterState.postValue(ScreenState.Success(data))
            }
        }
    }

    /**
     * A cached list is wrapped with Observable.just, so subscribers get the same stream type
     * whether or not a request is made.
     */
    fun observeFilters(): Observable<ArrayList<FilterButtonsObject>> =
        if (nutritionDataManager.filterButtons == null) {
            nutritionInteractor.getFilters()
        } else {
            Observable.just(nutritionDataManager.filterButtons!!)
        }

    private fun showLoading(disposable: Disposable) {
        filterState.postValue(ScreenState.Loading)
    }

    /**
     * Buttons are cached before buildFilterList runs, because that method reads them from the data
     * manager.
     */
    private fun handleFiltersLoaded(data: ArrayList<FilterButtonsObject>) {
        nutritionDataManager.setFilterButtons(data)
        val filterList = buildFilterList()
        if (filterList.isEmpty()) {
            filterState.postValue(ScreenState.NoData)
        } else {
            filterState.postValue(ScreenState.Success(filterList))
        }
    }

    private fun handleLoadError(it: Throwable) {
        filterState.postValue(ScreenState.Error(it.localizedMessage.orEmpty()))
    }

    /**
     * Each option becomes a new FilterItem, so changing isSelected in the returned list leaves the
     * cached buttons untouched. With no cached buttons, the list holds only the searchable entry.
     */
    fun buildFilterList(): ArrayList<FilterObject> {
        val filters = arrayListOf<FilterObject>()
        filters.add(FilterSearchableObject(null, includedFavouritesKey, arrayListOf()))
        nutritionDataManager.filterButtons?.forEach {
            filters.add(
                FilterButtonsObject(
                    it.title,
                    it.searchCriteria,
                    it.options.mapTo(ArrayList()) { option -> FilterItem(option.id, option.name, option.isSelected) },
                    it.multiSelection
                )
            )
        }
        return filters
    }

    /**
     * Falls back to the default list when nothing is saved; otherwise it returns what
     * copyFilterObjects makes of the saved list.
     */
    fun getSelectedFilters(): ArrayList<FilterObject> =
        if (nutritionDataManager.getFilters() == null)
            buildFilterList()
        else
            copyFilterObjects(nutritionDataManager.getFilters()!!)

    /**
     * A null list is passed to setFilters unchanged before the inherited refresh runs.
     */
    fun saveFilters(updatedFiltersList: ArrayList<FilterObject>?) {
        nutritionDataManager.setFilters(updatedFiltersList)
        refresh()
    }

    /**
     * Only the ids of the already chosen items are sent along with the search word.
     */
    fun searchIngredients(criteria: String, searchWord: String, selectedItems: ArrayList<FilterItem>) {
        disposables.add(
            nutritionInteractor.getIngredientsList(searchWord, selectedItems.map { it.id })
                .doOnSubscribe { handleSearchSubscribe(it) }
                .subscribe({ handleSearchResults(criteria, it) }, { handleSearchError(criteria, it) })
        )
    }

    private fun handleSearchSubscribe(it: Disposable?) {
        // do nothing
    }

    /**
     * Every returned ingredient is marked selected, tagged with the criteria that started the
     * search.
     */
    private fun handleSearchResults(criteria: String, ingredients: ArrayList<Ingredient>) {
        searchWords.postValue(SearchWordResponse(criteria, ingredients.map { FilterItem(it.id, it.name, true) }))
    }

    /**
     * A failed search posts an empty result for the same criteria instead of an error state.
     */
    private fun handleSearchError(criteria: String, it: Throwable) {
        searchWords.postValue(SearchWordResponse(criteria, arrayListOf()))
    }

    /**
     * For example, a saved button filter with criteria "diet" and selected ids 3 and 7 adds the
     * pair ("diet", "3, 7"). Non-button filters and filters with nothing selected add no pair. The
     * event is still tracked when no pairs are added.
     */
    fun trackFilters() {
        val params = mutableListOf<Pair<String, String>>()

        nutritionDataManager.getFilters()?.forEach { filter ->
            val selectedIds = (filter as? FilterButtonsObject)?.options?.filter { option -> option.isSelected }?.map { option -> option.id.toString() }.orEmpty()
            if (selectedIds.isNotEmpty()) {
                params.add(
                    Pair(filter.searchCriteria, selectedIds.joinToString(", "))
                )
            }
        }

        trackerManager.track(
            FirebaseEventNameEnum.RecipesFiltered.eventName,
            BIParameter(paramsPair = params)
        )
    }

    companion object
}
