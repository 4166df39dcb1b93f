/*
 * Hosts the manual tracking tabs. A ManualTrackingAdapter fills the ViewPager with the view
 * model's trackingItems, and the tab layout mirrors the pager's pages. The activity-scoped
 * ManualTrackingViewModel also tracks which inputs hold values. The close item therefore leaves at
 * once only when that selection is empty, and otherwise asks for confirmation first.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.progress.ui.adapters.ManualTrackingAdapter
import de.rennetra.dalnevia.progress.veiwmodel.ManualTrackingViewModel
import kotlinx.android.synthetic.main.activity_progress_infos.*
import org.koin.android.viewmodel.ext.android.viewModel

class ManualTrackingActivity : ParalaxActivity() {

    /**
     * Fragments that request this model with sharedViewModel get this same instance, and that is
     * how their selections reach isSelectionEmpty.
     */
    val viewModel: ManualTrackingViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.activity_progress_infos

    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    /**
     * Items other than close return false directly without consulting the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_close -> {
                if (viewModel.isSelectionEmpty()) {
                    onBackPressed()
                } else {
                    showCloseConfirmation()
                }
                true
            }
            else -> false
        }

    /**
     * The pager and tabs are wired to the adapter before setInfos supplies the items.
     */
    private fun setupViewPager() {
        ManualTrackingAdapter(supportFragmentManager).apply {
            manualTrackingViewPager.adapter = this
            manualTrackingTabLayout.setupWithViewPager(manualTrackingViewPager)
            setInfos(viewModel.trackingItems)
        }
    }

    private fun showCloseConfirmation() {
        // The dialog is shown under the tag "fragment_edit_name" in the support fragment manager.
        ManualTrackingCloseConfirmationDialog
            .getInstance()
            .show(supportFragmentManager, "fragment_edit_name")
    }

    companion object
}
