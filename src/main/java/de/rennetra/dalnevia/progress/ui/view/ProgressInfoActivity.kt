/*
 * Shows progress information as swipeable pages with one tab per page, starting on the tab index
 * that the view model emits. onCreate first subscribes to the view model's selected tab, then
 * passes the launch intent to the view model to load. Each emitted index rebuilds the pager
 * through setupPager from the view model's current progressInfos. createIntent is the launch path:
 * it stores the chosen WeeklyProgressType and the type-to-text map as extras under the keys
 * "progressType" and "streakDetails".
 */
package de.rennetra.dalnevia.progress.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.progress.model.WeeklyProgressType
import de.rennetra.dalnevia.progress.ui.adapters.ProgressInfoAdapter
import de.rennetra.dalnevia.progress.veiwmodel.ProgressInfoViewModel
import kotlinx.android.synthetic.main.activity_progress_infos.*
import org.koin.android.ext.android.inject
import java.util.HashMap

class ProgressInfoActivity : ParalaxActivity() {

    private val viewModel: ProgressInfoViewModel by inject<ProgressInfoViewModel>()

    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every value emitted here rebuilds the adapter and tabs completely, not just the selected
        // page.
        viewModel.selectedTab.observe(this) { setupPager(it) }
        // Loading starts only after the observer is registered, so the index it produces reaches
        // setupPager.
        intent.run { viewModel.loadFromIntent(this) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark,menu)
        return true
    }

    /**
     * Returns true only for the close action, which acts like back; any other item returns false
     * so normal menu handling continues.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = item.run {
        if (itemId == R.id.action_close) {
            onBackPressed()
            true
        } else {
            false
        }
    }

    private fun setupPager(index: Int) {
        val adapter = ProgressInfoAdapter(supportFragmentManager)
        // The limit equals the page count, so once a page is created it is kept rather than
        // destroyed when swiped away; with 4 infos the limit is 4.
        viewpager.offscreenPageLimit = viewModel.progressInfos.size
        viewpager.adapter = adapter
        // Tabs are linked to the pager before the list is handed to the adapter, so they take
        // their titles from the adapter's pages.
        tabs.setupWithViewPager(viewpager)
        adapter.setProgressInfos(viewModel.progressInfos)
        // The index is applied last, after the pages exist, so it selects a real page.
        viewpager.currentItem = index
    }

    override fun getLayoutResId(): Int = R.layout.activity_progress_infos

    companion object {
        fun createIntent(context: Context,
                         weeklyProgressType: WeeklyProgressType,
                         list: HashMap<WeeklyProgressType, String>): Intent {
            return Intent(context, ProgressInfoActivity::class.java).apply {
                putExtra("progressType", weeklyProgressType)
                putExtra("streakDetails", list)
            }
        }
    }
}
