/*
 * Registration payload that adds account fields to the inherited language and domain.
 */
package de.rennetra.dalnevia.network.features.authentication.model

/**
 * Only username and registrationType are required; email, password, questions and token may be
 * null.
 */
open class RegisterRequestData(language: String,
                               val username: String,
                               val email: String?,
                               val password: String?,
                               val registrationType: String,
                               val securityQuestions: ArrayList<QuestionRequestData>?,
                               val token: String?) : UserBaseRequestData(language)
