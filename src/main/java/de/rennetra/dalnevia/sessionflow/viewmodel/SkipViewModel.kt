/*
 * Drives a skip survey. loadSurvey fetches a question for a session and publishes it through
 * surveyState, and the screen then stores the chosen answer with setAnswerId. submitSkip sends the
 * question and answer ids and reports progress through skipState. It therefore needs both a
 * successful load and a chosen answer first.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState
import io.reactivex.disposables.Disposable

class SkipViewModel(private val sessionInteractor: SessionInteractorInterface) : BaseViewModel() {

    /**
     * Taken from the loaded survey, not from the id passed to loadSurvey.
     */
    private var questionId: Int? = null
    private var answerId: Int? = null

    private val surveyState = MutableLiveData<ScreenState<Survey>>()
    /**
     * Nullable so that submitSkip can post null when it cannot send.
     */
    private val skipState = MutableLiveData<ScreenState<Unit>?>()

    fun getSkipState(): LiveData<ScreenState<Unit>?> {
        return skipState
    }

    fun getAnswerId(): Int? {
        return answerId
    }

    fun getSurveyState(): LiveData<ScreenState<Survey>> {
        return surveyState
    }

    fun getQuestionId(): Int? {
        return questionId
    }

    fun loadSurvey(sessionId: Int, questionId: Int): Unit {
        disposables.add(sessionInteractor.getSkipQuestion(sessionId, questionId).doOnSubscribe { disposable ->
            setSurveyLoading(disposable)
        }.subscribe({ survey ->
            onSurveyLoaded(survey)
        }, { error ->
            onSurveyError(error)
        }))
    }

    private fun setSurveyLoading(disposable: Disposable?): Unit {
        surveyState.value = ScreenState.Loading
    }

    private fun onSurveyLoaded(survey: Survey): Unit {
        questionId = survey.question.id
        surveyState.value = ScreenState.Success(survey)
    }

    private fun onSurveyError(error: Throwable): Unit {
        surveyState.value = ScreenState.Error(error.localizedMessage ?: "")
    }

    fun setAnswerId(answerId: Int?): Unit {
        this.answerId = answerId
    }

    fun submitSkip(): Unit {
        // Copied into locals so the null checks hold for the values actually sent, even though the
        // fields are mutable vars.
        val currentQuestionId = questionId
        val currentAnswerId = answerId
        // A missing question or answer sends no request, and observers receive null instead of a
        // state.
        if (currentQuestionId == null || currentAnswerId == null) skipState.value = null
        else {
            disposables.add(sessionInteractor.answerSkipQuestion(currentQuestionId, currentAnswerId).doOnSubscribe { disposable ->
                setSkipLoading(disposable)
            }.subscribe({
                onSkipSuccess()
            }, { error ->
                onSkipError(error)
            }))
        }
    }

    private fun setSkipLoading(disposable: Disposable?): Unit {
        skipState.value = ScreenState.Loading
    }

    private fun onSkipSuccess(): Unit {
        skipState.value = ScreenState.Success(Unit)
    }

    private fun onSkipError(error: Throwable): Unit {
        // A missing message becomes an empty string.
        skipState.value = ScreenState.Error(error.localizedMessage ?: "")
    }
}
