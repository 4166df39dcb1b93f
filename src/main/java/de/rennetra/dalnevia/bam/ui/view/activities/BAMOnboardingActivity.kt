/*
 * Runs BAM onboarding as a single container whose fragment is swapped by the public methods: the
 * info fragment of a given type, or the onboarding form. It starts on the INFO variant. On each
 * resume it switches to SUCCESS if the view model reports setup still pending and a connected data
 * source. openConnectTracker leaves for the tracker connection screen. Help sends a tracking event
 * and opens BAMInfoActivity from the bottom.
 */
package de.rennetra.dalnevia.bam.ui.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup

import ch.css.active365.R

import de.rennetra.dalnevia.bam.ui.view.fragments.BAMOnBoardingFormFragment
import de.rennetra.dalnevia.bam.ui.view.fragments.BAMOnboardingInfoFragment
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity

import kotlinx.android.synthetic.main.bam_onboarding_activity.root

import org.koin.android.viewmodel.ext.android.viewModel

class BAMOnboardingActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context) = Intent(context, BAMOnboardingActivity::class.java)
    }

    val viewModel: BAMInfoViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup =
        root

    override fun getLayoutResId(): Int = R.layout.bam_onboarding_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Unlike onResume, this runs even if a data source is already connected, so INFO is always
        // the first fragment shown.
        showInfoFragment(BAMOnboardingInfoFragment.InfoType.INFO)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_help -> openInfoActivity()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Both conditions must hold: pending setup without a connected data source leaves the
        // current fragment in place. This includes when the activity comes back to the front after
        // the tracker screen opened by openConnectTracker.
        if (viewModel.isBamSetupPending) {
            if (viewModel.connectedDataSource != null) {
                showInfoFragment(BAMOnboardingInfoFragment.InfoType.SUCCESS)
            }
        }
    }

    /**
     * Uses replace with an empty tag, so whatever fragment was in root, info or form, is dropped.
     */
    fun showInfoFragment(infoType: BAMOnboardingInfoFragment.InfoType) {
        supportFragmentManager.beginTransaction()
            .replace(root.id, BAMOnboardingInfoFragment.newInstance(infoType), "")
            .commit()
    }

    fun openConnectTracker() {
        // Passes BAM_INFO as the entry screen and null for the last argument; the new screen
        // slides in from the left.
        startActivityWithDirection(
            ConnectTrackerActivity.createIntent(
                this,
                WearableActivity.EntryScreens.BAM_INFO,
                null
            ), Direction.LEFT
        )
    }

    fun showOnBoardingForm() {
        // Shares the root container with showInfoFragment, so calling either swaps out the other's
        // fragment.
        supportFragmentManager.beginTransaction()
            .replace(root.id, BAMOnBoardingFormFragment.newInstance(), "")
            .commit()
    }

    fun openInfoActivity() {
        // Sends the fixed status "disabled" rather than the view model's current status, which
        // BAMDetailsActivity sends.
        viewModel.trackBamInfoEvent("disabled")
        startActivityWithDirection(Intent(this, BAMInfoActivity::class.java), Direction.BOTTOM)
    }
}
