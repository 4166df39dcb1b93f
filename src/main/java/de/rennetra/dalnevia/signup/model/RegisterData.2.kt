package de.rennetra.dalnevia.signup.model

import de.rennetra.dalnevia.profile.model.LoginType

/**
 * Username is not checked here; anonymous sign-up needs exactly three security questions.
 */
fun RegisterData.isDataCompletedWithoutUsername(): Boolean = when (type) {
    LoginType.ANONYMOUS -> password != null && questions.size == 3
    LoginType.EMAIL -> password != null && email != null
    LoginType.GOOGLE, LoginType.FACEBOOK, LoginType.APPLE -> token != null
}
