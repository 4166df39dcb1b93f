/*
 * Builds the progress screen from one XML layout whose ComposeView slots each host a Compose card,
 * and all of them read from one shared NewProgressViewModel. Data is requested on resume, on
 * swipe-to-refresh, and from the error view's retry button. The view model's screenState then
 * switches between a progress bar, the error view and the content container. Clicks in the cards
 * first send a tracking call to the view model and then start detail, tracker or onboarding
 * activities with a directional transition.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import ch.css.active365.BuildConfig
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.dalnevia.wearable.model.DataSourceKt.GOOGLE_FIT_ID
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.screen.ErrorStateProperties
import de.rennetra.hdl.ui.theme.components.screen.HDLErrorState
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.bam.ui.view.activities.BAMOnboardingActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.progress.ui.screens.BAMComponentClickType
import de.rennetra.dalnevia.progress.ui.screens.BAMMainScreen
import de.rennetra.dalnevia.progress.ui.screens.TrackerConnectionCard
import de.rennetra.dalnevia.progress.ui.screens.WeeklyProgressRings
import de.rennetra.dalnevia.progress.ui.screens.WeeklyProgressScoreCard
import de.rennetra.dalnevia.progress.ui.screens.renderDailyActivitiesCard
import de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.CustomSwipeToRefresh
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity

/**
 * Hilt injects this fragment through its generated base class. As a NoDataView.NoDataListener it
 * reloads data whenever onTry is called.
 */
@AndroidEntryPoint
class NewProgressFragment : Hilt_NewProgressFragment(),
    NoDataView.NoDataListener {

    /**
     * The viewModels() delegate scopes the instance to this fragment. Every card and click handler
     * below therefore shares the same state and tracking calls.
     */
    val viewModel by viewModels<NewProgressViewModel>()

    /**
     * The views looked up below with requireView (Ii, j5, Yb, dj, Yl, m5, me, h0, Ah, p5) are
     * expected to come from this layout.
     */
    override fun getLayoutId(): Int {
        return ch.css.active365.R.layout.new_progress_fragment
    }

    override fun getMenuResId(): Int {
        return ch.css.active365.R.menu.progress
    }

    /**
     * This runs only after the view exists, because every step calls requireView. The data request
     * comes last, after the listeners, the observer and all Compose content are in place.
     */
    override fun initViews() {
        setupListeners()
        observeViewModel()
        setupToolbar(requireView().findViewById(R.id.Ii))
        loadTrackerComponent()
        loadWeeklyProgress()
        loadDailyActivity()
        loadNoDataView()
        setNewBAMComponent()
        refreshProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns true only for manual_track, which consumes the event. Any other item returns false,
     * so the normal menu dispatch continues.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ch.css.active365.R.id.manual_track) {
            val intentManual = Intent(context, ManualTrackingActivity::class.java)
            startActivityWithDirection(intentManual, Direction.TOP)
            return true
        }
        return false
    }

    /**
     * weekly_progress_list is always hidden. manual_track is only forced visible when the build
     * flavor is "css"; otherwise it keeps whatever visibility the menu resource gives it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(ch.css.active365.R.id.weekly_progress_list).isVisible = false
        if (BuildConfig.FLAVOR == "css") {
            menu.findItem(ch.css.active365.R.id.manual_track).isVisible = true
        }
    }

    /**
     * Reloading on every resume refreshes the numbers after the user comes back from the
     * activities this fragment starts.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getProgressScreenData()
    }

    /**
     * Both the swipe-to-refresh listener and the NoDataListener callback end up here.
     */
    override fun onTry() {
        refreshProgress()
    }

    fun refreshProgress() {
        viewModel.getProgressScreenData()
    }

    /**
     * A connected tracker opens WearableActivity on a status screen picked by data source id. A
     * null or unconnected trackerInfo opens ConnectTrackerActivity instead. If the fragment has no
     * context, nothing happens.
     */
    fun openTracker(trackerInfo: TrackerInfo?) {
        context?.let { ctx ->
            if (trackerInfo?.connected == true) {
                // dataSource may still be null. In that case the id check fails, the generic
                // wearable status screen is chosen, and null is passed on as the data source.
                val dataSource = trackerInfo?.dataSource
                // data source 40 opens the Google Fit status screen
                val entryPoint = if (dataSource?.id == GOOGLE_FIT_ID) {
                    WearableActivity.EntryScreens.GOOGLE_FIT_TRACKER_STATUS
                } else {
                    WearableActivity.EntryScreens.WEARABLE_TRACKER_STATUS
                }
                startActivityWithDirection(
                    WearableActivity.createIntent(ctx, entryScreen = entryPoint, dataSource = dataSource),
                    Direction.LEFT
                )
            } else {
                startActivityWithDirection(ConnectTrackerActivity.createIntent(ctx), Direction.LEFT)
            }
        }
    }

    /**
     * state defaults to null. A regular BAM click passes no state, while an empty-state click
     * passes the EMPTY name.
     */
    fun openBamDetails(activityType: String, state: String? = null) {
        activity?.let {
            startActivityWithDirection(
                NewBAMDetailsActivity.createIntentWithState(it, activityType, state),
                Direction.LEFT
            )
        }
    }

    fun openBamOnboarding() {
        activity?.let {
            startActivityWithDirection(BAMOnboardingActivity.createIntent(it), Direction.LEFT)
        }
    }

    /**
     * The click is tracked before navigation. recommendedMinutesByType is read at click time, so
     * the intent carries the value the view model holds at that moment.
     */
    fun loadDailyActivity() {
        val composeView = requireView().findViewById<ComposeView>(R.id.j5)
        composeView.setContent {
            HDLTheme {
                Column {
                    renderDailyActivitiesCard(viewModel) { activityTypeName ->
                        viewModel.trackActivity(activityTypeName)
                        activity?.let {
                            startActivityWithDirection(
                                ProgressDetailsActivity.createIntent(
                                    it,
                                    activityTypeName,
                                    viewModel.recommendedMinutesByType
                                ),
                                Direction.LEFT
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Yb stays hidden or shown through showNoData and showSuccess. Its retry action is
     * refreshProgress, which repeats the same screen-data request.
     */
    fun loadNoDataView() {
        val noDataViewCompose = requireView().findViewById<ComposeView>(R.id.Yb)
        noDataViewCompose.setContent {
            HDLTheme {
                Column {
                    val title = noDataViewCompose.resources.getString(ch.css.active365.R.string.whoops_generic)
                    val description = noDataViewCompose.resources.getString(ch.css.active365.R.string.progress_error_loading_data_progress)
                    val tryAgain = noDataViewCompose.resources.getString(ch.css.active365.R.string.try_again)
                    val errorStateProperties = ErrorStateProperties(title, description, tryAgain, ::refreshProgress)
                    HDLErrorState(Modifier, errorStateProperties)
                }
            }
        }
    }

    /**
     * openTracker is handed to the card as its callback, so the card decides which TrackerInfo
     * gets passed back.
     */
    fun loadTrackerComponent() {
        val composeView = requireView().findViewById<ComposeView>(R.id.dj)
        composeView.setContent {
            HDLTheme {
                Column {
                    TrackerConnectionCard(viewModel, composeView.context, ::openTracker)
                }
            }
        }
    }

    /**
     * The rings and the score card share one Column. A score card click follows the same
     * track-then-open-details path as the daily activities card.
     */
    fun loadWeeklyProgress() {
        val composeView = requireView().findViewById<ComposeView>(R.id.Yl)
        composeView.setContent {
            HDLTheme {
                Column {
                    WeeklyProgressRings(viewModel)
                    WeeklyProgressScoreCard(viewModel) { activityTypeName ->
                        viewModel.trackActivity(activityTypeName)
                        activity?.let {
                            startActivityWithDirection(
                                ProgressDetailsActivity.createIntent(
                                    it,
                                    activityTypeName,
                                    viewModel.recommendedMinutesByType
                                ),
                                Direction.LEFT
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Yb is left untouched here, so an error view that was already visible stays visible while the
     * spinner shows.
     */
    fun showLoading() {
        requireView().findViewById<ConstraintLayout>(R.id.m5)?.visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.me).visibility = View.VISIBLE
    }

    /**
     * All three state methods set the spinner me directly, but they use safe calls for Yb and m5,
     * which are skipped if not found.
     */
    fun showNoData() {
        requireView().findViewById<ProgressBar>(R.id.me).visibility = View.GONE
        requireView().findViewById<ComposeView>(R.id.Yb)?.visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.m5)?.visibility = View.GONE
    }

    fun showSuccess() {
        requireView().findViewById<ProgressBar>(R.id.me).visibility = View.GONE
        requireView().findViewById<ComposeView>(R.id.Yb)?.visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.m5)?.visibility = View.VISIBLE
    }

    /**
     * Each click type maps to a tracking label and a destination. Regular goes to "regular" and
     * details without a state, empty goes to "empty" and details in the EMPTY state, and
     * onboarding goes to "onboarding" and the onboarding activity. Any other click type does
     * nothing.
     */
    fun setNewBAMComponent() {
        val composeView = requireView().findViewById<ComposeView>(R.id.h0)
        composeView.setContent {
            HDLTheme {
                BAMMainScreen(viewModel) { onClick ->
                    if (onClick is BAMComponentClickType.OnRegularClicked) {
                        viewModel.trackBamStatus(onClick.activityTypeName, "regular")
                        openBamDetails(onClick.activityTypeName)
                    } else if (onClick is BAMComponentClickType.OnEmptyStateClicked) {
                        viewModel.trackBamStatus(onClick.activityTypeName, "empty")
                        openBamDetails(onClick.activityTypeName, BAMDetailsScreenStateName.EMPTY.name)
                    } else if (onClick is BAMComponentClickType.OnBoardingClick) {
                        viewModel.trackBamStatus(onClick.activityTypeName, "onboarding")
                        openBamOnboarding()
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh is turned on only while the scroll view sits at the top. For example,
     * scrollY 120 disables it and scrolling back to 0 enables it again, so pulling down inside
     * scrolled content scrolls instead of refreshing.
     */
    fun setupListeners() {
        val srlProgresses = requireView().findViewById<CustomSwipeToRefresh>(R.id.Ah)
        val scrollView = requireView().findViewById<NestedScrollView>(R.id.p5)
        srlProgresses?.setOnRefreshListener {
            onTry()
        }
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            srlProgresses?.isEnabled = v != null && v.scrollY == 0
        })
    }

    /**
     * The observer is tied to the fragment's own lifecycle. States other than NoData, Loading and
     * Success leave every view's visibility unchanged.
     */
    fun observeViewModel() {
        viewModel.screenState.observe(this) {

            when (it) {
                is ScreenState.NoData -> {
                    showNoData()
                }

                is ScreenState.Loading -> {
                    showLoading()
                }

                is ScreenState.Success -> {
                    showSuccess()
                }
                else -> {}
            }
            // The refresh indicator is cleared after every emitted state, Loading included, so it
            // never keeps spinning once the view model reports anything.
            view?.findViewById<CustomSwipeToRefresh>(R.id.Ah)?.isRefreshing = false
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle, so nothing is passed in from outside.
         */
        fun newInstance(): NewProgressFragment {
            return NewProgressFragment()
        }
    }


}
