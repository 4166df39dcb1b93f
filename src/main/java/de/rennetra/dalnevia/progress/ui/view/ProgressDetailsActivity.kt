/*
 * Shows the detail screen for one weekly progress type as a Compose screen inside a view layout,
 * backed by a Hilt-provided ProgressDetailsViewModel. The type name and a map of weekly values
 * come in as intent extras built by createIntent. Each change to loadingLiveData rebuilds the
 * toolbar menu. The share item sends an event, and the view model answers through
 * sharingIntentLiveData, which drives a progress bar, a share chooser or an error snackbar.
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
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.progress.model.WeeklyProgressType
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ProgressDetailsEvents
import de.rennetra.dalnevia.progress.ui.screens.ProgressDetailsScreen
import de.rennetra.dalnevia.progress.ui.screens.ProgressDetailsViewModel
import de.rennetra.dalnevia.utils.ScreenState
import java.util.Locale

@AndroidEntryPoint
class ProgressDetailsActivity : Hilt_ProgressDetailsActivity() {

    companion object {
        /**
         * Both values go into one Bundle under the keys read back in onCreate and in the info
         * handler. The map is stored with putSerializable.
         */
        fun createIntent(
            context: Context, name: String,
            progressValue: HashMap<WeeklyProgressType, String>
        ): Intent {
            val intent = Intent(context, ProgressDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("progressValue", progressValue)
            bundle.putString("activityTypeName", name)
            intent.putExtras(bundle)
            return intent
        }
    }
    private val viewModel: ProgressDetailsViewModel by viewModels()
    /**
     * Set from the intent in onCreate and again when the info item is chosen. It stays null if the
     * extra is absent.
     */
    var activityTypeName: String? = null
        private set
    /**
     * Filled only when the info item is selected; until then openProgressInfo opens nothing.
     */
    private var progressValues: HashMap<WeeklyProgressType, String>? = null

    override fun getLayoutResId() = R.layout.new_progress_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        activityTypeName  = intent.getStringExtra("activityTypeName")
        observeScreenState()
        observeSharingState()
        findViewById<ComposeView>(de.rennetra.dalnevia.R.id.composeView)
            .setContent {
                HDLTheme {
                    ProgressDetailsScreen(activityTypeName, viewModel)
                }
            }
        viewModel.analyticsType = activityTypeName

        // Sends the initial request with an empty argument and the flag set, then the highlight
        // request, on every onCreate including recreation.
        viewModel.onEvent(ProgressDetailsEvents.Current(""), true)
        viewModel.onEvent(ProgressDetailsEvents.GetActivityHighlight)

    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.root)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.progress_details, menu)
        // Info stays visible for supported types unless loadingLiveData holds false; a null value
        // keeps it visible. For example, MINDFULNESS with value null shows it, while value false
        // hides it.
        if (!isInfoSupported() || viewModel.loadingLiveData.value == false) {
            menu.findItem(R.id.action_info).isVisible = false
        }
        // Share is shown only when loadingLiveData holds true; null counts as false.
        menu.findItem(R.id.action_share).setVisible(viewModel.loadingLiveData.value?: false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_info -> {
                viewModel.trackProgressInfo()
                val extras = intent.extras
                activityTypeName  = extras?.getString("activityTypeName")
                // Re-reading the extras refreshes the name and loads the map. The cast yields null
                // when the extra is missing or not a HashMap.
                progressValues = extras?.getSerializable("progressValue") as? HashMap<WeeklyProgressType, String>
                // A null name falls back to EDUCATIONAL. valueOf throws IllegalArgumentException
                // when the upper-cased name matches no WeeklyProgressType constant.
                openProgressInfo(
                    WeeklyProgressType.valueOf(
                        (activityTypeName ?: WeeklyProgressType.EDUCATIONAL.name).uppercase(Locale.ROOT)
                    )
                )
            }
            R.id.action_share -> {
                viewModel.onEvent(ProgressDetailsEvents.OnSharingButtonClicked)
            }
        }
        // Every branch falls through, so handled items also reach the superclass.
        return super.onOptionsItemSelected(item)
    }


    private fun isInfoSupported(): Boolean {
        // A null name becomes STEPS and so returns false; "physical" upper-cases to PHYSICAL and
        // returns true. A name with no matching ActivityTypes constant makes valueOf throw.
        return when (ActivityTypes.valueOf(
            (activityTypeName ?: ActivityTypes.STEPS.name).uppercase(
                Locale.ROOT
            )
        )) {
            ActivityTypes.EXERCISE, ActivityTypes.MINDFULNESS, ActivityTypes.PHYSICAL, ActivityTypes.EDUCATIONAL -> true
            else -> false
        }
    }

    private fun openProgressInfo(type: WeeklyProgressType) {
        val values = progressValues
        values?.let {
            startActivityWithDirection(
                ProgressInfoActivity.createIntent(
                    this,
                    type, it
                ), Direction.TOP
            )
        }
    }

    private fun observeSharingState(){
        viewModel.loadingLiveData.observe(this) { onSharingStateChanged(it) }
    }

    private fun onSharingStateChanged(state: Boolean?){
        // Makes onCreateOptionsMenu run again so both items follow the new loading value; the
        // argument itself is not read.
        invalidateOptionsMenu()
    }

    private fun observeScreenState() {
        viewModel.sharingIntentLiveData.observe(
            this
        ) { state: ScreenState<Intent> -> onScreenStateChanged(state) }
    }

    /**
     * Loading shows the bar, Success hides it and opens a system chooser for the view model's
     * intent, Error hides it and shows a snackbar for the error code's resource, other states do
     * nothing.
     */
    private fun onScreenStateChanged(state: ScreenState<Intent>) {
        when (state) {
            is ScreenState.Loading -> {
                findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.progressBar).visibility =
                    View.VISIBLE
            }

            is ScreenState.Success -> {
                findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.progressBar).visibility =
                    View.GONE
                startActivity(Intent.createChooser(state.data as Intent?, ""))
            }

            is ScreenState.Error -> {
                findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.progressBar).visibility =
                    View.GONE
                showErrorSnackBarInLayout(state.errorCode.resource)
            }
            else -> {}
        }
    }
}
