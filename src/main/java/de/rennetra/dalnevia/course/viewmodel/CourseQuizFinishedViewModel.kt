/*
 * Reports a finished quiz. finishQuiz sends the score for the current session's unit and publishes
 * Loading, then Success with Unit or Error, on finishState. currentSession must be set beforehand,
 * and it also drives isLastSession.
 */
package de.rennetra.dalnevia.course.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.course.CourseInteractorInterface
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.utils.ScreenState
import io.reactivex.disposables.Disposable

class CourseQuizFinishedViewModel(
    private val courseInteractor: CourseInteractorInterface
) : BaseViewModel() {

    private var finishState = MutableLiveData<ScreenState<Unit>>()

    private fun onFinishLoading(it: Disposable) {
        finishState.value = ScreenState.Loading
    }

    private fun onFinishSuccess() {
        finishState.value = ScreenState.Success(Unit)
    }

    private fun onFinishError(it: Throwable) {
        finishState.value = ScreenState.Error(it.localizedMessage ?: "")
    }

    var currentSession: SessionRoutine? = null

    fun getFinishState():MutableLiveData<ScreenState<Unit>> {
        return finishState
    }

    val isLastSession: Boolean
        get() = currentSession?.isLastSession ?: false

    /**
     * The interactor gets the correct count before the total, the reverse of this method's
     * parameter order. It gets unitId -1 when no session is set.
     */
    fun finishQuiz(questionSize: Int, correctQuestionSize: Int) {
        disposables.add(
            courseInteractor.finishQuizWithID(currentSession?.unitId ?: -1, correctQuestionSize, questionSize)
                .doOnSubscribe { onFinishLoading(it) }
                .subscribe(
                    { onFinishSuccess() },
                    { onFinishError(it) }
                )
        )
    }
}
