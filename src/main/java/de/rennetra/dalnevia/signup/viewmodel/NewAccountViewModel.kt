/*
 * Adds Google sign-in and email registration entry points on top of RegistrationBaseViewModel,
 * which receives every constructor dependency. registerWithEmail sends no request itself; it only
 * replaces the inherited registerData.
 */
package de.rennetra.dalnevia.signup.viewmodel

import android.content.Intent
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.RegistrationBaseViewModel
import de.rennetra.dalnevia.google.GoogleClient
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.signup.model.RegisterData
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface

class NewAccountViewModel(
    interactor: AuthInteractor,
    commonUtils: CommonUtilsInterface,
    private val googleClient: GoogleClient,
    private val trackerManager: TrackerManagerInterface,
    private val resourceManager: ResourceManagerInterface,
    private val userDataManager: UserDataManagerInterface
) : RegistrationBaseViewModel(interactor, commonUtils, trackerManager, googleClient, resourceManager,  userDataManager) {
    /**
     * The result may be null, as the return type allows, so callers must check it before starting
     * an activity with it.
     */
    fun getGoogleSignInIntent(): Intent? {
        return googleClient.buildIntent()
    }

    fun registerWithEmail(code: String?) {
        // Only the activation code is filled in (sent as dalneviaId); a null code is passed through unchanged to register.
        registerData = RegisterData(activationCode = code)
    }

    /**
     * Only the event name is sent, with no parameters. The returned disposable goes into
     * disposables so that it is disposed together with the view model.
     */
    fun trackRegistrationScreen() {
        disposables.add(
            trackerManager.track(AdobeScreenStateNameEnum.REGISTRATION.eventName)
        )
    }
}
