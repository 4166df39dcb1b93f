/*
 * Hosts a Compose timeline screen for one activity type, driven by a Hilt-injected
 * NewBamDetailsViewModel. onCreate reads the activity type and an optional screen-state name from
 * intent extras, which the companion factories write. It then registers observers, sets the
 * Compose content and sends the initial events. When share visibility changes, the options menu is
 * rebuilt so onCreateOptionsMenu reads the new value. A share tap sends an event, and the result
 * comes back through shareIntent, which drives a progress bar and either opens a chooser or shows
 * a snackbar.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.bam.ui.view.activities.BAMInfoActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ProgressDetailsEvents
import de.rennetra.dalnevia.progress.ui.screens.NewBamDetailsViewModel
import de.rennetra.dalnevia.progress.ui.screens.newBAMTimeLineScreen
import de.rennetra.dalnevia.utils.ScreenState

@AndroidEntryPoint
class NewBAMDetailsActivity : Hilt_NewBAMDetailsActivity() {

    private val viewModel : NewBamDetailsViewModel by viewModels()

    /**
     * This is null when the extra is missing or names no BAMDetailsScreenStateName constant, and
     * it is passed as-is to the timeline screen.
     */
    private var screenState: BAMDetailsScreenStateName? = null
    private var activityType: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.new_bam_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        activityType = intent.getStringExtra(EXTRA_ACTIVITY_TYPE_NAME)
        // A missing or unknown name makes valueOf throw, and the catch turns that into null
        // instead of crashing the activity.
        screenState = try {
            BAMDetailsScreenStateName.valueOf(intent.getStringExtra(EXTRA_SCREEN_STATE_NAME).orEmpty())
        } catch (e: Exception) {
            null
        }


        observeShareVisibility()
        observeScreenState()
        setupTimeLineCompose()

        // The type is set before the events below are sent, so their handling can use it.
        viewModel.activityType = activityType
        viewModel.onEvent(ProgressDetailsEvents.Current(""),true)
        viewModel.onEvent(ProgressDetailsEvents.GetActivityHighlight)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.progress_details, menu)
        val shareButton = menu.findItem(R.id.action_share)
        // This reads the current value directly, so a null value before the first emission hides
        // the share item.
        shareButton.isVisible = viewModel.shareVisibility.value ?: false

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_info -> {
                viewModel.trackProgressInfo()
                openInfo()
            }
            R.id.action_share -> {
                shareBam()
            }
        }
        // Every branch falls through to the superclass, and its return value is passed on.
        return super.onOptionsItemSelected(item)
    }


    private fun shareBam() {
        viewModel.onEvent(ProgressDetailsEvents.OnSharingButtonClicked)
    }

    private fun setupTimeLineCompose(){
        findCachedView<ComposeView>(R.id.i0)?.apply {
            setContent {
                HDLTheme {
                    newBAMTimeLineScreen(viewModel, screenState)
                }
            }
        }
    }
    private fun observeShareVisibility() {
        // The emitted value is ignored here; invalidating the menu makes onCreateOptionsMenu run
        // again and read shareVisibility itself.
        viewModel.shareVisibility.observe(this) { invalidateOptionsMenu() }
    }

    private fun openInfo() {
        startActivityWithDirection(Intent(this, BAMInfoActivity::class.java), Direction.BOTTOM)
    }


    private fun observeScreenState() {
        viewModel.shareIntent.observe(this) { state ->
            when (state) {
                is ScreenState.Success -> {
                    findCachedView<ProgressBar>(R.id.me)!!.isVisible = false
                    // On success, the Intent carried in state.data is wrapped in a system chooser;
                    // the cast throws if data holds anything else.
                    startActivity(
                        Intent.createChooser(
                            state.data as Intent,
                            String()
                        )
                    )
                }

                is ScreenState.Loading -> {
                    findCachedView<ProgressBar>(R.id.me)!!.isVisible = true
                }

                is ScreenState.Error -> {
                    findCachedView<ProgressBar>(R.id.me)!!.isVisible = false
                    showErrorSnackBarInLayout(state.errorCode.resource)
                }
                else -> {}
            }
        }
    }

    /**
     * Supplies the ConstraintLayout with id yf as the snackbar parent, and the !! throws if the
     * layout lacks that view.
     */
    override fun createSnackbarContainer(): ViewGroup = findCachedView<ConstraintLayout>(R.id.yf)!!

    companion object {

        private const val EXTRA_ACTIVITY_TYPE_NAME = "activityTypeName"
        private  const val EXTRA_SCREEN_STATE_NAME = "screenStateName"

        /**
         * Only the type extra is written, so onCreate ends up with a null screenState.
         */
        fun createIntent(context: Context, activityTypeName: String): Intent {
            return Intent(context, NewBAMDetailsActivity::class.java).apply {
                val extras = Bundle()
                extras.putString(EXTRA_ACTIVITY_TYPE_NAME, activityTypeName)
                putExtras(extras)
            }
        }
        fun createIntentWithState(context: Context, activityTypeName: String, screenStateName: String?): Intent {
            return Intent(context, NewBAMDetailsActivity::class.java).apply {
                val extras = Bundle()
                extras.putString(EXTRA_ACTIVITY_TYPE_NAME, activityTypeName)
                // A null screenStateName leaves the extra out, which behaves the same as
                // createIntent.
                screenStateName?.let { extras.putString(EXTRA_SCREEN_STATE_NAME, it) }
                putExtras(extras)
            }
        }
    }

    /**
     * Property initializers run at construction, so the cache exists even though it is declared
     * after the companion object.
     */
    private val viewCache = mutableMapOf<Int, View>()
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        // Misses search the activity's content with findViewById; only views that are found are
        // cached, and later calls return the stored instance.
        val view = viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }
}
