/*
 * Supplies a tracker info UI with checks on the connected data source, one-shot UI events and a
 * time-gated wearable sync. A coroutine timer keeps deriving needsSyncState from the last sync
 * time in shared preferences. startGoogleFitSync reads that same time to refuse early syncs and
 * rewrites it after starting one, so both follow one thirty-minute window. Further helpers send
 * analytics, build a support email intent and turn tracker names into strings.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.garlerex.connector.sdk.extension.minusDays

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.support_email.SupportEmailBuilder
import de.rennetra.dalnevia.utils.support_email.SupportEmailType
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.DataSourceKt.GOOGLE_FIT_ID
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.worker.GoogleFitHelper
import de.rennetra.dalnevia.worker.GoogleFitHelperImpl

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Days of past wearable data a Google Fit sync reads; the same seven days the sync helper uses by default. */
private const val NUMBER_OF_DAYS_TO_CHECK_FOR_WEARABLE_DATA = 7

class ConnectedTrackerInfoViewModel(val userDataManager: UserDataManagerInterface,
                                    private val googleFitHelper: GoogleFitHelper,
                                    private val sharedPreferenceManager: SharedPreferenceManager,
                                    private val trackerManager: TrackerManagerInterface,
                                    private val connectedWearableDataSource: ConnectedWearableDataSource,
                                    private val commonUtils: CommonUtilsInterface,
                                    private val supportEmailBuilder: SupportEmailBuilder) : BaseViewModel() {

    /**
     * Each emit method below posts only true, so the value signals nothing beyond the event
     * itself.
     */
    var changeTrackerEvent = SingleLiveEvent<Boolean>()
    var fitSettingsEvent = SingleLiveEvent<Boolean>()

    /**
     * Recomputed by startSyncStatusTimer; it stays false until that timer has run once.
     */
    var needsSyncState = mutableStateOf(false)

    enum class TrackerPackageName(val packageName: String) {
        FITBIT("com.fitbit.FitbitMobile"),
        GARMIN("com.garmin.android.apps.connectmobile"),
        WITHINGS("com.withings.wiscale2"),
        POLAR("fi.polar.polarflow")
    }

    fun emitChangeTrackerEvent() {
        changeTrackerEvent.setValue(true)
    }

    fun emitFitSettingsEvent() {
        fitSettingsEvent.setValue(true)
    }

    fun isSupportedTracker(trackerInfo: TrackerInfo?): Boolean {
        return when (trackerInfo?.dataSource?.connector) {
            Connector.DALNEVIA -> true
            // Only the Garlerex source with id 40 counts as supported; any other Garlerex id, a null
            // tracker or a null source gives false.
            Connector.GARLEREX -> return (trackerInfo?.dataSource?.id == GOOGLE_FIT_ID)
            else -> false
        }
    }

    fun isGarlerexSource(dataSource: DataSource?): Boolean {
        // Must stay in step with the Garlerex branch of isSupportedTracker, which uses the same id
        // 40 check.
        return dataSource?.connector == Connector.GARLEREX && dataSource.id == GOOGLE_FIT_ID
    }

    fun hasDataSource(): Boolean {
        return connectedWearableDataSource.get() != null
    }

    /**
     * Polls every 100 ms while viewModelScope is active, so needsSyncState turns true within about
     * 100 ms of the window passing and turns false soon after startGoogleFitSync records a new
     * time.
     */
    fun startSyncStatusTimer() {
        viewModelScope.launch {
            while (isActive) {
                needsSyncState.value = isSyncStale()
                delay(100)
            }
        }
    }

    /**
     * Example: last sync stored at 1,000,000 ms; at 2,799,999 the gap is 1,799,999 and the result
     * is false, while at 2,800,000 it reaches the limit and is true.
     */
    fun isSyncStale(): Boolean {
        val lastSyncTimeStamp = sharedPreferenceManager.getLastSyncTime()
        return System.currentTimeMillis() - lastSyncTimeStamp >= 1800000 // 30 minutes
    }

    fun startGoogleFitSync(activity: AppCompatActivity, dataSource: DataSource?) {
        // Inside the thirty-minute window nothing starts, so repeated calls queue no extra syncs.
        if (!isSyncStale()) return

        // The matching Garlerex source syncs directly from a date seven days back; every other
        // source hands the same seven-day span to a worker.
        if (isGarlerexSource(dataSource)) {
            googleFitHelper.syncFrom(activity, Date().minusDays(NUMBER_OF_DAYS_TO_CHECK_FOR_WEARABLE_DATA))
        } else {
            googleFitHelper.startWorker(activity, NUMBER_OF_DAYS_TO_CHECK_FOR_WEARABLE_DATA)
        }

        // Stored right after the sync is started, so isSyncStale and the timer report no need to
        // sync for the next thirty minutes.
        sharedPreferenceManager.setLastSyncTime(System.currentTimeMillis())
    }

    fun trackChangeTrackerClicked() {
        disposables.add(trackerManager.track(FirebaseEventNameEnum.HumChangeTrackerClicked.eventName))
    }

    /**
     * The returned subscription is added to the disposables inherited from BaseViewModel.
     */
    fun trackEvent(event: String, params: List<Pair<String, String>>) {
        disposables.add(trackerManager.track(event, BIParameter(paramsPair = params)))
    }

    fun getConnectedDataSource(): DataSource? {
        return connectedWearableDataSource.get()
    }

    fun buildSupportEmailIntent(name: String): Intent {
        // The built email is destructured into a recipient array, text and content for the intent.
        val (toArray, text, content) = supportEmailBuilder.createEmail(type = SupportEmailType.TRACKER).build(name)
        return commonUtils.prepareEmailIntent(toArray, text, content, "")
    }

    /**
     * Case-insensitive lookup under the default locale; a name matching no constant, such as one
     * containing spaces, gives an empty string instead of throwing.
     */
    fun getTrackerPackageName(trackerName: String): String {
        return try {
            TrackerPackageName.valueOf(trackerName.uppercase(Locale.getDefault())).packageName
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * Only spaces are removed before lowercasing, so "My Tracker" becomes
     * "tracker.status.mytracker" and other punctuation stays in the key.
     */
    fun getTrackerStatusKey(trackerName: String): String {
        return "tracker.status." + trackerName.replace(" ", "").lowercase(Locale.getDefault())
    }
}
