/*
 * Backs the dashboard screen by gathering preference, Google Fit, wearable, user-data, analytics
 * and remote-config calls behind one view model. Most methods forward straight to an injected
 * collaborator. Google Fit connection outcomes reach the view only through screenState, which the
 * connect callbacks set. Rx subscriptions from partner-id loading and event tracking are held in
 * disposables until clearDisposables empties them. The two link reads differ: getLink consumes the
 * stored link, while getLinkId only peeks at it.
 */
package de.rennetra.dalnevia.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ch.css.active365.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.UserDetails
import de.rennetra.dalnevia.terms.view.UpdatedTermsActivity
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.worker.GoogleFitConnectionInterface
import de.rennetra.dalnevia.worker.GoogleFitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardViewModel(
    val wearableInteractor: WearableInteractor,
    val sharedPreferenceManager: SharedPreferenceManager,
    private val googleFitHelper: GoogleFitHelper,
    val connectedWearableDataSource: ConnectedWearableDataSource,
    val userDataManager: UserDataManagerInterface,
    val trackerManager: TrackerManagerInterface,
    val remoteConfig: FirebaseRemoteConfig,
    val commonUtilsInterface: CommonUtilsInterface
) : BaseViewModel() {


    /**
     * Written only by the callbacks in isGoogleFitActive, so observers see a value only after a
     * Google Fit connect attempt has reported back.
     */
    val screenState = MutableLiveData<ScreenState<Boolean>>()

    fun getConnectedDataSource() = connectedWearableDataSource.get()

    fun getLink(): Link? {
        // Reading the link is destructive: clearLinkState removes the stored link, so a second
        // call returns null.
        return sharedPreferenceManager.lastLink.also {
            clearLinkState()
        }
    }

    fun getLinkId(): String? {
        // Unlike getLink, this reads lastLink without clearing it, so calling it first leaves the
        // link in place for a later getLink.
        val link = sharedPreferenceManager.lastLink
        // A TOURNAMENTS link yields null even when it carries an id, for example goTo TOURNAMENTS
        // with id "7" gives null; a missing link also gives null through the safe call.
        return if (link?.goTo == GoTo.TOURNAMENTS) {
            null
        } else {
            link?.id
        }
    }

    fun loadGarlerexPartnerId() {
        // The subscription is added to disposables so that clearDisposables can drop it; on
        // success the fetched id is saved to preferences.
        disposables.add(
            wearableInteractor.getGarlerexPartnerId()
                .subscribe({ sharedPreferenceManager.setGarlerexPartnerId(it) }, { it.localizedMessage })
        )
    }

    fun getUserDetails(): UserDetails {
        // userDataManager.get() is read twice, and a null user or missing account or profile gives
        // a UserDetails with null nickname or avatar rather than failing.
        return UserDetails(
            userDataManager.get()?.account?.nickName, userDataManager.get()?.profile?.avatar
        )
    }


    fun isGoogleFitActive(activity: AppCompatActivity) {
        googleFitHelper.connect(
            activity,
            object : GoogleFitConnectionInterface {
                // onConnected posts Success(false), while onMessage posts Success(true), so the
                // Boolean tells observers which callback fired.
                override fun onConnected() {
                    screenState.setValue(ScreenState.Success(false))
                }

                override fun onMessage(accessToken : String) {
                    screenState.setValue(ScreenState.Success(true))
                    // Launched in viewModelScope, so the permission request is cancelled if the
                    // view model is cleared before it runs.
                    viewModelScope.launch(Dispatchers.IO) {
                        googleFitHelper.requestPermissions(activity)
                    }
                }

                override fun onError(throwable: HThrowable?) {
                    screenState.setValue(ScreenState.NoData)
                }
            }
        )
    }

    /**
     * Both checks must hold: a GARLEREX source with any other id, or a null source, gives false.
     */
    fun isGarlerexSource(source: DataSource?): Boolean {
        return source?.connector == Connector.GARLEREX && source.id == 40
    }


    fun isIncentiveEnabled(): Boolean {
        return AppConfig.isFeatureEnabled("incentive")
    }

    fun onGoogleFitActivityResult(
        activity: AppCompatActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Activity must route its onActivityResult here so the helper can finish a sign-in or
        // permission flow it started.
        googleFitHelper.onActivityResult(activity, requestCode, resultCode, data)
    }

    fun onGoogleFitPermissionsResult(
        activity: AppCompatActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        googleFitHelper.onRequestPermissionsResult(
            activity,
            requestCode,
            permissions,
            grantResults
        )
    }

    fun requestGoogleFitPermission(activity: Activity) {
        googleFitHelper.requestFitnessPermissions(activity)
    }

    fun processIntent(intent: Intent?) {
        // A null intent is skipped, so no referral tracking happens.
        intent?.let {
            commonUtilsInterface.trackIntentReferral(
                intent = it,
                sharedPreferenceManager = sharedPreferenceManager,
                trackerManagerInterface = trackerManager
            )
        }
    }

    /**
     * Clears the logout-requested flag (isLogoutRequested), so that a later forced logout is sent again.
     */
    fun clearLogoutRequested() {
        sharedPreferenceManager.isLogoutRequested = false
    }

    fun setUpRemoteConfig() {
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // 3600 seconds means fetches made within one hour of the last successful one are
                // served from the cached values.
                minimumFetchIntervalInSeconds = 3600L
            }
        )

        // These XML defaults are what remoteConfig returns until fetched values have been
        // activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    fun startWorker(context: Context) {
        googleFitHelper.startWorker(context)
    }

    fun trackEvent(event: String, paramsPair: List<Pair<String, String>>?) {
        // Kept in disposables alongside the partner-id subscription.
        disposables.add(trackerManager.track(event, BIParameter(paramsPair = paramsPair)))
    }

    fun trackRateUsEvent() {
        // Null params means the rate-us event is sent with no extra key-value pairs.
        trackEvent(FirebaseEventNameEnum.RATE_US.eventName, null)
    }

    fun runWithGoogleFit(activity: Activity,viewGroup:ViewGroup?,onSuccessAction: () -> Unit){
        // Without activity recognition permission the action is handed to the connect dialog
        // instead of run; with it, the action runs at once.
        if (!googleFitHelper.hasActivityRecognitionPermission(activity)) {
            googleFitHelper.showConnectDialog(activity,viewGroup,onSuccessAction)
        }else{
            onSuccessAction()
        }
    }

    fun isGoogleFitConnected(activity: Activity) : Boolean{
        return googleFitHelper.isConnected(activity)
    }
    fun showUpdatedTermsIfNeeded(context: Context){
        val userClaims = userDataManager.getAuthToken()
        // Only an explicit false opens the terms screen; a null token or any other terms value
        // leaves the user where they are.
        if (userClaims != null && userClaims.terms == false) {
            val intent = UpdatedTermsActivity.createIntent(context)
            context.startActivity(intent)
        }
    }

    fun clearLinkState() {
        sharedPreferenceManager.clearAll()
    }

    fun clearDisposables(){
        disposables.clear()
    }
}
