/*
 * Backs a paged list of programmes filtered by subgoal or category and by experience level.
 * loadProgrammes picks the next page number from currentList. mergeProgrammeList then replaces
 * currentList on the first page or appends later pages to it, while programmeListState receives
 * only the page just fetched. hasNextPage compares the current page number with the total, and
 * both default to 1, so it is false before anything is loaded. Loading the subgoal, saving the
 * experience level and tracking are independent calls.
 */
package de.rennetra.dalnevia.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.search.SearchInteractorInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.search.model.ProgrammeList
import de.rennetra.dalnevia.search.model.SubGoal
import de.rennetra.dalnevia.utils.ScreenState

class ProgrammeListViewModel(private val searchInteractor: SearchInteractorInterface,
                             private val sessionInteractor: SessionInteractorInterface,
                             private val trackerManager: TrackerManagerInterface) : BaseViewModel() {

    /**
     * When set, this id takes precedence over categoryShort in the list query, and loadSubGoal
     * does nothing while it is null.
     */
    var subGoalId: Int? = null
    var categoryShort: String? = null
    /**
     * Holds the programmes gathered across all pages loaded so far, along with the latest page
     * metadata.
     */
    var currentList: ProgrammeList? = null
    var numericExplorerGoals = mutableListOf<Int>()
    private val _programmeListState = MutableLiveData<ScreenState<ProgrammeList>>()
    val programmeListState: LiveData<ScreenState<ProgrammeList>> get() = _programmeListState
    private val _subGoalState = MutableLiveData<ScreenState<SubGoal>>()
    val subGoalState: LiveData<ScreenState<SubGoal>> get() = _subGoalState

    //region API
    fun loadSubGoal() {
        subGoalId?.let { id ->
            disposables.add(
                searchInteractor.getSubGoalWithID(id)
                    .doOnSubscribe { _subGoalState.setValue(ScreenState.Loading) }
                    .subscribe(
                        { goal -> _subGoalState.setValue(ScreenState.Success(goal)) },
                        { _subGoalState.setValue(ScreenState.Error(it.localizedMessage ?: "")) }
                    )
            )
        }
    }

    fun loadProgrammes(isSwipeRefresh: Boolean, experienceLevel: Int) {
        // A swipe refresh always restarts at page 1. Otherwise the next page follows the current
        // one, so after page 2 the request is for page 3, and with nothing loaded it is for page
        // 1.
        val page = when {
            isSwipeRefresh -> 1
            else -> (currentList?.page?.number ?: 0) + 1
        }
        // With a subgoal id the query uses the "subcategory" key; otherwise it falls back to
        // "category-short" with categoryShort, which may still be null.
        val queryMap = subGoalId?.let {
            mapOf(Pair("subcategory", it.toString()))
        } ?: run {
            mapOf(Pair("category-short", categoryShort))
        }

        disposables.add(
            searchInteractor.getFilteredByFitnessLevelProgram(page, experienceLevel, queryMap)
                .doOnSubscribe { _programmeListState.setValue(ScreenState.Loading) }
                .subscribe(
                    { list ->
                        mergeProgrammeList(list)
                        // Success carries only the fetched page, not the merged currentList.
                        _programmeListState.setValue(ScreenState.Success(list))
                    },
                    { _programmeListState.setValue(ScreenState.Error(it.localizedMessage ?: "")) }
                )
        )
    }
    //endregion

    //region HELPER

    fun hasNextPage() = (currentList?.page?.number ?: 1) < (currentList?.page?.totalPages ?: 1)

    fun mergeProgrammeList(list: ProgrammeList) {
        // A page number of 1 or less replaces the whole list. Later pages append their programmes
        // and take over the page metadata, and they are dropped if currentList is still null.
        if (list.page.number <= 1) {
            currentList = list
        } else {
            currentList?.programmes?.addAll(list.programmes)
            currentList?.page = list.page
        }
    }

    fun collectIds(categoryId: Int, subcategoryId: Int) {
        mutableListOf(categoryId, subcategoryId)
    }
    //endregion

    //region BI
    fun trackFitnessLevelSelected(level: String, subcategoryId: Int) {
        // The subcategory id is sent as a string next to the level token.
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.FitnessLevelSelected.eventName,
                event = BIParameter(paramsPair = listOf("fitness_level" to level, "subcategory_id" to subcategoryId.toString()))
            )
        )
    }

    fun trackProgramClick(programmeId: Int) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumProgramClick.eventName,
                event = BIParameter(paramsPair = listOf("program_id" to programmeId.toString(), "section" to "other"))
            )
        )
    }
    //endregion

    //region Pairing

    fun saveExperienceLevel(levelToken: String, onSaved: () -> Unit) {
        disposables.add(
            sessionInteractor.updateExperienceLevel(subGoalId ?: -1, levelToken).subscribe({
                trackFitnessLevelSelected(levelToken, subGoalId ?: -1)
                onSaved.invoke()
            }, {})
        )
    }
    //endregion
}
