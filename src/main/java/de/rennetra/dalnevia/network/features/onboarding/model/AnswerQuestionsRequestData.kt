/*
 * Wraps a list of per-question answer selections in one request body.
 */
package de.rennetra.dalnevia.network.features.onboarding.model

import java.util.ArrayList

data class AnswerQuestionsRequestData(
    val onboardingAnswers: ArrayList<QuestionRequestData>
)
