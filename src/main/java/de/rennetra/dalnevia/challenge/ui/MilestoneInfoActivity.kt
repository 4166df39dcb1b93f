/*
 * Shows one milestone's details. It reads a Milestones parcelable from the launching intent under
 * "ARG_MILESTONE" and assigns it to the binding's milestone variable, so the layout's data binding
 * renders it. The options menu inflates a single close item that leaves the screen the same way
 * the back key does.
 */
package de.rennetra.dalnevia.challenge.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.RelativeLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BindingActivity
import de.rennetra.dalnevia.challenge.model.Milestones
import de.rennetra.dalnevia.databinding.ActivityMilestoneInfoBinding

class MilestoneInfoActivity: BindingActivity<ActivityMilestoneInfoBinding>() {

    /**
     * The layout comes from the ch.css.active365 R class, while the snackbar root id uses
     * de.rennetra.dalnevia.R.
     */
    override fun getLayoutResId() = ch.css.active365.R.layout.activity_milestone_info

    /**
     * Snackbars raised through the base class attach to the layout's root RelativeLayout.
     */
    override fun createSnackbarContainer(): ViewGroup = findViewById<RelativeLayout>(R.id.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the intent carries no extra under this key, the result is null and the binding
        // receives null.
        val milestones = intent.getParcelableExtra<Milestones>("ARG_MILESTONE")

        binding.apply {
            milestone = milestones
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ch.css.active365.R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Close is routed through onBackPressed, so it behaves exactly like the system back
            // key.
            ch.css.active365.R.id.action_close -> { this.onBackPressed() }
        }
        return false
    }

    companion object
}
