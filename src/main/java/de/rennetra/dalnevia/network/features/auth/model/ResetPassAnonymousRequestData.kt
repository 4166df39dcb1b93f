package de.rennetra.dalnevia.network.features.auth.model

data class ResetPassAnonymousRequestData(
    val code: String,
    val password: String,
    val securityQuestions: List<QuestionRequestData>
)
