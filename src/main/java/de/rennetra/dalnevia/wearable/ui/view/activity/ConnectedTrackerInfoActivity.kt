/*
 * Shows the fitness tracker that is connected, together with a status panel of help texts and
 * action buttons. onCreate reads the TrackerInfo extra that newIntent puts into the intent, and
 * initViews then fills the header and wires the switch button. It also inflates one of two panel
 * layouts into a stub, chosen by viewModel.isSupportedTracker, and fills that panel with
 * initNativeStatusPanel or initThirdPartyStatusPanel. onResume closes the screen when the view
 * model has no data source, or builds a fallback TrackerInfo when none was passed. Every button
 * listener ignores taps while its isClickable flag is off and turns the flag back on 300 ms after
 * a tap.
 */
package de.rennetra.dalnevia.wearable.ui.view.activity

import android.util.Log
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.formatPhrase
import de.rennetra.dalnevia.utils.getClassTag
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.getPhraseByKey
import de.rennetra.dalnevia.utils.trackerNamePhrase
import de.rennetra.dalnevia.utils.getTrackerAppPhrase
import de.rennetra.dalnevia.utils.upperAppName
import de.rennetra.dalnevia.wearable.model.PlatformType
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackerInfoViewModel
import kotlinx.android.synthetic.main.connected_tracker_info_activity.*
import kotlinx.android.synthetic.main.native_tracker_status_panel.*
import kotlinx.android.synthetic.main.third_party_tracker_status_panel.*
import org.koin.android.viewmodel.ext.android.viewModel

class ConnectedTrackerInfoActivity : BaseActivity() {

    /**
     * Injected lazily by Koin on first use and scoped to this activity.
     */
    private val viewModel by viewModel<ConnectedTrackerInfoViewModel>()
    /**
     * Stays null when the intent carried no extra, until onResume may fill it. Every read goes
     * through safe calls, so a missing value turns into a null or empty type name rather than a
     * crash.
     */
    private var trackerInfo: TrackerInfo? = null

    override fun getLayoutResId(): Int = R.layout.connected_tracker_info_activity

    /**
     * The layout root hosts snackbars shown by BaseActivity.
     */
    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initViews, because the image, the label and the choice of panel all
        // read this field.
        trackerInfo = intent.getParcelableExtra(TRACKER_INFO_KEY)
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated close menu visible.
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close action is handled here; returning false leaves any other item to the
        // default handling.
        return if (item.itemId == R.id.action_close) {
            this.finish()
            true
        } else false
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the screen closes whenever the view model no longer
        // reports a data source.
        if (!viewModel.hasDataSource()) {
            finish()
        } else if (trackerInfo == null) {
            // The fallback is created after initViews has already run in onCreate, so the texts
            // and the panel chosen from null info are not redrawn. The click listeners read the
            // field at tap time, though, so they do use this fallback's data source.
            trackerInfo = TrackerInfo(lastSync = null, dataSource = viewModel.getConnectedDataSource(), connected = true)
        }
    }

    /**
     * Fills the native panel's texts and wires its buttons. The synthetic view properties are
     * looked up in the activity's view tree, and the safe calls simply skip any view the inflated
     * layout lacks.
     */
    @Suppress("DEPRECATION")
    private fun initNativeStatusPanel(statusView: View?) {
        // This is null when statusView is null, and it is then passed as is into the format
        // arguments.
        val trackerStatus = statusView?.getTrackerAppPhrase(trackerInfo?.dataSource?.typeName)
        val upperAppName = "active365".upperAppName()

        // Data not up to date
        tracking_data_wrong?.text = tracking_data_wrong.formatPhrase(R.string.tracker_data_wrong_android, upperAppName)

        // check provider
        tracker_gf_request_sync?.text = tracker_gf_request_sync.formatPhrase(R.string.tracker_gf_request_sync_android, trackerStatus, upperAppName)

        // start sync
        start_gf_sync?.text = start_gf_sync.formatPhrase(R.string.sync_with_tracker_android)

        // last sync not updated
        last_sync_not_updated?.visibility = View.GONE

        // A sync that is not stale disables the button and shows the requested state at once; a
        // stale sync leaves the button enabled.
        if (!viewModel.isSyncStale()) {
            start_gf_sync?.isEnabled = false
            showSyncRequested(statusView)
        }

        start_gf_sync?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A second tap within 300 ms is dropped because isClickable is already off.
                // showSyncRequested also sets isEnabled to false, which the delayed reset does not
                // undo, so the button stays disabled for the rest of the screen's life.
                if (!start_gf_sync.isClickable) return
                start_gf_sync.isClickable = false
                showSyncRequested(statusView)
                // The activity is passed as the context, and the data source may be null when no
                // tracker info exists.
                viewModel.startGoogleFitSync(this@ConnectedTrackerInfoActivity, trackerInfo?.dataSource)
                start_gf_sync.postDelayed({
                    start_gf_sync.isClickable = true
                }, 300)
            }
        })

        // external provider title
        tracker_gf_check_provider?.text = tracker_gf_check_provider.formatPhrase(R.string.external_tracker_title)

        // external tracker provider status
        tracker_gf_connection_status?.text = tracker_gf_connection_status.formatPhrase(R.string.sync_tracker_provider_android)

        // open gf app
        tracker_gf_open_app?.text = tracker_gf_open_app.formatPhrase(R.string.external_tracker_text_android, trackerStatus, trackerStatus)

        // visit provider
        provider_app?.text = provider_app.formatPhrase(R.string.visit_provider_android)

        provider_app?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!provider_app.isClickable) return
                provider_app.isClickable = false
                // Opens the address held in a string resource with whichever app handles
                // ACTION_VIEW for it.
                startActivity(makeViewIntent(phrase(R.string.tracker_support_google)))
                provider_app.postDelayed({
                    provider_app.isClickable = true
                }, 300)
            }
        })

        // tracker connection or sync problem
        tracker_connection_problem?.text = tracker_connection_problem.formatPhrase(R.string.tracker_problem_support)

        // contact support
        contact_support?.text = contact_support.formatPhrase(R.string.contact_support)

        contact_support?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!contact_support.isClickable) return
                contact_support.isClickable = false
                // An unknown tracker type is passed as an empty string, and the chooser gets an
                // empty title.
                startActivity(Intent.createChooser(viewModel.buildSupportEmailIntent(trackerInfo?.dataSource?.typeName
                        ?: ""), ""))
                contact_support.postDelayed({
                    contact_support.isClickable = true
                }, 300)
            }
        })
    }

    /**
     * Fills the panel for trackers that are not supported natively. The texts are built from the
     * tracker name, the phrase for the tracker's app and the upper-cased app name.
     */
    @Suppress("DEPRECATION")
    private fun initThirdPartyStatusPanel(statusView: View?) {
        // Both values are null when no panel view was inflated.
        val trackerName = statusView?.trackerNamePhrase(trackerInfo?.dataSource?.typeName)
        val trackerStatus = statusView?.getTrackerAppPhrase(trackerInfo?.dataSource?.typeName)
        val upperAppName = "active365".upperAppName()

        // Data not up to date
        tracking_data_wrong?.text = tracking_data_wrong.formatPhrase(R.string.tracker_data_wrong_android, upperAppName)

        // check provider
        tracker_provider_check?.text = tracker_provider_check.formatPhrase(R.string.tracker_provider_check_android, trackerStatus)

        // updates
        tracker_provider_updates?.text = tracker_provider_updates.formatPhrase(R.string.tracker_provider_updates_android, upperAppName, trackerName)

        // update necessary, send data to provider
        tracker_update_necessary?.text = tracker_update_necessary.formatPhrase(R.string.tracker_sync_update)

        // open tracker app
        tracker_open_app?.text = tracker_open_app.formatPhrase(R.string.tracker_open_app_android, trackerStatus)

        // for trackers sending data to their provider's app
        tracker_sends_data?.text = tracker_sends_data.formatPhrase(R.string.tracker_sends_data_android, trackerStatus, trackerName, upperAppName)

        // sync with provider updated
        if (trackerInfo?.dataSource?.platformType == PlatformType.IOS) {
            // For trackers on the iOS platform the button is disabled and gets no listener, so
            // tapping it does nothing.
            open_app?.isEnabled = false
        } else {
            open_app?.isEnabled = true

            open_app?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!open_app.isClickable) return
                    open_app.isClickable = false
                    // The event carries one parameter whose key is the literal string shown; its
                    // value is the type name, or empty when it is unknown.
                    viewModel.trackEvent(FirebaseEventNameEnum.HumTrackerDataUpdate.eventName,
                            listOf(Pair("tracker_type (apple, google, garmin, polar, fitbit, withings)",
                                    trackerInfo?.dataSource?.typeName ?: "")))
                    // Opens the tracker's app, or its store page if the app cannot be launched.
                    launchTrackerApp()
                    open_app.postDelayed({
                        open_app.isClickable = true
                    }, 300)
                }
            })
        }
        // hide the open app button for polar trackers
        open_app?.visibility = if (trackerInfo?.dataSource?.typeName == phrase(R.string.tracker_name_polar)) View.GONE else View.VISIBLE
        // The text is set whether or not the button is enabled. The visibility set just above
        // compares the type name with a localized phrase, so it only matches when both use the
        // same wording.
        open_app?.text = open_app.formatPhrase(R.string.tracker_status_android, trackerStatus)

        // tracker connection or sync problem
        tracker_connection_issues?.text = tracker_connection_issues.formatPhrase(R.string.tracker_synced_issues)

        // check provider status
        tracker_connection_problems?.text = tracker_connection_problems.formatPhrase(R.string.tracker_connection_issues_android, trackerName, upperAppName, trackerName)

        // provider status check
        if (trackerInfo?.dataSource?.platformType == PlatformType.IOS) {
            // Follows the same iOS rule as the open-app button.
            tracker_status?.isEnabled = false
        } else {
            tracker_status?.isEnabled = true

            tracker_status?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!tracker_status.isClickable) return
                    tracker_status.isClickable = false
                    viewModel.trackEvent(FirebaseEventNameEnum.HumTrackerCheckStatus.eventName,
                            listOf(Pair("tracker_type (apple, google, garmin, polar, fitbit, withings)",
                                    trackerInfo?.dataSource?.typeName ?: "")))
                    // The view model maps the type name to a phrase key, and getPhraseByKey turns
                    // that key into the address that is opened.
                    startActivity(makeViewIntent(getPhraseByKey(viewModel.getTrackerStatusKey(trackerInfo?.dataSource?.typeName
                            ?: ""))))
                    tracker_status.postDelayed({
                        tracker_status.isClickable = true
                    }, 300)
                }
            })
        }
        tracker_status?.text = tracker_status.formatPhrase(R.string.check_status_tracker_android, trackerName)

        // tracker connection problem
        tracker_connection_problems_trackername?.text = tracker_connection_problems_trackername.formatPhrase(R.string.tracker_connection_problems_android, trackerName)

        // contact support
        third_party_contact_support?.text = third_party_contact_support.formatPhrase(R.string.contact_support)

        third_party_contact_support?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!third_party_contact_support.isClickable) return
                third_party_contact_support.isClickable = false
                viewModel.trackEvent(FirebaseEventNameEnum.HumTrackerContactSupport.eventName,
                        listOf(Pair("tracker_type (apple, google, garmin, polar, fitbit, withings)",
                                trackerInfo?.dataSource?.typeName ?: "")))
                // Does the same as the native panel's support button, with an analytics event
                // logged first.
                startActivity(Intent.createChooser(viewModel.buildSupportEmailIntent(trackerInfo?.dataSource?.typeName
                        ?: ""), ""))
                third_party_contact_support.postDelayed({
                    third_party_contact_support.isClickable = true
                }, 300)
            }
        })
    }

    /**
     * Runs once from onCreate. It fills the header, wires the switch button and then inflates and
     * fills exactly one status panel.
     */
    @Suppress("DEPRECATION")
    private fun initViews() {
        val upperAppName = "active365".upperAppName()
        connected_with_tracker_label?.text = connected_with_tracker_label.formatPhrase(R.string.connected_generic)

        // The image and the label are set only when tracker info exists; with no data source, the
        // image path is an empty string.
        trackerInfo?.let {
            tracker_info_image?.loadImage(this, it.dataSource?.imagePath
                ?: "")
            tracker_info_label?.text = tracker_info_label.trackerNamePhrase(trackerInfo?.dataSource?.typeName)
        }

        switch_tracker_button_layout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!switch_tracker_button_layout.isClickable) return
                switch_tracker_button_layout.isClickable = false
                viewModel.trackEvent(FirebaseEventNameEnum.HumTrackerList.eventName, emptyList())
                viewModel.trackChangeTrackerClicked()
                // Opens WearableActivity with the current data source and slides in from the left.
                // The two null arguments are passed through as they are.
                startActivityWithDirection(WearableActivity.createIntent(this@ConnectedTrackerInfoActivity, null, null, trackerInfo?.dataSource), Direction.LEFT)
                switch_tracker_button_layout.postDelayed({
                    switch_tracker_button_layout.isClickable = true
                }, 300)
            }
        })

        // load native tracker or other third party tracker layout
        val statusView: View?

        if (viewModel.isSupportedTracker(trackerInfo)) {
            // The layout resource must be set before inflate(). A ViewStub can be inflated only
            // once, so calling initViews a second time would fail here.
            typeOfTrackerPanel?.layoutResource = R.layout.native_tracker_status_panel
            statusView = typeOfTrackerPanel?.inflate()
            initNativeStatusPanel(statusView)
        } else {
            typeOfTrackerPanel?.layoutResource = R.layout.third_party_tracker_status_panel
            statusView = typeOfTrackerPanel?.inflate()
            initThirdPartyStatusPanel(statusView)
        }
        // Each of these ids is looked up on the inflated panel, and any id the chosen layout lacks
        // is skipped because findViewById returns null.
        statusView?.let {
            it.findViewById<TextView>(R.id.syncStatusTitle)?.apply {
                text = formatPhrase(R.string.synchronisation_status)
            }
        }
        statusView?.let {
            it.findViewById<TextView>(R.id.trackerDataUpdate)?.apply {
                text = formatPhrase(R.string.tracker_data_update)
            }
        }
        statusView?.let {
            it.findViewById<TextView>(R.id.trackerProviderSync)?.apply {
                // The phrase helpers called here resolve on the TextView found by the lookup.
                text = formatPhrase(R.string.tracker_provider_sync_android, upperAppName, getTrackerAppPhrase(trackerInfo?.dataSource?.typeName))
            }
        }
        statusView?.let {
            it.findViewById<TextView>(R.id.trackerUpdateDuration)?.apply {
                text = formatPhrase(R.string.tracker_update_duration)
            }
        }
        statusView?.let {
            it.findViewById<TextView>(R.id.trackerSyncDuration)?.apply {
                text = formatPhrase(R.string.tracker_sync_duration_android, trackerNamePhrase(trackerInfo?.dataSource?.typeName))
            }
        }
    }

    /**
     * Starts the tracker's own app when it is installed, and otherwise falls back to the store
     * page.
     */
    private fun launchTrackerApp() {
        // The store intent is built before the launch check, using the same package-name lookup,
        // so both branches can use it. An empty type name still produces a store address.
        val storePage = makeViewIntent("market://details?id=${viewModel.getTrackerPackageName(trackerInfo?.dataSource?.typeName
                ?: "")}")
        try {
            // The launch intent is started when the package manager returns one. If there is
            // none, the store page for the tracker app is opened instead.
            packageManager.getLaunchIntentForPackage(viewModel.getTrackerPackageName(trackerInfo?.dataSource?.typeName
                    ?: ""))?.run {
                // The elvis branch runs only when getLaunchIntentForPackage returns null; a
                // non-null result starts the app instead.
                startActivity(this)
            } ?: startActivity(storePage)
        } catch (e: PackageManager.NameNotFoundException) {
            // The message is logged and the store page for the tracker app is opened.
            Log.d(getClassTag(), e.localizedMessage.orEmpty())
            // A NameNotFoundException leads to the store page as well, after the message is
            // logged.
            startActivity(storePage)
        }
    }

    /**
     * Builds an ACTION_VIEW intent for any URI string, for example a market: or web address.
     * Nothing checks that an app can handle it before it is started.
     */
    private fun makeViewIntent(url: String): Intent {
        return Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
    }

    /**
     * Switches the sync button to the requested text and keeps it disabled, then reveals the hint
     * that data is expected.
     */
    private fun showSyncRequested(statusView: View?) {
        // add disabled message
        start_gf_sync?.text = phrase(R.string.requested_generic)
        start_gf_sync?.isEnabled = false

        // Only panel layouts that contain this id show the hint; for the others the lookup returns
        // null and nothing happens.
        val expectData = statusView?.findViewById<TextView>(R.id.trackerExpectData)
        if (expectData != null) {
            expectData.text = expectData.formatPhrase(R.string.tracker_expect_data)
            expectData.visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * The same key is used for writing the extra in newIntent and reading it in onCreate.
         */
        private const val TRACKER_INFO_KEY = "TRACKER_INFO_KEY"

        /**
         * It's responsibility of the Activity, to pass TrackerInfo data with intent and retrieve it when it's needed.
         *
         * @return return Intent with [TrackerInfo] inside
         */
        fun newIntent(context: Context, trackerInfo: TrackerInfo?) = Intent(context, ConnectedTrackerInfoActivity::class.java).apply {
            // TrackerInfo is stored as a Parcelable extra. A null value is allowed, and onCreate
            // then reads null and relies on the fallback in onResume.
            putExtra(TRACKER_INFO_KEY, trackerInfo)
        }
    }
}
