/*
 * Base view model for filter screens: subclasses load filter definitions and publish them through
 * filterState, wrapped in a ScreenState, while search-word responses go out through searchWords.
 * Observers read both through read-only LiveData views, and refresh simply reruns the
 * parameterless load. The copy helpers build new filter objects and new FilterItem lists, so
 * toggling selection in a copy leaves the original items unchanged.
 */
package de.rennetra.dalnevia.filter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.filter.model.FilterButtonsObject
import de.rennetra.dalnevia.filter.model.FilterCheckObject
import de.rennetra.dalnevia.filter.model.FilterNavigationObject
import de.rennetra.dalnevia.filter.model.FilterObject
import de.rennetra.dalnevia.filter.model.FilterSearchableObject
import de.rennetra.dalnevia.filter.model.FilterSliderObject
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.filter.model.FilterItem
import de.rennetra.dalnevia.views.filter.model.SearchWordResponse

abstract class FilterViewModel : BaseViewModel() {
    abstract fun loadFilters()

    /** Loads the filters of one category or position; subclasses choose what it selects. */
    abstract fun loadFilters(position: Int?)

    /**
     * Public and mutable so subclasses can post to it; searchWordsData exposes this same object as
     * read-only LiveData.
     */
    val searchWords = MutableLiveData<SearchWordResponse>()
    val filterState = MutableLiveData<ScreenState<ArrayList<FilterObject>>>()

    val searchWordsData: LiveData<SearchWordResponse>
        get() = searchWords

    val filterStateData: LiveData<ScreenState<ArrayList<FilterObject>>>
        get() = filterState

    fun refresh() {
        loadFilters()
    }

    /**
     * Builds a new FilterItem for each entry with the same id, name and isSelected, keeping order;
     * an empty input gives an empty list.
     */
    fun copyFilterItems(items: ArrayList<FilterItem>): ArrayList<FilterItem> {
        val newItems = arrayListOf<FilterItem>()
        items.map { newItems.add(FilterItem(it.id, it.name, it.isSelected)) }
        return newItems
    }

    /**
     * Rebuilds each filter by its concrete type, in the input order. The selectedIngredients and
     * options lists get new items through copyFilterItems, while slider bounds, selections and the
     * check state are copied as values.
     */
    fun copyFilterObjects(data: ArrayList<FilterObject>): ArrayList<FilterObject> {
        val scope = arrayListOf<FilterObject>()

        data.map { when(it) {
            is FilterSearchableObject -> scope.add(FilterSearchableObject(it.title, it.searchCriteria, copyFilterItems(it.selectedIngredients)))
            is FilterSliderObject -> scope.add(FilterSliderObject(it.title, it.searchCriteria, it.min, it.max, it.selectedMin, it.selectedMax))
            is FilterButtonsObject -> scope.add(FilterButtonsObject(it.title, it.searchCriteria, copyFilterItems(it.options), it.multiSelection))
            is FilterCheckObject -> scope.add(FilterCheckObject(it.title, it.searchCriteria, it.text, it.isChecked))
            is FilterNavigationObject -> scope.add(FilterNavigationObject(it.title, it.searchCriteria))
        }}

        return scope
    }
}
