/*
 * Drives an allergy picker screen. It loads allergies and ingredient search matches from the
 * nutrition interactor, maps them to FilterItem rows and publishes Loading, Success or Error
 * through LiveData. Saving sends the chosen ids to the interactor and copies them into
 * UserLocalDataManager only after that call succeeds, then reports the result through updateState.
 * Every subscription is kept in the base class's disposables.
 */
package de.rennetra.dalnevia.nutrition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.nutrition.NutritionInteractorInterface
import de.rennetra.dalnevia.profile.UserLocalDataManager
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.filter.model.FilterItem

class AllergyViewModel(
        private val nutritionInteractor: NutritionInteractorInterface,
        private val trackerManager: TrackerManagerInterface,
        private val userLocalDataManager: UserLocalDataManager
) : BaseViewModel() {

    /**
     * Updates use postValue, so they can be delivered from whatever thread the interactor's
     * streams emit on.
     */
    val allergies = MutableLiveData<ScreenState<List<FilterItem>>>()
    val searchResults = MutableLiveData<ScreenState<List<FilterItem>>>()
    val updateState = MutableLiveData<ScreenState<Unit>>()

    /**
     * Posts Loading on subscribe, then one Success in which every item is marked selected. On
     * error it posts the localized message, or an empty string if there is none.
     */
    fun loadAllergies() {
            disposables.add(
                    nutritionInteractor.allergies
                            .doOnSubscribe { allergies.postValue(ScreenState.Loading) }
                            .subscribe({ ingredients ->
                                allergies.postValue(
                                        ScreenState.Success(ArrayList(ingredients.map { FilterItem(it.id, it.name, isSelected = true) }))
                                )
                            }, { t ->
                                allergies.postValue(
                                        ScreenState.Error(t.localizedMessage ?: "")
                                )
                            })
            )
    }

    fun getAllergies(): LiveData<ScreenState<List<FilterItem>>> = allergies

    fun getSearchResults(): LiveData<ScreenState<List<FilterItem>>> = searchResults

    /**
     * The analytics event fires before the request, so it is recorded even when the update fails.
     * The ids are copied into new ArrayLists for both the interactor and local storage.
     */
    fun saveAllergies(ingredients: ArrayList<FilterItem>) {
        val ids = ingredients.map { it.id }
        trackAllergiesSelected()
        disposables.add(nutritionInteractor.updateAllergies(ArrayList(ids))
                .doOnSubscribe { updateState.postValue(ScreenState.Loading) }
                .subscribe({
                    // Local storage is written only after the backend call completes, so a failed
                    // save leaves it unchanged.
                    userLocalDataManager.updateAllergies(ArrayList(ids))
                    updateState.postValue(ScreenState.Success(Unit))
                }, { t ->
                    updateState.postValue(ScreenState.Error(t.localizedMessage ?: ""))
                }))
    }

    fun getUpdateState(): LiveData<ScreenState<Unit>> = updateState

    /**
     * The ids already selected go to the interactor along with the search word. No Loading state
     * is posted, so searchResults moves straight to Success or Error, with every result marked
     * selected.
     */
    fun searchIngredients(searchWord: String, selectedItems: ArrayList<FilterItem>) {
            disposables.add(
                    nutritionInteractor.getIngredientsList(searchWord, selectedItems.map { it.id })
                            .doOnSubscribe { }
                            .subscribe({ ingredients ->
                                searchResults.postValue(
                                        ScreenState.Success(ingredients.map { FilterItem(it.id, it.name, isSelected = true) })
                                )
                            }, { t ->
                                searchResults.postValue(
                                        ScreenState.Error(t.localizedMessage ?: "")
                                )
                            })
            )
    }


    fun trackAllergiesSelected() {
        disposables.add(trackerManager.track(FirebaseEventNameEnum.AllergiesSelected.eventName))
    }

}
