/*
 * Backs the account settings screen by combining the profile interactor, analytics tracker and the
 * locally cached user from UserDataManagerInterface. Network results arrive as Rx subscriptions
 * that are added to the inherited disposables container. The container's lifecycle is handled by
 * BaseViewModel. Loaded user details are published to userState and also written back into the
 * user cache. Other screens read that cache through getUserLiveData.
 */
package de.rennetra.dalnevia.profile.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.authentication.AuthInteractor
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.profile.model.UserOptions
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager

class AccountSettingsViewModel(
    private val authenticationInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val userDataManager: UserDataManagerInterface
) : BaseViewModel() {

    /**
     * Set only by loadUserDetails, either to Success with the fetched user or to Error with a
     * message.
     */
    private val userState = MutableLiveData<ScreenState<User>>()

    fun getUserState() = userState

    /**
     * Only records the logout analytics event with a fixed reason parameter; the returned
     * disposable is kept so it is released with the view model.
     */
    fun logout() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.Logout.eventName,
                BIParameter(paramsPair = listOf("reason" to "Logout button clicked"))
            )
        )
    }

    /**
     * Sends the opt-in flag under the enum constant's name; both the success and error callbacks
     * are empty, so the outcome is never surfaced to the UI.
     */
    fun updateProfileOptIn(isOptedIn: Boolean) {
        disposables.addAll(
            profileInteractor.setOptIns(
                UserOptions.USER_PROFILE_OPT_IN.name,
                isOptedIn
            ).subscribe(
                {},
                { },
            )
        )
    }

    /**
     * Wraps a snapshot of the cached user in a new LiveData on each call, so later changes to the
     * cache are not pushed to it.
     */
    fun getUserLiveData(): LiveData<User?> {
        return MutableLiveData(userDataManager.get())
    }


    /**
     * Uses postValue, which may be called from any thread, so this works whatever thread the
     * interactor's result arrives on.
     */
    fun loadUserDetails() {
        disposables.add(
            profileInteractor.getUserDetails(userDataManager.getAuthToken()).subscribe(
                {
                    userState.postValue(ScreenState.Success(it))
                    // Stores the user after the Success is posted, which refreshes the cache read
                    // by getUserLiveData and the other profile view models.
                    userDataManager.setUser(it)
                },
                {
                    // Falls back to an empty message when the throwable has no localized message.
                    userState.postValue(ScreenState.Error(it.localizedMessage ?: ""))
                }
            ))
    }
}
