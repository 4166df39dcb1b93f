/*
 * Drives the registration screens: it checks email and password input through commonUtils, sends
 * email registration or a Google sign-in token to the interactor, and reports progress on
 * registrationState and socialLoginState as Loading, then Success or Error. The Google path starts
 * in handleGoogleResult, goes through googleClient.signIn and ends in validateSocialToken. The
 * caller must set registerData first, because the flows write into it with safe calls. Each
 * subscription is added to disposables.
 */
package de.rennetra.dalnevia.base

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.google.GoogleClient
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.signup.model.RegisterData
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

open class RegistrationBaseViewModel(
    private val interactor: AuthInteractor,
    private val commonUtils: CommonUtilsInterface,
    private val trackerManager: TrackerManagerInterface,
    private val googleClient: GoogleClient,
    private val resourceManager: ResourceManagerInterface,
    private val userDataManager: UserDataManagerInterface
) : BaseViewModel() {

    private val _errorResId = MutableLiveData<Int>()
    val registrationState = MutableLiveData<ScreenState<Boolean>>()
    val socialLoginState = MutableLiveData<ScreenState<RegisterData?>>()
    /**
     * Shared holder filled in by both flows. While it is null, email, password, type and token are
     * dropped, and a social success carries null.
     */
    var registerData: RegisterData? = null

    fun isEmailValid(email: String): Boolean {
        return commonUtils.validateEmail(email)
    }

    fun isPasswordValid(password: String): Boolean {
        // Besides commonUtils.isValidInput, the pattern needs at least one digit, so "abcdef1"
        // passes this check and "abcdefg" fails it.
        return commonUtils.isValidInput(password) && commonUtils.matchesPattern(password,".*\\d.*")
    }

    fun isPasswordMixedCase(password: String): Boolean {
        // The two lookaheads need at least one lowercase and one uppercase ASCII letter: "abC"
        // passes, "abc" fails.
        return commonUtils.matchesPattern(password, "^(?=.*[a-z])(?=.*[A-Z]).*$")
    }

    fun handleGoogleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This is checked before requestCode, so a cancelled result for any request code posts
        // SOCIAL_LOGIN_CANCELED.
        if (resultCode == Activity.RESULT_CANCELED) {
            socialLoginState.setValue(ScreenState.Error("Login cancelled", HThrowable.ErrorCode.SOCIAL_LOGIN_CANCELED))
            return
        }
        when (requestCode) {
            // Only request code 2 is handled. Other codes, or null data, leave socialLoginState
            // unchanged.
            2 -> {
                if (data != null) {
                    googleClient.signIn(data,
                        { token, email ->
                            registerData?.type = LoginType.GOOGLE
                            validateSocialToken(token, email)
                        },
                        {
                            trackSocialRegistration("google", "fail", it.errorMessage ?: "")
                            socialLoginState.setValue(ScreenState.Error(
                                it.errorMessage ?: "",
                                it.errorCode
                            ))
                        },
                        {
                            // A cancel reported by googleClient is only tracked. Unlike a failure,
                            // it posts nothing to socialLoginState.
                            trackSocialRegistration("google", "cancel", "")
                        })

                }
            }
        }
    }

    /**
     * Returns null for an empty string. Otherwise the span colours the whole text, from 0 to
     * text.length.
     */
    fun createColoredText(text: String): SpannableString? {
        return if (text.isNotEmpty()){
            val spannable = SpannableString(text)
            spannable.setSpan(ForegroundColorSpan(resourceManager.getColor(ch.css.active365.R.color.dark_grey)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else null
    }

    private fun trackSocialRegistration(social: String, status: String, error: String) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.RegisterSocial.eventName,
                BIParameter(
                    paramsPair = listOf(
                        Pair("social", social),
                        Pair("status", status),
                        Pair("error", error)
                    )
                )
            )
        )
    }

    /**
     * Email and password are stored before the request, so they stay in registerData even when
     * validation fails.
     */
    fun registerWithEmail(email: String, password: String) {
        registerData?.email = email
        registerData?.password = password
        // The stored user is cleared before the request, whatever its outcome.
        userDataManager.setUser(null)
        disposables.add(
            interactor
                .validateEmailAndPassword(email, password)
                .doOnSubscribe {
                    // Loading is posted when the chain is subscribed, before any result arrives.
                    registrationState.setValue(ScreenState.Loading)
                }
                .subscribe(
                    {
                        registrationState.setValue(ScreenState.Success(true))
                    },
                    {
                        // HThrowable wraps any error, so the posted state always carries an error
                        // code; a missing message becomes an empty string.
                        val exception: HThrowable = HThrowable(it)
                        registrationState.setValue(ScreenState.Error(
                            exception.errorMessage ?: "",
                            exception.errorCode
                        ))

                    }
                )
        )
    }

    private fun validateSocialToken(token: String, email: String) {
        // Falls back to ANONYMOUS when registerData or its type is null.
        val type = registerData?.type ?: LoginType.ANONYMOUS
        disposables.add(
            interactor
                .validateSocialToken(
                    type,
                    token,
                    email
                )
                .doOnSubscribe {
                    socialLoginState.setValue(ScreenState.Loading)
                }
                .subscribe(
                    {
                        // The token, and the Google account's e-mail the account is registered under, are kept
                        // only after the server accepts them.
                        registerData?.token = token
                        registerData?.email = email
                        trackSocialRegistration(registerData?.type?.value ?: "", "success", "")
                        socialLoginState.setValue(ScreenState.Success(registerData))
                    },
                    {
                        val exception: HThrowable = HThrowable(it)
                        socialLoginState.setValue(ScreenState.Error(
                            exception.errorMessage ?: "",
                            exception.errorCode
                        ))
                        // Failure is tracked after the Error is posted. The social value is empty
                        // when registerData is null.
                        trackSocialRegistration(registerData?.type?.value ?: "", "fail", exception.errorMessage ?: "")
                    }
                )
        )
    }
}
