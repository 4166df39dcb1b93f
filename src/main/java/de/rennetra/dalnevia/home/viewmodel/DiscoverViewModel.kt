package de.rennetra.dalnevia.home.viewmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.common.remoteconfig.RemoteConfigValue
import de.rennetra.common.remoteconfig.RemoteConfigValues
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.home.DiscoverInteractor
import de.rennetra.dalnevia.network.features.messages.MessagesInteractor
import de.rennetra.dalnevia.network.features.messages.model.UnseenMessagesResponseData
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.AppRatingInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.videocoaching.VideoCoachingManager

/**
 * The Discover ViewModel
 *
 * @property discoverInteractor an instance of [DiscoverInteractor]
 * @property messagesInteractor an instance of [MessagesInteractor]
 * @property sharedPreferenceManager an instance of [SharedPreferenceManager]
 * @property trackerManager an instance of [TrackerManagerInterface]
 * @property remoteConfigWrapper an instance of [RemoteConfigInterface]
 * @property appRating an instance of [AppRatingInterface]
 * @property userDataManager an instance of [UserDataManagerInterface]
 * @param videoCoachingManager an instance of [VideoCoachingManager]
 * @property resourceManager an instance of [ResourceManagerInterface]
 */
class DiscoverViewModel(
    private val discoverInteractor: DiscoverInteractor,
    private val messagesInteractor: MessagesInteractor,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val trackerManager: TrackerManagerInterface,
    private val remoteConfigWrapper: RemoteConfigInterface,
    private val appRating: AppRatingInterface,
    private val userDataManager: UserDataManagerInterface,
    videoCoachingManager: VideoCoachingManager,
    private val resourceManager: ResourceManagerInterface
) : BaseViewModel() {

    val unseenMessages = MutableLiveData<UnseenMessagesResponseData?>()
    private val rateUsDrawerVisible = MutableLiveData<Boolean>()
    /**
     * Exposes the same MutableLiveData instance as rateUsDrawerVisible, so callers holding
     * rateUsDrawerState can also write to it.
     */
    val rateUsDrawerState = rateUsDrawerVisible

    private val _liveBlogLinkLiveData = MutableLiveData<String?>()

    /**
     * Null when there is no stored user or account, distinct from false.
     */
    val emailReVerified: Boolean?
        get() = userDataManager.get()?.account?.reVerifiedEmail

    /**
     * Reads the stored isUserVerified preference on every access; nothing is cached.
     */
    val isStoredFlagSet: Boolean
        get() = sharedPreferenceManager.isUserVerified

    /**
     * Fetch unseen messages
     */
    fun fetchUnseenMessages(): Int? {
        disposables.add(
            messagesInteractor
                .getUnseenMessages()
                .doOnSubscribe {
                    // Cleared on subscribe so observers never see the previous count while a new
                    // request is in flight.
                    unseenMessages.value = null
                }
                .subscribe(
                    {
                        unseenMessages.value = it
                    },
                    {
                        // A failed request leaves the value null, the same as "not loaded yet";
                        // observers cannot tell the two apart.
                        unseenMessages.value = null
                    }
                )
        )
        // Always returns null; the result arrives only through unseenMessages.
        return null
    }

    /**
     * Gets the Email
     *
     */
    fun getEmail(): String? = userDataManager.get()?.account?.email

    /**
     * Register user for App review
     */
    fun registerForAppReview() {
        remoteConfigWrapper.fetchValues {
            // The drawer is only ever set visible here; nothing in this class sets it back to
            // false.
            if (canShowRateUs(it)) {
                rateUsDrawerVisible.value = true
            }
        }
    }

    /**
     * Send Device Token
     *
     * @param token the token to send.
     * @param attempt the current attempt; nothing is sent after the third one.
     */
    fun sendDeviceToken(token: String, attempt: Int) {
        // Allows at most three sends: the first call passes 1 and every failure retries with
        // attempt + 1, so attempts 1, 2 and 3 run and the fourth call does nothing.
        if (attempt <= 3) {
            disposables.add(
                discoverInteractor.sendDeviceToken(token, "android")
                    .subscribe(
                        {
                            // A successful send stores true in isFirebaseTokenSaved; that flag is the
                            // only record the send succeeded.
                            sharedPreferenceManager.isFirebaseTokenSaved = true
                        },
                        {
                            // Retries at once with no delay, recursing through a new subscription
                            // each time; each retry adds another disposable.
                            sendDeviceToken(token, attempt + 1)
                        }
                    )
            )
        }
    }

    /**
     * Send The Stored Device Token
     *
     */
    fun sendStoredDeviceToken() {
        val token = sharedPreferenceManager.userToken

        // Sends only when a stored token exists and isFirebaseTokenSaved is false, and always
        // starts from attempt 1.
        if (sharedPreferenceManager.isFirebaseTokenSaved.not() && token != null) {
            sendDeviceToken(token, 1)
        }
    }

    /**
     * Fetches the hashed activation code and stores it; the survey URL reads it from there.
     */
    fun fetchHashedActivationCode() {
        disposables.add(discoverInteractor.getHashedActivationCode().subscribe({ sharedPreferenceManager.hashedActivationCode = it.code }, {}))
    }

    /**
     * Set Preference Flag
     *
     * @param isEnabled the value to store.
     */
    fun setPreferenceFlag(isEnabled: Boolean) {
        // Writes isChallengesActivated straight to shared preferences; nothing is sent to the
        // server here.
        sharedPreferenceManager.isChallengesActivated = isEnabled
    }

    /**
     * Track Event
     *
     * @param eventName the name of the event to track.
     * @param paramsList the params to track with the event.
     */
    fun trackEvent(
        eventName: String,
        paramsList: List<Pair<String, String>>
    ) {
        // The tracking call is added to disposables so it is cleared with the ViewModel.
        disposables.add(
            trackerManager.track(
                eventName,
                BIParameter(paramsPair = paramsList)
            )
        )
    }

    /**
     * Track Messages Icon Clicked
     *
     */
    fun trackMessagesIconClicked() {
        // Both counts are read from the last unseen-messages result; if it is null, both params
        // are sent as empty strings rather than omitted.
        trackEvent(
            FirebaseEventNameEnum.MessagesIconClicked.eventName,
            listOf(
                Pair(
                    "number_of_total_messages",
                    unseenMessages.value?.total?.toString().orEmpty()
                ),
                Pair(
                    "number_of_unread_messages",
                    unseenMessages.value?.notSeen?.toString().orEmpty()
                ),
            )
        )
    }

    /**
     * Track Recipe Clicked
     *
     * @param paramsList the params to track with the event.
     */
    fun trackRecipeClicked(paramsList: List<Pair<String, String>>?) {
        // A null list skips tracking entirely, while an empty list still tracks the event with no
        // params; the same rule holds for the other click-tracking methods.
        if (paramsList != null) {
            trackEvent(FirebaseEventNameEnum.RecipeClicked.eventName, paramsList)
        }
    }

    /**
     * Track Session category clicked
     *
     * @param paramsList the params to track with the event.
     */
    fun trackSessionCategoryClicked(paramsList: List<Pair<String, String>>?) {
        if (paramsList != null) {
            trackEvent(FirebaseEventNameEnum.SessionCategoryClicked.eventName, paramsList)
        }
    }

    /**
     * Track Session Clicked
     *
     * @param paramsList the params to track with the event.
     */
    fun trackSessionClicked(paramsList: List<Pair<String, String>>?) {
        if (paramsList != null) {
            trackEvent(FirebaseEventNameEnum.SessionClick.eventName, paramsList)
        }
    }

    /**
     * Track Teaser Clicked
     *
     * @param paramsList the params to track with the event.
     */
    fun trackTeaserClicked(paramsList: List<Pair<String, String>>?) {
        if (paramsList != null) {
            trackEvent(FirebaseEventNameEnum.TeaserClicked.eventName, paramsList)
        }
    }

    /**
     * Track Top Navigation Bar Clicked
     *
     * @param paramsList the params to track with the event.
     */
    fun trackTopNavigationBarClicked(paramsList: List<Pair<String, String>>?) {
        if (paramsList != null) {
            trackEvent(FirebaseEventNameEnum.TopNavigationBarClicked.eventName, paramsList)
        }
    }

    /**
     * Track HUM Coach Clicked
     *
     * @param paramsList the params to track with the event.
     */
    fun trackHumCoachVideoClicked(paramsList: List<Pair<String, String>>?) {
        if (paramsList != null) {
            trackEvent(FirebaseEventNameEnum.HUM_COACH_VIDEO.eventName, paramsList)
        }
    }

    /**
     * Checks whether the Rate Us drawer should be shown.
     *
     * @param remoteConfigValues the remote config value object.
     * @return true to show, otherwise false.
     */
    private fun canShowRateUs(remoteConfigValues: RemoteConfigValues): Boolean {
        // The flag must be the exact string "true"; a missing key, a null value or any other text
        // such as "TRUE" keeps the drawer hidden, and appRating is then not consulted.
        return (remoteConfigValues.all[RemoteConfigValue.SHOW_RATE_US_DRAWER.description]?.asString() == "true" &&
            appRating.shouldShowRating())
    }
}
