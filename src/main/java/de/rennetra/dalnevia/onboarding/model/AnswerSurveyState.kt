/*
 * Represents answering a survey question as loading, success or error; both results carry the last
 * question's id.
 */
package de.rennetra.dalnevia.onboarding.model

sealed class AnswerSurveyState {
    object Loading : AnswerSurveyState()
    data class Success(
        val lastQuestionId: Int,
        val leaveOnboarding: Boolean // done with onboarding
    ) : AnswerSurveyState()
    data class Error(
        val lastQuestionId: Int,
        val tryAgain: Boolean
    ) : AnswerSurveyState()
}
