/*
 * Shows BAM info through data binding. onCreate subscribes the binding to the view model's
 * bamInfoLiveData, and each onResume asks the view model to post fresh info. That update reaches
 * the layout through the observer. The close menu item leaves the screen.
 */
package de.rennetra.dalnevia.bam.ui.view.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup

import ch.css.active365.R

import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.BindingActivity
import de.rennetra.dalnevia.databinding.BamInfoLayoutActivityBinding

import kotlinx.android.synthetic.main.bam_info_layout_activity.root

import org.koin.android.viewmodel.ext.android.viewModel

class BAMInfoActivity : BindingActivity<BamInfoLayoutActivityBinding>() {

    val viewModel: BAMInfoViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.bam_info_layout_activity

    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No up arrow here; the close item in the inflated menu is the way out.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After a close, the method returns false instead of passing the item to super.
        return if (item.itemId == R.id.action_close) {
            onBackPressed()
            false
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is registered in onCreate, before the first onResume, so this post reaches
        // the binding on every return to the screen.
        viewModel.postBamInfo()
    }

    fun observeViewModel() {
        // Tied to this activity's lifecycle, so updates stop once the activity is destroyed.
        viewModel.bamInfoLiveData.observe(this) {
            binding.bamInfo = it
        }
    }
}
