/*
 * Bundles an activation-code object, an optional password and one set of question answers into a
 * single value.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class AnswerSecurityQuestionsRequestData(
    val activationCode: ValidateActivationCodeRequestData,
    val password: String?,
    val questionsAnswers: QuestionData
)
