/*
 * Backs the programme details screen by loading a programme by id, checking separately whether it
 * is added, terminating a training and tracking one event. Each request posts Loading when
 * subscribed and then Success or Error into its own LiveData, so observers of one stream are not
 * affected by the others. The programme field is set only by a successful loadProgramme.
 */
package de.rennetra.dalnevia.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.coach.model.TrainingType
import de.rennetra.dalnevia.network.features.coach.TrainingInteractorInterface
import de.rennetra.dalnevia.network.features.search.SearchInteractorInterface
import de.rennetra.dalnevia.search.model.Programme
import de.rennetra.dalnevia.utils.ScreenState

class ProgrammeDetailsViewModel(private val searchInteractor: SearchInteractorInterface,
                                private val trackerManager: TrackerManagerInterface,
                                private val trainingInteractor: TrainingInteractorInterface) : BaseViewModel() {

    /**
     * Stays null until loadProgramme succeeds, and publishProgramme does not set it.
     */
    var programme: Programme? = null
    private val _programmeState = MutableLiveData<ScreenState<Programme>>()
    val programmeState: LiveData<ScreenState<Programme>> get() = _programmeState
    val addedState = MutableLiveData<ScreenState<Boolean>>()
    val terminateState = MutableLiveData<ScreenState<Unit>>()

    /**
     * Returns -1 while no programme has been loaded.
     */
    fun getProgrammeId() = programme?.id ?: -1

    fun loadProgramme(programmeId: Int) {
        disposables.add(
            searchInteractor.getProgrammeWithID(programmeId)
                .doOnSubscribe { _programmeState.setValue(ScreenState.Loading) }
                .subscribe(
                    { programme ->
                        this.programme = programme
                        // The field is assigned before Success is posted, so observers calling
                        // getProgrammeId already see the new id.
                        _programmeState.setValue(ScreenState.Success(programme))
                    },
                    { _programmeState.setValue(ScreenState.Error(it.localizedMessage ?: "")) }
                )
        )
    }

    /**
     * Fetches the same programme as loadProgramme, but only its added flag reaches addedState.
     * Loading is posted to addedState too, so programmeState is left untouched.
     */
    fun checkProgrammeAdded(programmeId: Int) {
        disposables.add(
            searchInteractor.getProgrammeWithID(programmeId)
                .doOnSubscribe { addedState.setValue(ScreenState.Loading) }
                .subscribe(
                    { addedState.setValue(ScreenState.Success(it.added)) },
                    { addedState.setValue(ScreenState.Error(it.localizedMessage ?: "")) }
                )
        )
    }

    fun publishProgramme(programme: Programme?) {
        // A null programme produces an Error with a fixed message. Unlike loadProgramme, this
        // leaves the programme field unchanged.
        programme?.let { _programmeState.setValue(ScreenState.Success(it)) } ?: run {
            _programmeState.setValue(ScreenState.Error("Can not parse"))
        }
    }

    /**
     * The interactor takes the training type first and the id second, which is the reverse of this
     * method's parameters.
     */
    fun terminateTraining(programmeId: Int, type: TrainingType) {
        disposables.add(
            trainingInteractor.terminateTraining(type, programmeId)
                .doOnSubscribe { terminateState.setValue(ScreenState.Loading) }
                .subscribe(
                    {terminateState.setValue(ScreenState.Success(Unit))},
                    {terminateState.setValue(ScreenState.Error(it.localizedMessage ?: ""))}
                )
        )
    }

    fun trackProgrammeBeforeReminder(programmeId: Int) {
        // Sends the programme id as a string parameter.
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.AddProgramBeforeReminder.eventName,
                event = BIParameter(paramsPair = listOf("program_id" to programmeId.toString()))
            )
        )
    }

}
