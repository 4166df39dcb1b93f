/*
 * Loads the programme goals from the search interactor, keeps the last successful list in goals,
 * and publishes its progress through goalsState as Loading, then Success or Error. It also sends
 * analytics events for the screen and for category clicks. loadGoals must finish successfully
 * before getGoalAt can return anything.
 */
package de.rennetra.dalnevia.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.search.SearchInteractorInterface
import de.rennetra.dalnevia.search.model.Goal
import de.rennetra.dalnevia.utils.ScreenState

class SearchProgrammeViewModel(
    private val searchInteractor: SearchInteractorInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    private val _goalsState = MutableLiveData<ScreenState<List<Goal>>>()
    val goalsState: LiveData<ScreenState<List<Goal>>> get() = _goalsState

    /**
     * Starts empty and only loadGoals replaces it, so getGoalAt returns null until a load
     * succeeds.
     */
    var goals: List<Goal> = ArrayList()
        private set

    fun trackProgrammesScreen() {
        disposables.add(trackerManager.track(AdobeScreenStateNameEnum.PROGRAMMES.eventName))
    }

    fun trackCategoryClicked(categoryId: Int, subcategoryId: Int) {
        FirebaseEventNameEnum.CategoryClicked.let { event ->
            trackerManager.track(
                eventName = event.eventName,
                BIParameter(
                    paramsPair = listOf(
                        ("category_id" to categoryId.toString()),
                        ("subcategory_id" to subcategoryId.toString())
                    )
                )
            )
        }
    }

    /**
     * Treats -1 as "no selection". For example, with 3 goals, index 3 gives null and index 2 gives
     * the last goal.
     */
    fun getGoalAt(index: Int): Goal? =
        if (index != -1 && index < goals.size) goals[index] else null

    fun loadGoals() {
        disposables.add(
            searchInteractor.getProgramGoals()
                .doOnSubscribe { _goalsState.value = ScreenState.Loading }
                .subscribe(
                    { goals ->
                        this.goals = goals
                        // goals is stored before Success is emitted, so observers reacting to
                        // Success can already read the new list through getGoalAt.
                        _goalsState.value = ScreenState.Success(goals)
                    },
                    { e ->
                        _goalsState.value = ScreenState.Error(e.localizedMessage ?: "")
                    }
                )
        )
    }
}
