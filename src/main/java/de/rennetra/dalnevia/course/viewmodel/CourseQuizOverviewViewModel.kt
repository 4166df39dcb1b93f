/*
 * Loads one course session routine for the quiz overview. The caller sets the three ids, then
 * loadSession fetches the routine and posts Loading, then Success or Error, on sessionState.
 */
package de.rennetra.dalnevia.course.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.utils.ScreenState
import io.reactivex.disposables.Disposable

class CourseQuizOverviewViewModel(
    private val sessionInteractor: SessionInteractorInterface
) : BaseViewModel() {

    private var sessionState =
        MutableLiveData<ScreenState<SessionRoutine>>()

    /**
     * All three ids start at -1 and must be set before loadSession, which passes them in the order
     * course, unit, session.
     */
    var sessionId = -1
    var unitId = -1
    var courseId = -1

    private fun onSessionLoading(it: Disposable) {
        sessionState.value = ScreenState.Loading
    }

    fun getSessionState():MutableLiveData<ScreenState<SessionRoutine>> {
        return sessionState
    }

    private fun onSessionLoaded(routine: SessionRoutine) {
        sessionState.value = ScreenState.Success(routine)
    }

    private fun onSessionError(it: Throwable) {
        // A missing localized message becomes an empty error text.
        sessionState.value = ScreenState.Error(it.localizedMessage ?: "")
    }

    fun loadSession() {
        disposables.add(
            sessionInteractor.getCourseSessionWithID(courseId, unitId, sessionId)
                .doOnSubscribe { onSessionLoading(it) }
                .subscribe(
                    { onSessionLoaded(it) },
                    { onSessionError(it) }
                )
        )
    }
}
