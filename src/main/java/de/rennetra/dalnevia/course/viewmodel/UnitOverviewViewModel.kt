/*
 * Drives a unit overview. loadUnitDetails fetches the unit for unitId, keeps it in currentUnit and
 * publishes it on unitState. isRoutineUnlocked and unlockRoutine both read the routines of that
 * kept unit, so they act on data only after a successful load.
 */
package de.rennetra.dalnevia.course.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.course.model.UnitDetails
import de.rennetra.dalnevia.network.features.course.CourseInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import io.reactivex.disposables.Disposable

class UnitOverviewViewModel(
    private val courseInteractor: CourseInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
    private val sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel() {

    private var unitState = MutableLiveData<ScreenState<UnitDetails>>()
    private var currentUnit: UnitDetails? = null

    var unitId: Int = -1
    var routineId: Int = -1

    val isPreferenceEnabled
        get() = sharedPreferenceManager.isOnboardingDone()

    private fun onUnitLoading(it: Disposable) {
        unitState.value = ScreenState.Loading
    }

    fun getUnitState():MutableLiveData<ScreenState<UnitDetails>> {
        return unitState
    }

    private fun onUnitLoaded(unit: UnitDetails) {
        currentUnit = unit
        unitState.value = ScreenState.Success(unit)
    }

    fun isRoutineUnlocked(routineId: Int): Boolean {
        // Only the last routine is checked. If the routines end with an unlocked id 30, then 30
        // gives true and every other id gives false, even an unlocked earlier one.
        val routine = currentUnit?.routines?.lastOrNull()
        return if (routine != null) {
            routine.id == routineId && !routine.lock
        } else {
            false
        }
    }

    private fun onUnitError(it: Throwable) {
        unitState.value = ScreenState.Error(it.localizedMessage ?: "")
    }

    fun trackEvent(eventName: String, parameters: List<Pair<String, String>>) {
        this.disposables.add(
            this.trackerManager.track(
                eventName,
                BIParameter(paramsPair = parameters)
            )
        )
    }

    // Unlocks the routine that follows the one with the given id
    fun unlockRoutine(routineId: Int) {
        // Stays null while the id is not found, so nothing is unlocked for an unknown id or when
        // no unit is loaded.
        var indexOffset: Int? = null
        currentUnit?.routines?.mapIndexed { currentIndex, routine ->
            if (routine.id == routineId) {
                indexOffset = currentIndex
            }
            // Trace with ids 10, 20, 30 and id 20: index 1 sets the offset to 1, then index 2
            // matches it and unlocks 30. If the id is the last one, no later index matches. The
            // change mutates the routine objects inside the unit already published, and no new
            // value is posted.
            if (indexOffset == currentIndex.minus(1)) {
                routine.lock = false
            }
        }
    }

    fun loadUnitDetails() {
        disposables.add(
            courseInteractor.getUnitDetailsForID(unitId)
                .doOnSubscribe { onUnitLoading(it) }
                .subscribe(
                    { onUnitLoaded(it) },
                    { onUnitError(it) }
                )
        )
    }
}
