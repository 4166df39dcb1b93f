/*
 * Hosts the tracker-connection screens in one activity by swapping fragments into R.id.content.
 * Callers build the launch intent with createIntent, which packs an entry-screen name, a challenge
 * and a data source as extras. The AppConfig flag decides whether FLAG_ACTIVITY_NO_HISTORY is set.
 * On create, the app config load drives onScreenStateChanged, which either leaves for
 * ConnectTrackerActivity or asks for the connected data source. Each data source that arrives
 * hides the progress bar, may be replaced by the intent's DATA_SOURCE extra, and selects the list,
 * Google Fit or wearable fragment; view-model events then push detail fragments onto the back
 * stack.
 */
package de.rennetra.dalnevia.wearable.ui.view.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.dashboard.AppConfigViewModel
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.DataSourceKt.DALNEVIA_GOOGLE_FIT_ID
import de.rennetra.dalnevia.wearable.model.DataSourceKt.GOOGLE_FIT_ID
import de.rennetra.dalnevia.wearable.ui.view.fragment.ConnectedGoogleFitTrackerFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.ConnectedTrackerWearableFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.FitnessWearableTrackerDetailsFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableListFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableTrackerDetailsFragment
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackerInfoViewModel
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WearableActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.challenge_setup_activity

    /**
     * Each value travels in the intent as its name and is parsed back with valueOf in
     * readIntentExtras, so the extra only parses while that name still matches a constant here.
     */
    enum class EntryScreens {
        PERSONAL_CHALLENGES_ONBOARDING,
        PERSONAL_CHALLENGES,
        CREATE_TOURNAMENT,
        BAM_INFO,
        GOOGLE_FIT_TRACKER_STATUS,
        WEARABLE_TRACKER_STATUS
    }

    companion object {
        /**
         * Every parameter is optional, and a null argument adds no extra. For example, BAM_INFO
         * with the new view enabled gives no flags and ENTRY_SCREEN "BAM_INFO". The same call with
         * the view disabled also sets FLAG_ACTIVITY_NO_HISTORY. With no entryScreen that flag is
         * always set and no ENTRY_SCREEN extra is written.
         */
        fun createIntent(
            context: Context,
            entryScreen: EntryScreens? = null,
            challenge: PersonalChallengeInfo? = null,
            dataSource: DataSource? = null
        ) = Intent(context, WearableActivity::class.java).apply {
            entryScreen?.let {
                if (!AppConfig.canShowNewTrackerConnectionView()) {
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                }

                putExtra("ENTRY_SCREEN", entryScreen.name) }

            if (entryScreen == null)
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY

            // Read back under the same keys in readIntentExtras, where DATA_SOURCE overrides the
            // connected source.
            challenge?.let { this.putExtra("PERSONAL_CHALLENGE_INFO", challenge)}

            dataSource?.let{
                this.putExtra("DATA_SOURCE", dataSource)
            }
        }

        /**
         * Read from AppConfig on every access and not cached, so createIntent, loadTrackerScreen
         * and showFragment each see the value current at their own call.
         */
        val isNewTrackerConnectionViewEnabled: Boolean
            get() = AppConfig.canShowNewTrackerConnectionView()
    }

    private val trackerViewModel: TrackerViewModel by viewModel()
    private val connectedTrackerInfoViewModel: ConnectedTrackerInfoViewModel by viewModel()
    val appConfigViewModel: AppConfigViewModel by viewModel()
    /**
     * Filled by onDataSourceChanged and possibly replaced by the DATA_SOURCE extra; every tracker
     * fragment shown here is built from it, and it may be null.
     */
    private var dataSource: DataSource? = null
    private var finishReceiver: BroadcastReceiver? = null

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.root)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.elevation = 0f
        // Stays visible until a data source reaches onDataSourceChanged; onScreenStateChanged
        // shows it again for each Loading state.
        findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.progress_bar)!!.visibility = View.VISIBLE

        observeScreenState()
        // Every state this load produces reaches onScreenStateChanged, which is what starts the
        // data-source fetch.
        appConfigViewModel.loadSecondaryFeatureConfig()

        // Each emission, not only the first, reruns readIntentExtras and replaces the current
        // fragment.
        trackerViewModel.connectedSourceLiveData.observe(this, ::onDataSourceChanged)

        setupScreen()

        // Any broadcast with action "finish_activity_connected" closes this screen. The receiver
        // is registered here and unregistered in onDestroy.
        finishReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                if (intent.action == "finish_activity_connected")
                    finish()
            }
        }
        registerReceiver(finishReceiver, IntentFilter("finish_activity_connected"))

        // Both events push a detail fragment on the back stack, so back returns to the
        // connected-tracker fragment underneath.
        connectedTrackerInfoViewModel.changeTrackerEvent.observe(this, ::onGoogleFitDetailsRequested)
        connectedTrackerInfoViewModel.fitSettingsEvent.observe(this, ::onWearableTrackerDetailsRequested)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(finishReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        //Respond to the action bar's back/up
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.action_close -> {
            // callingActivity is non-null only when this activity was started for a result, so a
            // plain start finishes without setting one.
            if (callingActivity != null) {
                setResult(Activity.RESULT_CANCELED, Intent())
            }
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)

    }

    //region observer
    private fun observeScreenState() {
        appConfigViewModel.secondaryFeatureConfigState.observe(this, ::onScreenStateChanged)
    }

    private fun onScreenStateChanged(screenState: ScreenState<*>) {
        // Any other state, success or failure alike, goes on to the disconnect check; the progress
        // bar is hidden later, in onDataSourceChanged.
        if (screenState is ScreenState.Loading)
            findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.progress_bar)!!.visibility = View.VISIBLE
        else {
            // When tryDisconnect returns true, this screen closes and ConnectTrackerActivity opens
            // with a left transition, and no data source is fetched.
            if (trackerViewModel.tryDisconnect()) {
                finish()
                startActivityWithDirection(ConnectTrackerActivity.createIntent(this), Direction.LEFT)
            } else trackerViewModel.fetchConnectedDataSource()
        }
    }

    private fun onDataSourceChanged(source: DataSource?) {
        // Stored before the extras are read, so that without a DATA_SOURCE extra this value is
        // kept.
        dataSource = source
        findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.progress_bar)!!.visibility = View.GONE
        readIntentExtras()
    }
    //endregion

    private fun readIntentExtras() {
        // valueOf throws IllegalArgumentException for a name that is not an EntryScreens constant;
        // createIntent only writes entryScreen.name, so its intents parse.
        val entryScreen = intent.getStringExtra("ENTRY_SCREEN")?.let { screen ->
            EntryScreens.valueOf(screen)
        }

        val challengeInfo = intent.getParcelableExtra<PersonalChallengeInfo>("PERSONAL_CHALLENGE_INFO")
        // A DATA_SOURCE extra takes the place of the source just delivered by
        // connectedSourceLiveData; without the extra, the connected source is kept.
        dataSource = intent.getParcelableExtra("DATA_SOURCE") ?: dataSource

        loadTrackerScreen()
    }

    private fun loadTrackerScreen() {
        // With the flag off, the list fragment is shown whatever the data source is.
        if (!isNewTrackerConnectionViewEnabled)
            showFragment(WearableListFragment.newInstance())
        else {
            supportActionBar?.show()
            // sources 40 and 10001 get the Google Fit screen
            if (!(dataSource?.id == GOOGLE_FIT_ID || dataSource?.id == DALNEVIA_GOOGLE_FIT_ID)) {
                // Reached for every other id, and also when dataSource is null, since a null id
                // equals neither constant.
                showWearableTracker()
            } else {
                showGoogleFitTracker()
            }
        }
    }

    //region google fit tracker
    private fun onGoogleFitDetailsRequested(isGoogleFitTrackerClicked: Boolean){
        // Built from dataSource as it stands when the event fires; pairing replace with
        // addToBackStack lets back undo this transaction.
        val wearableTrackerDetailsFragment = FitnessWearableTrackerDetailsFragment.newInstance(dataSource)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, wearableTrackerDetailsFragment, wearableTrackerDetailsFragment::javaClass.name)
            .addToBackStack(wearableTrackerDetailsFragment::javaClass.name)
            .commit()
    }

    private fun showGoogleFitTracker() {
        trackerViewModel.trackGooglefitDetailClicked()
        showFragment(ConnectedGoogleFitTrackerFragment.newInstance(dataSource))
    }

    private fun onWearableTrackerDetailsRequested(isGoogleFitTrackerClicked: Boolean){
        val wearableTrackerDetailsFragment = WearableTrackerDetailsFragment.newInstance(dataSource)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, wearableTrackerDetailsFragment, wearableTrackerDetailsFragment::javaClass.name)
            .addToBackStack(wearableTrackerDetailsFragment::javaClass.name)
            .commit()
    }

    private fun showWearableTracker() {
        trackerViewModel.trackFitnessWearableDetailClicked()
        showFragment(ConnectedTrackerWearableFragment.newInstance(dataSource))
    }

    /**
     * Toggles the action bar's up arrow, which onOptionsItemSelected maps to onBackPressed.
     */
    fun setHomeButtonVisible(title: String?, setHomeButtonVisible: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(setHomeButtonVisible)
    }

    /** The up button shows from the start; the tracker screen loads once the first data source arrives. */
    private fun setupScreen() = setHomeButtonVisible(null, true)

    private fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment, fragment::javaClass.name)

        // Only with the new view disabled is the transaction marked as not allowed on the back
        // stack; neither branch adds it, so back does not undo a showFragment change.
        if (!isNewTrackerConnectionViewEnabled)
            fragmentTransaction.disallowAddToBackStack()

        fragmentTransaction.commit()
    }
    //endregion
}
