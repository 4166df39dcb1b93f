/*
 * Hosts the details screen for one BAMDetails value, taken from the launching intent and handed to
 * a BAMDetailsFragment placed in the root layout. The action bar shows an up arrow and a help
 * item. Help records a tracking event with the view model's current status, then opens
 * BAMInfoActivity sliding in from the bottom.
 */
package de.rennetra.dalnevia.bam.ui.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup

import ch.css.active365.R

import de.rennetra.dalnevia.bam.model.BAMDetails
import de.rennetra.dalnevia.bam.ui.view.fragments.BAMDetailsFragment
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction

import kotlinx.android.synthetic.main.bam_details_activity.root

import org.koin.android.viewmodel.ext.android.viewModel

class BAMDetailsActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key shared by createIntentWithDetails, which writes it, and onCreate, which
         * reads it back.
         */
        private const val BAM_DETAILS_KEY = "bam_details_key"

        fun createIntent(context: Context) = Intent(context, BAMDetailsActivity::class.java)

        fun createIntentWithDetails(context: Context, bamDetails: BAMDetails): Intent {
            val intent = Intent(context, BAMDetailsActivity::class.java)
            intent.putExtra(BAM_DETAILS_KEY, bamDetails)
            return intent
        }
    }

    /**
     * Stays null when the activity was started through createIntent, because no extra is set; the
     * fragment then receives null.
     */
    var bamDetails: BAMDetails? = null

    val viewModel: BAMInfoViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup =
        root

    override fun getLayoutResId(): Int = R.layout.bam_details_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        bamDetails = intent.getParcelableExtra(BAM_DETAILS_KEY)
        // Runs on every onCreate, including recreation, so the fragment is rebuilt from the intent
        // extra each time.
        supportFragmentManager.beginTransaction()
            .replace(root.id, BAMDetailsFragment.newInstance(bamDetails))
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both handled items still fall through to super, so its return value is what the caller
        // gets.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_help -> openInfo()
        }
        return super.onOptionsItemSelected(item)
    }

    fun openInfo() {
        // The event is sent before the info screen starts and carries whatever status the view
        // model holds at that moment.
        viewModel.trackBamInfoEvent(viewModel.currentStatus)
        startActivityWithDirection(Intent(this, BAMInfoActivity::class.java), Direction.BOTTOM)
    }
}
