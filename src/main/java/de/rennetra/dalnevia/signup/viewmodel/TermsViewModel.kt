/*
 * Runs the last step of registration. The screen supplies a RegisterData, and submitRegistration
 * checks it for completeness, with or without a username. It then calls authInteractor.register,
 * fetches the profile, and publishes Loading, Success or Error through userScreenState. On success
 * the user is stored, the flagged-company flag is written to preferences, and signup and identity
 * events are sent; incomplete data or a failed request sends a signup-fail event. setRegisterData,
 * and setUsernameRequired when a username is needed, must be called before submitRegistration, or
 * it reports "Data not complete". Checks on BuildConfig.FLAVOR decide the extra newsletter and
 * status tracking and the forced health-data opt-in.
 */
package de.rennetra.dalnevia.signup.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.analytics.adobe.AdobeTrackerNameEnum
import de.rennetra.dalnevia.base.TrackerBaseViewModel
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.features.auth.model.OAuthTokensResponse
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.signup.model.RegisterData
import de.rennetra.dalnevia.signup.model.isDataCompletedWithoutUsername
import de.rennetra.dalnevia.utils.AnalyticsHelper
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable

/**
 * ViewModel for Terms and Conditions screen during registration
 * Handles registration completion and user account creation
 */
class TermsViewModel(
    interactor: AuthInteractor,
    private val profileInteractor: ProfileInteractorInterface,
    private val analyticsHelper: AnalyticsHelper,
    private val userDataManager: UserDataManagerInterface,
    private val trackerManager: TrackerManagerInterface,
    sharedPreferenceManager: SharedPreferenceManager,
    private val resourceManager: ResourceManagerInterface
) : TrackerBaseViewModel(trackerManager) {

  private val authInteractor = interactor

  /**
   * Defaults to false, so the completeness check skips the username unless
   * setUsernameRequired(true) was called first.
   */
  private var usernameRequired = false

  /**
   * Compared with the account's companyId in storeIsFlaggedCompany.
   */
  private val flaggedCompanyId = 2340

  private val sharedPreferences = sharedPreferenceManager

  /**
   * Null until setRegisterData; while null, setNewsletterOptIn and the health-data opt-in do
   * nothing.
   */
  private var registerData: RegisterData? = null

  private val userScreenState = MutableLiveData<ScreenState<User>>()

  /**
   * Returns the mutable LiveData itself, not a read-only view.
   */
  fun getUserScreenState() = userScreenState

  /**
   * Called inside flatMap after register emits, so the auth token is read at that point, not when
   * submitRegistration starts.
   */
  private fun fetchUserDetails(): Observable<User> =
      profileInteractor.getUserDetails(userDataManager.authToken)

  /**
   * False when registerData is null.
   */
  val isNewsletterOptedIn: Boolean
    get() = registerData?.newsletterOptIn ?: false

  /**
   * Submit registration using stored register data
   */
  fun submitRegistration() {
    // Null when registerData is null, which the "== true" check below treats as incomplete.
    val isRegisterDataComplete =
        if (usernameRequired) {
          registerData?.isDataComplete()
        } else {
          // The username is not required here
          registerData?.isDataCompletedWithoutUsername()
        }

    if (BuildConfig.FLAVOR == "css" && isNewsletterOptedIn) {
      trackNewsletterOptIn()
    }

    // The stored user is cleared before the completeness check, so it is cleared even when the
    // data turns out to be incomplete.
    userDataManager.setUser(null)

    // Set health data tracking opt-in value based on app flavor
    val flavor = BuildConfig.FLAVOR
    // Set before register reads registerData, so the request carries the forced opt-in for these
    // flavors.
    if (listOf("dalnevia", "wlp").contains(flavor)) {
      registerData?.healthDataTrackingOptIn = true
    }

    if (isRegisterDataComplete == true && registerData != null) {
      // The local non-null copy is captured by the Rx callbacks, so a later setRegisterData does
      // not change what the success or error handler sees.
      val registerData = registerData!!
      trackSignUp(registerData.type)

      // doOnSubscribe posts Loading before the request; an error from either the register call or
      // the profile fetch ends in onRegisterError.
      disposables.add(
          authInteractor.register(registerData)
              .doOnSubscribe { onRegisterLoading(it) }
              .flatMap { fetchUserAfterTokens(it) }
              .subscribe(
                  { onRegisterSuccess(registerData, it) },
                  { onRegisterError(registerData, it) })
      )

      return
    } else {
      val errorMessage = "Data not complete"
      trackSignUpFail(registerData?.type ?: LoginType.ANONYMOUS, errorMessage)
      userScreenState.setValue(ScreenState.Error(errorMessage, HThrowable.ErrorCode.DEFAULT))
    }
  }

  /**
   * The token response is not used; it only triggers the profile fetch.
   */
  private fun fetchUserAfterTokens(it: OAuthTokensResponse): ObservableSource<User> =
      fetchUserDetails()

  private fun onRegisterLoading(disposable: Disposable?) {
    userScreenState.setValue(ScreenState.Loading)
  }

  private fun onRegisterSuccess(registerData: RegisterData, user: User) {

    if (BuildConfig.FLAVOR == "css") {
      trackRegistrationStatus("success")
    }
    // Track successful signup
    trackSignUpSuccess(registerData.type, user.id)
    // Track user identity
    trackUserIdentity(user)
    // The user and the flagged-company flag are stored before Success is posted, so observers of
    // Success find both already in place.
    userDataManager.setUser(user)

    storeIsFlaggedCompany(user)

    userScreenState.setValue(ScreenState.Success(user))
  }

  private fun onRegisterError(registerData: RegisterData, throwable: Throwable) {
    // A null error message is tracked and shown as an empty string.
    val error = HThrowable(throwable)
    // Track signup failure
    trackSignUpFail(registerData.type, error.errorMessage ?: "")

    if (BuildConfig.FLAVOR == "css") {
      trackRegistrationStatus("fail")
    }

    userScreenState.setValue(
        ScreenState.Error(
            error.errorMessage ?: "",
            error.errorCode
        )
    )
  }

  private fun trackUserIdentity(user: User) {
    analyticsHelper.identifyUser(user)
  }

  fun setUsernameRequired(required: Boolean) {
    usernameRequired = required
  }

  /**
   * Stores whether the user's account belongs to the flagged company.
   */
  fun storeIsFlaggedCompany(user: User) {
    // False when the account or companyId is null; for example companyId 2340 gives true and 2341
    // gives false.
    sharedPreferences.isFlaggedCompany = user.account?.companyId == flaggedCompanyId
  }

  /**
   * Resets the onboarding completion flag.
   */
  fun resetSavedFlag() {
    sharedPreferences.isOnboardingDone = false
  }

  fun setRegisterData(register: RegisterData?) {
    registerData = register
  }

  private fun trackRegistrationStatus(status: String) {
    val biParameters =
        BIParameter(
            paramsPair = listOf(
                "marketing_id" to (userDataManager.userEmail ?: "-1"),
                "status" to status
            )
        )

    disposables.add(
        trackerManager.track(
            AdobeScreenStateNameEnum.HUMREGISTRATION.eventName,
            biParameters
        )
    )
  }

  // Tracker methods
  fun trackSignUpHelp() {
    disposables.add(
        trackerManager.track(
            FirebaseEventNameEnum.SignUpHelp.eventName
        )
    )
  }

  internal fun trackNewsletterOptIn() {
    triggerTrackerEvent(AdobeTrackerNameEnum.NEWSLETTER_OPT_IN.eventName)
  }

  private fun trackSignUp(signUpType: LoginType) {
    // The LoginType's value is sent as signup_type.
    val biParameters = BIParameter(paramsPair = listOf("signup_type" to signUpType.value))
    disposables.add(
        trackerManager.track(
            FirebaseEventNameEnum.SignUp.eventName,
            biParameters
        )
    )
  }

  private fun trackSignUpFail(signUpType: LoginType, reason: String) {
    val biParameters =
        BIParameter(
            paramsPair = listOf("signup_type" to signUpType.value, "reason" to reason)
        )
    disposables.add(
        trackerManager.track(
            FirebaseEventNameEnum.SignUpFail.eventName,
            biParameters
        )
    )
  }

  private fun trackSignUpSuccess(signUpType: LoginType, userId: Int) {
    val biParameters =
        BIParameter(
            paramsPair = listOf("signup_type" to signUpType.value, "user_id" to userId.toString())
        )
    disposables.add(
        trackerManager.track(
            FirebaseEventNameEnum.SignUpSuccess.eventName,
            biParameters
        )
    )
  }

  fun trackTermsClicked() {
    disposables.add(
        trackerManager.track(FirebaseEventNameEnum.TermsClicked.eventName)
    )
  }

  fun trackRegisterTerms(status: Boolean) {
    // Sent as the text "true" or "false".
    val biParameters = BIParameter(paramsPair = listOf("status" to status.toString()))
    disposables.add(
        trackerManager.track(
            FirebaseEventNameEnum.RegisterTerms.eventName,
            biParameters
        )
    )
  }

  // Handle newsletter opt-in status
  fun setNewsletterOptIn(isOptedIn: Boolean) {
    // Changes the value that isNewsletterOptedIn reads in submitRegistration; does nothing while
    // registerData is null.
    registerData?.newsletterOptIn = isOptedIn
  }

  /**
   * Get the current register data
   */
  fun getRegisterData(): RegisterData? {
    return registerData
  }

  fun setEmailVerificationPending(isPending: Boolean) {
    sharedPreferences.isEmailVerificationPending = isPending
  }

  /**
   * Stores the given value as the language code.
   */
  fun storeLanguageCode(languageCode: String) {
    sharedPreferences.setLanguageCode(languageCode)
  }
}
