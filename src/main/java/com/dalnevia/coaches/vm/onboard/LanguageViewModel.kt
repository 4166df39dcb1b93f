/*
 * Drives a language picker screen. onViewCreated loads the languages, stores them in a local list
 * and publishes display items: a headline, then a description, then a copy of each language whose
 * isSelected flag is true when its id matches the current choice. selectLanguage changes the
 * current choice and rebuilds the items from the stored list. saveSelection writes the choice to
 * CorePreferences and fires a one-shot event. The current choice starts from the saved preference
 * and falls back to the first loaded language.
 */
package com.dalnevia.coaches.vm.onboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.repo.TagsRepository
import com.dalnevia.coaches.ui.adapter.items.BodyListItem
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel
import kotlinx.coroutines.launch

class LanguageViewModel : BaseViewModel() {

    private val languages = mutableListOf<CoachLanguage>()
    private val selectedLanguageEvent = SingleLiveEvent<CoachLanguage>()
    val selectedLanguage: LiveData<CoachLanguage> = selectedLanguageEvent

    private val mutableItems = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = mutableItems

    private var currentLanguage: CoachLanguage? = CorePreferences.getCoachLanguage()

    // Cached languages first, otherwise fetched from the repository
    private suspend fun loadLanguages(): List<CoachLanguage> {
        return CorePreferences.getAllLanguages() ?: TagsRepository.updateLanguages {
            handleError(it)
        }
    }

    fun saveSelection() {
        // While no language is current (nothing saved and an empty list loaded), nothing is
        // persisted and no event fires.
        currentLanguage?.let {
            CorePreferences.setCoachLanguage(it)
            CorePreferences.setCoachLanguageSelected(true)
            selectedLanguageEvent.value = it
        }
    }

    fun selectLanguage(coachLanguage: CoachLanguage) {
        currentLanguage = coachLanguage
        // Before loading finishes the stored list is empty, so only the two header items are
        // shown.
        showLanguages(languages)
    }

    fun onViewCreated() {
        viewModelScope.launch {
            // Clearing first keeps repeated onViewCreated calls from duplicating entries.
            languages.clear()
            languages.addAll(loadLanguages())
            showLanguages(languages)
        }
    }

    private fun showLanguages(list: List<CoachLanguage>) {
        if (currentLanguage == null) {
            // With an empty list this stays null, so no row is marked as selected.
            currentLanguage = list.firstOrNull()
        }
        // Rows are rebuilt rather than modified, so the stored list keeps its original isSelected
        // values and each rebuild marks only the rows matching the current id.
        val newList = list.map { language ->
            CoachLanguage(
                id = language.id,
                title = language.title,
                flagUrl = language.flagUrl,
                isSelected = currentLanguage?.id == language.id
            )
        }.toMutableList<Any>()

        // Both header items go in at index 0, so the headline added next ends up first: [Headline,
        // Body, languages...].
        newList.add(0, BodyListItem(R.string.language_selection_description))

        newList.add(0, HeadlineListItem(R.string.language_selection_title))
        mutableItems.value = newList
    }
}
