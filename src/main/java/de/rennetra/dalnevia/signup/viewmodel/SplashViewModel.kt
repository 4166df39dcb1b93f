/*
 * Runs the startup work: loads the user profile, feature config and update info through the
 * interactors, stores each result (the user in userDataManager and userLiveData, the configs in
 * the shared AppConfig object) and then hands control back through a caller-supplied callback.
 * Every fetch subscribes an Rx stream and adds its Disposable to the base class's disposables.
 * Every fetch calls its callback on both success and failure, so the splash flow moves on either
 * way. It also reads campaign values from a Firebase dynamic link, sets the analytics user
 * identity, and sends app-open, logout and dynamic-link events through trackerManager.
 */
package de.rennetra.dalnevia.signup.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.dalnevia.DalneviaApp
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeTrackerNameEnum
import de.rennetra.dalnevia.base.BaseSplashViewModel
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.appconfig.AppConfigInteractor
import de.rennetra.dalnevia.network.features.appconfig.model.FeatureConfigResponse
import de.rennetra.dalnevia.network.features.appconfig.model.UpdateInfo
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.getClassTag

class SplashViewModel(
    val appConfigInteractor: AppConfigInteractor,
    val profileInteractor: ProfileInteractorInterface,
    val userDataManager: UserDataManagerInterface,
    trackerManager: TrackerManagerInterface,
    sharedPreferenceManager: SharedPreferenceManager,
    commonUtilsInterface: CommonUtilsInterface,
    private val remoteConfigWrapper: RemoteConfigInterface
) : BaseSplashViewModel(sharedPreferenceManager, trackerManager, commonUtilsInterface) {
    /**
     * Public alias of the preference manager also passed to the base class; isPreferenceEnabled
     * and setAnalyticsEnabled go through it.
     */
    val sharedPreferences = sharedPreferenceManager
    /**
     * Gets a value only after a successful fetchUserDetails; nothing is posted when the load
     * fails.
     */
    var userLiveData = MutableLiveData<User>()

    /**
     * Null, not false, when no user is stored or the user has no account.
     */
    val isEmailReVerified: Boolean?
        get() = userDataManager.get()?.account?.reVerifiedEmail

    /**
     * The user goes into userDataManager before the LiveData update, so observers that read the
     * manager already see it; the callback runs last.
     */
    private fun onUserDetailsLoaded(finnishCallback: () -> Unit, user: User) {
        userDataManager.setUser(user)
        // setValue must run on the main thread, so this relies on getUserDetails delivering there.
        userLiveData.setValue(user)

        finnishCallback()
    }

    private fun onUserDetailsFailed(finnishCallback: () -> Unit, throwable: Throwable) {
        throwable.localizedMessage

        finnishCallback()
    }

    /**
     * Sends the stored auth token; both branches end in finnishCallback, so the caller continues
     * whether the profile loaded or not.
     */
    fun fetchUserDetails(finnishCallback: () -> Unit) {
        disposables.add(
            profileInteractor.getUserDetails(userDataManager.authToken)
                .subscribe({ onUserDetailsLoaded(finnishCallback, it) },
                    { onUserDetailsFailed(finnishCallback, it) })
        )
    }

    fun isPreferenceEnabled(): Boolean {
        return sharedPreferences.isSubscribed
    }

    /**
     * True only when a user is stored and its token is non-null; an empty token still counts as
     * present.
     */
    fun hasAuthToken(): Boolean = userDataManager.get()?.authToken != null

    /**
     * AppConfig is shared state, so code that runs after the callback reads the new feature config
     * from there.
     */
    private fun onFeatureConfigLoaded(function: (() -> Unit)?, featureConfig: FeatureConfigResponse) {
        AppConfig.featureConfig = featureConfig

        function?.invoke()
    }

    /**
     * On failure AppConfig.featureConfig keeps its previous value and the callback still runs.
     */
    private fun onFeatureConfigFailed(function: (() -> Unit)?, throwable: Throwable) {
        throwable.localizedMessage

        function?.invoke()
    }

    private fun onUpdateInfoLoaded(function: (() -> Unit)?, info: UpdateInfo) {
        AppConfig.updateInfo = info

        function?.invoke()
    }

    private fun onUpdateInfoFailed(function: (() -> Unit)?, throwable: Throwable) {
        throwable.localizedMessage

        function?.invoke()
    }

    /**
     * The callback may be null; the config is still stored, but no one is notified.
     */
    fun fetchFeatureConfig(function: (() -> Unit)?) {
        disposables.add(
            appConfigInteractor.getFeatureConfig()
                .subscribe(
                    { onFeatureConfigLoaded(function, it) },
                    { onFeatureConfigFailed(function, it) })
        )
    }

    /**
     * Same pattern as fetchFeatureConfig, writing AppConfig.updateInfo instead.
     */
    fun fetchUpdateInfo(function: (() -> Unit)?) {
        disposables.add(
            appConfigInteractor.getUpdateInfo()
                .subscribe(
                    { onUpdateInfoLoaded(function, it) },
                    { onUpdateInfoFailed(function, it) })
        )
    }

    fun handleDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData?) {
        try {
            // Campaign values are nested under scionData -> dynamic_link_app_open
            val requestData = pendingDynamicLinkData?.extensions
            // Safe casts give null for a missing or non-Bundle entry, so any missing level ends
            // the chain without tracking.
            val bundle = requestData?.get("scionData") as? Bundle
            val scionBundle = bundle?.get("dynamic_link_app_open") as? Bundle

            scionBundle?.let { bnd ->
                val contentC = bnd.getString("campaign")
                val contentW = bnd.getString("source")
                val contentTid = bnd.getString("medium")

                // All three values must be non-empty; for example campaign "spring", source "mail"
                // and an empty medium sends nothing.
                if (!contentC.isNullOrEmpty() && !contentW.isNullOrEmpty() && !contentTid.isNullOrEmpty()) {
                    // Order matters: medium goes in as tid, source as websiteid, campaign as
                    // campaignid.
                    trackDynamicLink(contentTid, contentW, contentC)
                }
            }
        } catch (e: Exception) {
            getClassTag()
            "failure on UTC values extracting  $e"
        }
    }

    /**
     * Sets the analytics user id and companyId only when a user is stored; a null account or
     * companyId is sent as the text "null". The push token fetch runs in every case.
     */
    fun updateAnalyticsUser() {
        userDataManager.get()?.let { user ->
            DalneviaApp.requireInstance().analytics.setUserId(user.id.toString())
            DalneviaApp.requireInstance().analytics.setUserProperty(
                "companyId",
                user.account?.companyId.toString()
            )
        }
        DalneviaApp.requireInstance().fetchPushToken()
    }

    fun setAnalyticsEnabled(analyticsEnabled: Boolean) {
        sharedPreferences.isChallengesActivated = analyticsEnabled
    }

    fun trackFirebaseAppOpen() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.AppOpen.eventName
            )
        )
    }

    fun trackAdobeAppOpen() {
        val biParameters = BIParameter(
            paramsPair = listOf(
                "marketing_id" to (userDataManager.userEmail
                    ?: "-1")
            )
        )

        disposables.add(
            trackerManager.track(
                AdobeTrackerNameEnum.APP_OPENED.eventName,
                biParameters
            )
        )
    }

    fun trackLogout(message: String) {
        val biParameters = BIParameter(
            paramsPair = listOf("reason" to message)
        )

        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.Logout.eventName,
                biParameters
            )
        )
    }

    /**
     * Each null value is sent as "0"; handleDynamicLink only calls this with three non-empty
     * values.
     */
    fun trackDynamicLink(contentTid: String?, contentW: String?, contentC: String?) {
        val biParameters = BIParameter(
            paramsPair = listOf(
                "websiteid" to (contentW ?: "0"),
                "tid" to (contentTid ?: "0"),
                "campaignid" to (contentC ?: "0")
            )
        )

        disposables.add(
            trackerManager.track(
                AdobeTrackerNameEnum.DYNAMIC_LINK.eventName,
                biParameters
            )
        )
    }
}
