/*
 * Marks the current session routine as finished: it first sends an analytics event, then calls one
 * of two interactor requests and reports progress through screenState as Loading, then Success or
 * Error. The request is chosen by whether the routine has a unitId: without one it finishes a
 * program session, with one a course routine. routine must be set before finishSession is called,
 * or every id falls back to -1. Each subscription is added to disposables from BaseViewModel.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.network.features.session.model.SessionCompleteResponseData
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.intOrMinusOne
import io.reactivex.disposables.Disposable

class ProgramFinishedViewModel(
    private val sessionInteractor: SessionInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
) : BaseViewModel() {

    val screenState: MutableLiveData<ScreenState<Unit>> = MutableLiveData()

    /**
     * Read by both tracking and finishing; null yields "null", empty or -1 values rather than an
     * exception.
     */
    var routine: SessionRoutine? = null

    /**
     * isBonus picks the event; the bonus event carries only course_id.
     */
    fun trackProgramFinish(isBonus: Boolean) {
        if (isBonus) {
            trackerManager.track(
                eventName = FirebaseEventNameEnum.BonusProgramFinish.eventName,
                event = BIParameter(
                    paramsPair = listOf(
                        "course_id" to routine?.courseId.toString(),
                    ),
                ),
            )
        } else {
            trackerManager.track(
                eventName = FirebaseEventNameEnum.ProgramFinish.eventName,
                event = BIParameter(
                    paramsPair = listOf(
                        "session_duration" to routine?.approximateTime.orEmpty(),
                        "session_title" to routine?.title.orEmpty(),
                        "session_level" to routine?.experienceLevel.orEmpty(),
                        "session_id" to routine?.id.toString(),
                        "program_id" to routine?.programId.intOrMinusOne().toString(),
                        "course_id" to routine?.courseId?.toString().orEmpty(),
                        "unit_id" to routine?.unitId?.toString().orEmpty(),
                    ),
                ),
            )
        }
    }

    fun finishSession(isBonus: Boolean) {
        trackProgramFinish(isBonus = isBonus)
        // Despite its name, this local holds the routine's unitId, and only its presence selects
        // the branch.
        val courseId = routine?.unitId
        if (courseId == null) {
            disposables.add(
                sessionInteractor.finishProgramSession(
                    routine?.programId ?: -1,
                    routine?.id ?: -1,
                ).doOnSubscribe { showProgramLoading(it) }
                    .subscribe(
                        { onProgramFinishSuccess(it) },
                        { onProgramFinishError(it) }
                    )
            )
        } else {
            disposables.add(
                sessionInteractor.finishCourseRoutine(
                    routine?.unitId!!,
                    routine?.id ?: -1,
                ).doOnSubscribe { showCourseLoading(it) }
                    .subscribe(
                        { onCourseRoutineSuccess() },
                        { onCourseRoutineError(it) }
                    )
            )
        }
    }

    /**
     * Runs on subscribe, so Loading is posted before any result; the disposable is unused.
     */
    private fun showProgramLoading(disposable: Disposable?) {
        screenState.value = ScreenState.Loading
    }

    private fun onProgramFinishSuccess(data: SessionCompleteResponseData) {
        // Build-time check: the completion value is only tracked for the "coach" build.
        if ("css" == "coach") {
            data.value?.let { value ->
                trackerManager.track(value)
            }
        }
        screenState.value = ScreenState.Success(Unit)
    }

    private fun onProgramFinishError(e: Throwable) {
        // A throwable without a message yields an Error with an empty string.
        screenState.value = ScreenState.Error(e.localizedMessage ?: "")
    }

    private fun showCourseLoading(disposable: Disposable?) {
        screenState.value = ScreenState.Loading
    }

    private fun onCourseRoutineSuccess() {
        screenState.value = ScreenState.Success(Unit)
    }

    private fun onCourseRoutineError(e: Throwable) {
        screenState.value = ScreenState.Error(e.localizedMessage ?: "")
    }
}
