/*
 * Shows the details of one tracker passed in the launching intent and lets the user switch tracker
 * or open more information. onCreate reads the parcelable stored under TRACKER_INFO_KEY and writes
 * generic texts first. When the extra is present, it then overwrites the title and body with
 * tracker-specific ones. Both buttons log their click through the view model before starting the
 * next screen in the LEFT direction.
 */
package de.rennetra.dalnevia.challenge.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.challenge.viewmodel.TrackerInfoViewModel
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.phraseFromContext
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.utils.upperAppName
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableMoreInfoActivity
import kotlinx.android.synthetic.main.tracker_info_activity.*
import org.koin.android.ext.android.inject

class TrackerInfoActivity : BaseActivity() {

    private val viewModel by inject<TrackerInfoViewModel>()

    /**
     * Null when the intent lacks the extra; then only the generic texts stay, and the logo and
     * last-synced line are left untouched.
     */
    private var trackerInfo: TrackerInfo? = null

    override fun getLayoutResId() = R.layout.tracker_info_activity

    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Must run before bindTrackerInfo, which reads this field.
        trackerInfo = intent.getParcelableExtra(TRACKER_INFO_KEY)

        // Order matters: bindTrackerInfo replaces the title and text set here, so swapping these
        // calls would leave the generic texts showing.
        bindStaticTexts()
        bindTrackerInfo()

        btnChangeTracker?.setOnReactClickListener {
            viewModel.trackChangeTrackerClick()
            // Passes null for both extra arguments of WearableActivity.createIntent.
            startActivityWithDirection(WearableActivity.createIntent(this, null, null), Direction.LEFT)
        }
        txtMoreInformation?.setOnReactClickListener {
            viewModel.trackMoreInfoClick()
            startActivityWithDirection(Intent(this, WearableMoreInfoActivity::class.java), Direction.LEFT)
        }
    }

    private fun bindStaticTexts() {
        txtSyncGarlerexTitle?.apply { text = phrase(R.string.fitbit_sync_bold_android, "vitaplus") }
        txtSyncGarlerexText?.apply { text = phrase(R.string.fitbit_sync_text) }
        btnChangeTracker?.apply { text = phrase(R.string.change_tracker) }
        txtMoreInformation?.apply { text = phrase(R.string.more_information) }
    }

    /**
     * The phrase gets the upper-cased app name, then the tracker's type name; a missing data
     * source passes null as the type name.
     */
    private fun bindGarlerexSyncTitle(trackerInfo: TrackerInfo) {
        txtSyncGarlerexTitle?.apply {
            text = phrase(R.string.garlerex_sync,
                    "vitaplus".upperAppName(),
                    trackerInfo.dataSource?.typeName)
        }
    }

    /**
     * Uses the same two values as the title, but in the opposite order, type name first.
     */
    private fun bindGarlerexSyncText(trackerInfo: TrackerInfo) {
        txtSyncGarlerexText?.apply {
            text = phrase(R.string.thyrve_sync_text,
                    trackerInfo.dataSource?.typeName,
                    "vitaplus".upperAppName())
        }
    }

    private fun bindTrackerInfo() {
        // A missing image path falls back to an empty url for loadImage.
        trackerInfo?.let { tracker ->
            imgWearableTypeLogo?.loadImage(this, url = tracker.dataSource?.imagePath
                    ?: "")
            bindGarlerexSyncTitle(tracker)
            bindGarlerexSyncText(tracker)
            // Sync status is shown on a single line
            lastSynced?.text = if (tracker.lastSync != null) {
                // Reached only when lastSync is non-null, so getSyncTime is never called for a
                // tracker that has not synced.
                phraseFromContext(R.string.last_sync_android, tracker.getSyncTime(this))
            } else {
                phraseFromContext(R.string.never_synced)
            }.replace("\n", "")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    /**
     * Both the up arrow and the close action go back; up returns true, close returns false, and
     * any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_close -> {
                onBackPressed()
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Intent extra key under which callers put the TrackerInfo parcelable read in onCreate.
         */
        const val TRACKER_INFO_KEY = "TRACKER_INFO_KEY"
    }
}
