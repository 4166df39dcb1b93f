/*
 * Drives the login screen: signs in with a password or a social token, loads the user's profile
 * and publishes progress through userLiveData. Both login paths record their login type and a
 * tracking event, then share login, which clears the stored user, waits for the tokens and fetches
 * the user details. Success stores and identifies the user; failures are mapped to wrong-password,
 * locked or generic error states. Google sign-in runs separately, and its activity result becomes
 * loginStateLiveData.
 */
package de.rennetra.dalnevia.login.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.google.GoogleClient
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.features.auth.model.OAuthTokensResponse
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.utils.AnalyticsHelper
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import io.reactivex.Observable

/**
 * Login screen: e-mail/password or Google sign-in, then the user's details. A wrong password
 * (USR_167) shows the remaining attempts; none left means the account is locked.
 */
class LoginViewModel(
    private val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractorInterface,
    private val userDataManager: UserDataManagerInterface,
    private val analyticsHelper: AnalyticsHelper,
    private val googleClient: GoogleClient,
    private val trackerManager: TrackerManagerInterface,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val remoteConfig: RemoteConfigInterface
) : BaseViewModel() {

    val userLiveData = MutableLiveData<ScreenState<User>>()
    /**
     * Carries the Google sign-in outcome, a login type paired with its token, not the login
     * itself.
     */
    val loginStateLiveData = MutableLiveData<ScreenState<Pair<LoginType, String>>>()
    /**
     * Set only by the password login; social logins leave the previous value in place.
     */
    private var username = ""
    private var loginType = LoginType.ANONYMOUS

    fun getUsername() = username

    fun loginWithPassword(username: String, password: String) {
        this.username = username
        // Password logins therefore report ANONYMOUS as their login_type on success.
        loginType = LoginType.ANONYMOUS
        track(FirebaseEventNameEnum.Login.eventName)
        login(authInteractor.authLogin(username, password))
    }

    fun loginWithSocial(token: String, type: LoginType) {
        loginType = type
        track(FirebaseEventNameEnum.LoginSocial.eventName, "social" to type.value)
        login(authInteractor.authSocialLogin(type, token))
    }

    private fun login(tokens: Observable<OAuthTokensResponse>) {
        // The stored user is cleared first, so nothing from a previous session remains while the
        // new login runs.
        userDataManager.setUser(null)
        // The token response is not read here: the details request takes userDataManager.authToken
        // instead, and an error from either request ends in onLoginError.
        disposables.add(
            tokens.doOnSubscribe { userLiveData.value = ScreenState.Loading }
                .flatMap { profileInteractor.getUserDetails(userDataManager.authToken) }
                .subscribe({ onLoginSuccess(it) }, { onLoginError(HThrowable(it)) })
        )
    }

    private fun onLoginSuccess(user: User) {
        // The user is stored before Success is published, so observers reacting to it already find
        // it in userDataManager.
        userDataManager.setUser(user)
        analyticsHelper.identifyUser(user)
        track(FirebaseEventNameEnum.LoginSuccess.eventName, "login_type" to loginType.value)
        userLiveData.value = ScreenState.Success(user)
    }

    private fun onLoginError(error: HThrowable) {
        track(FirebaseEventNameEnum.LoginFail.eventName, "reason" to (error.errorMessage ?: ""))
        userLiveData.value = when {
            // Example: USR_167 with 2 attempts left gives WrongPassword(2); with 0 or null
            // attempts it falls through to AccountLocked.
            error.errorCode == HThrowable.ErrorCode.USR_167 && (error.remainingAttemptsNbr ?: 0) > 0 ->
                ScreenState.WrongPassword(error.remainingAttemptsNbr ?: 0)
            error.errorCode == HThrowable.ErrorCode.USR_167 -> ScreenState.AccountLocked
            else -> ScreenState.Error(error.errorMessage ?: "", error.errorCode)
        }
    }

    fun getGoogleSignInIntent(): Intent = googleClient.buildIntent()

    /** The Google sign-in result (request code 2) gives the token that loginWithSocial sends. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a missing data intent, is ignored.
        if (requestCode != 2 || data == null) return
        // The second value of the success callback is dropped; a cancelled sign-in becomes an
        // Error with SOCIAL_LOGIN_CANCELED, so the screen can tell it apart from a failure.
        googleClient.signIn(data,
            { token, _ -> loginStateLiveData.value = ScreenState.Success(LoginType.GOOGLE to token) },
            { loginStateLiveData.value = ScreenState.Error(it.errorMessage ?: "", it.errorCode) },
            { loginStateLiveData.value = ScreenState.Error("Login cancelled", HThrowable.ErrorCode.SOCIAL_LOGIN_CANCELED) })
    }

    fun trackLoginScreen() = track(AdobeScreenStateNameEnum.LOGIN.eventName)

    fun trackForgotPassword() = track(FirebaseEventNameEnum.ForgotPass.eventName)

    fun trackLoginHelp() = track(FirebaseEventNameEnum.LoginHelp.eventName)

    fun trackSocialTryAgain(social: String, screen: String) =
        track(FirebaseEventNameEnum.SocialTryAgain.eventName, "social" to social, "screen" to screen)

    private fun track(event: String, vararg params: Pair<String, String>) {
        // Events without parameters send a null BIParameter; otherwise the pairs are passed in the
        // order given.
        disposables.add(trackerManager.track(event, if (params.isEmpty()) null else BIParameter(paramsPair = params.toList()), false))
    }
}
