/*
 * Maps between app models and auth request or response bodies in stateless functions, filling in
 * defaults where the server or the caller may leave fields null.
 */
package de.rennetra.dalnevia.network.features.auth

import de.rennetra.dalnevia.login.model.EmailVerifiedStatus
import de.rennetra.dalnevia.login.model.RecoverStatus
import de.rennetra.dalnevia.network.features.auth.model.AnswerSecurityQuestionsRequestData
import de.rennetra.dalnevia.network.features.auth.model.EmailResendRequest
import de.rennetra.dalnevia.network.features.auth.model.EmailVerifiedResponse
import de.rennetra.dalnevia.network.features.auth.model.OAuthTokensResponse
import de.rennetra.dalnevia.network.features.auth.model.PasswordRecoveryByEmailRequest
import de.rennetra.dalnevia.network.features.auth.model.QuestionData
import de.rennetra.dalnevia.network.features.auth.model.QuestionRequestData
import de.rennetra.dalnevia.network.features.auth.model.RecoverStatusResponseData
import de.rennetra.dalnevia.network.features.auth.model.RegisterRequestData
import de.rennetra.dalnevia.network.features.auth.model.ResetPassAnonymousRequestData
import de.rennetra.dalnevia.network.features.auth.model.ResetPassEmailRequestData
import de.rennetra.dalnevia.network.features.auth.model.SecurityQuestionsResponseData
import de.rennetra.dalnevia.network.features.auth.model.SocialTokenRequestData
import de.rennetra.dalnevia.network.features.auth.model.ValidateActivationCodeRequestData
import de.rennetra.dalnevia.network.features.auth.model.ValidatePasswordRequestData
import de.rennetra.dalnevia.profile.model.AuthToken
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.signup.model.RegisterData
import de.rennetra.dalnevia.signup.model.SecurityQuestion

/** Builds the auth request bodies and turns the auth responses into app models. */
object AuthenticationConverter {
    /**
     * A missing acceptTerms becomes false.
     */
    fun convertResponseToAuthToken(response: OAuthTokensResponse) =
        AuthToken(response.access_token, response.refresh_token, response.acceptTerms ?: false)

    /**
     * Answers come before questions in the parameters, but QuestionData takes each question
     * followed by its answer; the second request field is always null.
     */
    fun convertToAnswerSecurityQuestionsRequestData(
        activationCode: String, answer1: String, answer2: String, question1: String, question2: String,
    ) = AnswerSecurityQuestionsRequestData(
        ValidateActivationCodeRequestData(activationCode), null, QuestionData(question1, answer1, question2, answer2)
    )

    fun convertToPasswordRequestData(email: String) = PasswordRecoveryByEmailRequest(email)

    /**
     * Sends the e-mail or code as a single "value" entry.
     */
    fun convertToPasswordRecoveryParamsByEmailOrCode(emailOrCode: String) = mapOf("value" to emailOrCode)

    /**
     * The type matches case-insensitively against each enum name or registrationType, the first
     * matching constant wins, and no match falls back to EMAIL; each question keeps its text, or
     * an empty string, with no answer, and null questions stay null.
     */
    fun convertResponseToRecoverStatus(response: RecoverStatusResponseData) = RecoverStatus(
        LoginType.values().firstOrNull {
            response.loginType.equals(it.name, true) || response.loginType.equals(it.registrationType, true)
        } ?: LoginType.EMAIL,
        response.questions?.map { SecurityQuestion(it.text ?: "", null) },
        response.email,
        response.activationCode
    )

    /**
     * A null question list becomes an empty one.
     */
    fun convertResponseToList(response: SecurityQuestionsResponseData): List<String> = response.questions ?: emptyList()

    /**
     * Only the question map's values are sent, so its keys never reach the request, and a null
     * answer is sent as empty; the activation code travels in dalneviaId.
     */
    fun convertRequestToRegisterRequestData(data: RegisterData) = RegisterRequestData(
        username = data.username,
        email = data.email,
        password = data.password,
        registrationType = data.type.registrationType,
        securityQuestions = data.questions.values.map { QuestionRequestData(it.question, it.answer ?: "") },
        dalneviaId = data.activationCode,
        token = data.token,
        platform = data.platformType.value,
        idTokenOrigin = null,
        newsletterOptIn = data.newsletterOptIn,
        termsAccepted = data.termsAccepted,
        cookieTrackingOptIn = data.cookieTrackingOptIn,
        crashTrackingOptIn = data.crashTrackingOptIn
    )

    fun convertToEmailResendRequestData(value: String) = EmailResendRequest(value)

    /**
     * Null answers are sent as empty strings, in the order of the list.
     */
    fun convertToResetPassAnonymousRequestData(password: String, code: String, questions: List<SecurityQuestion>) =
        ResetPassAnonymousRequestData(code, password, questions.map { QuestionRequestData(it.question, it.answer ?: "") })

    fun convertToResetPassEmailRequestData(password: String, resetToken: String) =
        ResetPassEmailRequestData(password, resetToken)

    fun convertToValidateActivationCodeRequestData(code: String) = ValidateActivationCodeRequestData(code)

    fun convertToValidatePasswordRequestData(password: String) = ValidatePasswordRequestData(password)

    /**
     * The token fills only the field for its type: the second constructor argument for FACEBOOK
     * and the third for GOOGLE; any other type sends neither.
     */
    fun convertToSocialTokenRequestData(type: LoginType, token: String, email: String) = SocialTokenRequestData(
        email, token.takeIf { type == LoginType.FACEBOOK }, token.takeIf { type == LoginType.GOOGLE }
    )

    fun convertToEmailVerifyResponse(response: EmailVerifiedResponse) = EmailVerifiedStatus(response.emailVerified)
}
