/*
 * Holds the area-tag selection and coach search state shared by the booking screens.
 * reloadAreaTags fetches tags for the saved coach language, stores them in allTags, drops
 * selections not among them, and rebuilds the list published through screenItems. toggleTag flips
 * one tag by id and rebuilds that same list. onSearchClick sends the selected tag ids to the coach
 * search, publishes the results through searchResults, then fires searchClicked once.
 */
package com.dalnevia.coaches.vm.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.repo.CoachesRepository
import com.dalnevia.coaches.repo.TagsRepository
import com.dalnevia.coaches.ui.adapter.items.BodyListItem
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel

class SearchCoachSharedViewModel : BaseViewModel() {

    /**
     * Tags are matched by id rather than by equality, so a copy with a different selected flag
     * still counts as the same tag.
     */
    private val selectedTags: MutableList<AreaTag> = mutableListOf()
    private val allTags: MutableList<AreaTag> = mutableListOf()

    private val screenItemsData = MutableLiveData<List<Any>>()
    val screenItems: LiveData<List<Any>> = screenItemsData

    private val selectionData = MutableLiveData<Boolean>()
    val hasSelection: LiveData<Boolean> = selectionData

    private val searchClickEvent = SingleLiveEvent<Unit>()
    val searchClicked: LiveData<Unit> = searchClickEvent

    private val searchResultsData = MutableLiveData<List<Any>>()
    val searchResults: LiveData<List<Any>> = searchResultsData

    fun toggleTag(areaTag: AreaTag) {
        val iterator = selectedTags.iterator()
        while (iterator.hasNext()) {
            // Removing the match deselects the tag, and the early return keeps the add below from
            // putting it back.
            if (iterator.next().id == areaTag.id) {
                iterator.remove()
                selectionData.value = selectedTags.isNotEmpty()
                // Rebuilding from allTags lets each tag's selected flag follow the change; before
                // any load allTags is empty, so only the two header items are published.
                buildTagItems(allTags.toList())
                return
            }
        }
        selectedTags.add(areaTag)
        selectionData.value = selectedTags.isNotEmpty()
        buildTagItems(allTags.toList())
    }

    fun onSearchClick() {
        val languageId = CorePreferences.getCoachLanguage()?.id
        // With nothing selected this sends an empty array.
        val tagIds = selectedTags.map { it.id }.toIntArray()
        launchWithErrorHandle({ CoachesRepository.searchCoaches(languageId, tagIds) }) { results ->
            publishSearchResults(results)
            // The event fires after the results are set, so an observer reacting to it already
            // sees the new list.
            searchClickEvent.value = Unit
        }
    }

    fun reloadAreaTags() {
        loadAreaTags()
    }

    private fun loadAreaTags() {
        val languageId = CorePreferences.getCoachLanguage()?.id
        launchWithErrorHandle({ TagsRepository.getAreas(languageId) }) { fetchedTags ->
            allTags.clear()
            allTags.addAll(fetchedTags)
            // Drop selections whose tag is no longer offered
            val iterator = selectedTags.iterator()
            while (iterator.hasNext()) {
                val selected = iterator.next()
                val stillExists = fetchedTags.any { it.id == selected.id }
                if (!stillExists) iterator.remove()
            }
            buildTagItems(fetchedTags)
        }
    }

    private fun buildTagItems(tags: List<AreaTag>) {
        val mapped = tags.map { tag ->
            val isSelected = selectedTags.any { it.id == tag.id }
            // Each tag is rebuilt with its current selected flag; for example, with tags 3 and 7
            // selected, tag 7 gets true and tag 5 gets false.
            AreaTag(tag.id, tag.title, isSelected)
        }
        val items = mutableListOf<Any>()
        items.add(HeadlineListItem(R.string.coach_areas_headline))
        items.add(BodyListItem(R.string.coach_areas_description))
        items.addAll(mapped)
        screenItemsData.value = items
    }

    private fun publishSearchResults(coaches: List<Coach>) {
        val items = mutableListOf<Any>()
        items.add(HeadlineListItem(R.string.search_results_headline))
        // Selected tags sit between the headline and the coaches, in the order they were selected.
        items.addAll(selectedTags)
        items.addAll(coaches)
        searchResultsData.value = items
    }
}
