/*
 * Runs the dashboard's progress tab. It binds ProgressViewModel to the layout, observes LiveData
 * for screen state, personal challenges, tracker info, BAM details and three streaks, and turns
 * each emission into view changes or child fragment swaps. setupViews wires the adapter, observers
 * and toolbar once per view. Every onResume then sets the refresh listeners again, may show the
 * explanation card, and reloads data through refreshProgressData. Swipe-to-refresh and the
 * NoDataView retry button use that same reload. BAM details come from two view models, but both
 * feed showBamState, so the latest emission from either one decides which fragment fills the BAM
 * container. Taps on streaks, challenges and tracker cards all end in startActivityWithDirection.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import de.rennetra.dalnevia.wearable.model.DataSourceKt.GOOGLE_FIT_ID
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLConnectedTrackerButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.TrackerButtonProperties
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.bam.model.BAMDetails
import de.rennetra.dalnevia.bam.model.BAMState
import de.rennetra.dalnevia.bam.ui.view.fragments.BAMEmptyStateItemFragment
import de.rennetra.dalnevia.bam.ui.view.fragments.BAMOnboardingItemFragment
import de.rennetra.dalnevia.bam.ui.view.fragments.BAMStatusItemFragment
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.challenge.ui.view.PersonalChallengeActivity
import de.rennetra.dalnevia.challenge.ui.view.PersonalChallengeSetupActivity
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.dashboard.DashboardDataBindingFragment
import de.rennetra.dalnevia.databinding.ProgressFragmentBinding
import de.rennetra.dalnevia.interfaces.ExplanationCardInterface
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.progress.adapter.PersonalChallengesAdapter
import de.rennetra.dalnevia.progress.model.ActivitiesNameToBeStarted
import de.rennetra.dalnevia.progress.model.PersonalChallenges
import de.rennetra.dalnevia.progress.model.SelectedPersonChallenge
import de.rennetra.dalnevia.progress.model.WeeklyProgressType
import de.rennetra.dalnevia.progress.veiwmodel.ProgressViewModel
import de.rennetra.dalnevia.push_notification.viewmodel.PushNotificationOptInViewModel
import de.rennetra.dalnevia.push_notification.viewmodel.ScreenName
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.Device
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.utils.loadUrlImage
import de.rennetra.dalnevia.utils.phraseString
import de.rennetra.dalnevia.utils.phraseText
import de.rennetra.dalnevia.views.CustomSwipeToRefresh
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.wearable.ui.view.activity.ConnectedTrackerInfoActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import de.rennetra.dalnevia.wearable.ui.view.screens.InfoCard
import de.rennetra.dalnevia.wearable.ui.view.screens.trackerConnectButton
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements NoDataView.NoDataListener so that the error view can call onTry after showError has
 * set this fragment as its tryListener.
 */
class ProgressFragment : DashboardDataBindingFragment<ProgressFragmentBinding>(),
    ExplanationCardInterface, NoDataView.NoDataListener {

    /**
     * Main data source for the screen. It is handed to the data binding and to
     * PersonalChallengesAdapter, so the layout, the adapter and this fragment share one instance.
     */
    private val progressViewModel: ProgressViewModel by viewModel()
    /**
     * Only asked for BAM details when isBiologicAgeEnabled is true. Its bamDetailsLiveData is
     * still observed either way.
     */
    private val bamInfoViewModel: BAMInfoViewModel by viewModel()
    private val commonUtils: CommonUtilsInterface by inject()
    /**
     * Drives the push permission dialog through its screenState and logs prompt, drawer and opt-in
     * events, all under ScreenName.PROGRESS.
     */
    private val pushOptInViewModel: PushNotificationOptInViewModel by viewModel()

    override val layout: Int
        get() = ch.css.active365.R.layout.progress_fragment
    override fun getMenuResId(): Int? =
        ch.css.active365.R.menu.progress

    /**
     * Order matters here. The adapter is attached before observeViewModel, so the first
     * personalChallenges emission finds a PersonalChallengesAdapter for updateChallenges to cast
     * to. Without it the safe cast yields null and the list is dropped. lifecycleOwner must be set
     * for the binding's LiveData expressions to refresh.
     */
    override fun setupViews() {
        setTitles()
        if (context != null) {
            view?.findViewById<RecyclerView>(R.id.ld)?.adapter = PersonalChallengesAdapter(progressViewModel)
        }
        observeViewModel()
        binding.setProgressViewModel(progressViewModel)
        binding.lifecycleOwner = this
        updateLayoutWidths()
        // The non-null assertion means setupViews may only run once the fragment's view exists. A
        // missing Ii toolbar throws here.
        val toolbar = view?.findViewById<Toolbar>(R.id.Ii)!!
        setupToolbar(toolbar)
        progressViewModel.trackScreenView()
        pushOptInViewModel.logOptionPrompt(ScreenName.PROGRESS.screen)
        observeScreenState()
        setObserverForStreakViews()
    }

    private fun observeViewModel() {
        // All observers use viewLifecycleOwner, so they are removed with the view and added again
        // by the next setupViews instead of piling up.
        progressViewModel.screenState.observe(viewLifecycleOwner) { onScreenState(it) }
        progressViewModel.personalChallenges.observe(viewLifecycleOwner) { updateChallenges(it) }
        progressViewModel.trackerInfo.observe(viewLifecycleOwner) { showTrackerInfo(it) }
        progressViewModel.bamDetails.observe(viewLifecycleOwner) { showBamState(it) }
        progressViewModel.selectedChallengeEvent.observe(viewLifecycleOwner) { handleChallengeSelected(it) }
        // Shares showBamState with the progressViewModel observer above. Whichever source emits
        // last wins the container.
        bamInfoViewModel.bamDetailsLiveData.observe(viewLifecycleOwner) { showBamState(it) }
    }

    private fun setObserverForStreakViews() {
        // Each streak emission first refreshes the weekly titles and then gives the data to its
        // StreakView. The click handler passes the WeeklyProgressType that matches that view: s6
        // is educational, ub is mindfulness and md is physical.
        progressViewModel.educationStreak.observe(viewLifecycleOwner) {
            refreshWeeklyScore()
            view?.findViewById<StreakView>(R.id.s6)?.setData(it) {
                openProgressInfo(WeeklyProgressType.EDUCATIONAL)
            }
        }
        progressViewModel.mindfulnessStreak.observe(viewLifecycleOwner) {
            refreshWeeklyScore()
            view?.findViewById<StreakView>(R.id.ub)?.setData(it) {
                openProgressInfo(WeeklyProgressType.MINDFULNESS)
            }
        }
        progressViewModel.physicalStreak.observe(viewLifecycleOwner) {
            refreshWeeklyScore()
            view?.findViewById<StreakView>(R.id.md)?.setData(it) {
                openProgressInfo(WeeklyProgressType.PHYSICAL)
            }
        }
        // Passed straight into the binding. The layout decides what the status changes.
        progressViewModel.trackerConnectionStatus.observe(viewLifecycleOwner) {
            binding.connectionStatus = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so data is fetched again each time the tab
        // comes back to the foreground.
        setupOnResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the refresh listener set in setupRefreshListeners so its lambda no longer points
        // at this fragment, then empties the refresh layout.
        val refreshLayout = view?.findViewById<CustomSwipeToRefresh>(R.id.Ah)
        refreshLayout?.setOnRefreshListener(null)
        refreshLayout?.removeAllViews()
    }

    override fun onTry() {
        // Reached from the NoDataView retry button and from the pull-to-refresh gesture.
        refreshProgressData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the store intent launched from the permission dialog uses this code. resultCode and
        // data are ignored, so the status is reported whatever the user did in that screen.
        if (requestCode == REQUEST_CODE_PUSH_OPT_IN) {
            pushOptInViewModel.reportOptInStatus(ScreenName.PROGRESS.screen)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if ("partner" == "partner") {
            menu.findItem(ch.css.active365.R.id.manual_track).isVisible = true
        }
    }

    /**
     * Returns true for the two items handled here. Returning false for anything else lets other
     * menu handlers process the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ch.css.active365.R.id.manual_track -> {
                val intent = Intent(
                    context,
                    ManualTrackingActivity::class.java
                )
                startActivityWithDirection(intent, Direction.TOP)
                true
            }

            ch.css.active365.R.id.weekly_progress_list -> {
                // The history view is logged before the screen is opened, so the event fires even
                // if the launch does nothing.
                progressViewModel.trackProgressHistoryView()
                val intent = Intent(
                    context,
                    WeeklyProgressHistoryActivity::class.java
                )
                startActivityWithDirection(intent, Direction.TOP)
                true
            }
            else -> {
                false
            }
        }
    }

    override fun showExplanationCard() {
        // The card appears only when consumeExplanationProgress returns true. If the host is not a
        // BaseActivity, the safe cast yields null and nothing is shown.
        if (SharedPreferenceManagerImpl.consumeExplanationProgress()) {
            (activity as? BaseActivity)?.showExplanationCard(
                phraseString(ch.css.active365.R.string.explanation_progress_body),
                phraseString(ch.css.active365.R.string.see_your_progress)
            )
        }
    }

    private fun setupOnResume() {
        // Listeners are set before the reload starts, so a pull gesture during the first load
        // already reaches onTry.
        setupRefreshListeners()
        showExplanationCard()
        refreshProgressData()
    }

    /**
     * Only starts requests. Results come back through the LiveData observers, which update the
     * views. When biologic age is disabled, no BAM request is made, so the container keeps
     * whatever fragment it already had.
     */
    private fun refreshProgressData() {
        progressViewModel.subscribeToLastSyncDate()
        progressViewModel.getWeeklyProgressAndPersonalChallenge()
        if (bamInfoViewModel.isBiologicAgeEnabled()) {
            bamInfoViewModel.getBAMDetails()
        }
    }

    /**
     * Maps details to a child fragment: ONBOARDING shows onboarding, and NO_STEPS or OUTDATED
     * shows the empty state. Any other state with non-null details shows the status fragment. For
     * null details, the state is also null, so the else branch runs, let is skipped and the elvis
     * shows the empty state.
     */
    private fun showBamState(bamDetails: BAMDetails?) {
        when (bamDetails?.state) {
            BAMState.ONBOARDING ->
                showBamOnboarding()
            BAMState.NO_STEPS, BAMState.OUTDATED ->
                showBamEmptyState()
            else -> bamDetails?.let {
                showBamStatus(it)
            } ?: showBamEmptyState()
        }
    }

    /**
     * Each screenState emission opens the permission dialog. The first lambda logs the opt-in and
     * opens the store intent with REQUEST_CODE_PUSH_OPT_IN, which later triggers the report in
     * onActivityResult. The second lambda only logs the opt-out. If activity is null when this
     * runs, no observer is registered at all.
     */
    private fun observeScreenState() {
        activity?.let { activity ->
            pushOptInViewModel.screenState.observe(viewLifecycleOwner) {
                commonUtils.showPermissionDialog(
                    activity.supportFragmentManager,
                    {
                        pushOptInViewModel.logOptInDrawerShown(ScreenName.PROGRESS.screen)
                        startActivityWithDirection(
                            commonUtils.createStoreIntent(activity),
                            Direction.LEFT,
                            REQUEST_CODE_PUSH_OPT_IN
                        )
                    },
                    {
                        pushOptInViewModel.logOptOutDrawerShown(ScreenName.PROGRESS.screen)
                    },
                    true
                )
            }
        }
    }

    private fun showBamOnboarding() {
        // replace() swaps out whatever BAM fragment is already in the container, so repeated
        // emissions leave only one child. The transaction runs on the child manager and uses the
        // container view's id.
        childFragmentManager.beginTransaction()
            .replace(view?.findViewById<FrameLayout>(R.id.j0)!!.id, BAMOnboardingItemFragment.newInstance()).commit()
    }

    /**
     * Uses the same j0 container as the onboarding and status fragments, so it replaces either of
     * them.
     */
    private fun showBamEmptyState() {
        childFragmentManager.beginTransaction()
            .replace(view?.findViewById<FrameLayout>(R.id.j0)!!.id, BAMEmptyStateItemFragment.newInstance()).commit()
    }

    /**
     * The details object is handed over through newInstance. A new status fragment is created for
     * every emission, even if the state is unchanged.
     */
    private fun showBamStatus(bamDetails: BAMDetails) {
        childFragmentManager.beginTransaction()
            .replace(
                view?.findViewById<FrameLayout>(R.id.j0)!!.id,
                BAMStatusItemFragment.newInstance(bamDetails)
            )
            .commit()
    }

    /**
     * Runs on each resume, so every call replaces the previous listeners on Ah and p5 instead of
     * adding new ones.
     */
    private fun setupRefreshListeners() {
        view?.findViewById<CustomSwipeToRefresh>(R.id.Ah)?.setOnRefreshListener { onTry() }
        view?.findViewById<NestedScrollView>(R.id.p5)?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                // Pull-to-refresh is only allowed while scrolled to the top
                view?.findViewById<CustomSwipeToRefresh>(R.id.Ah)?.isEnabled =
                    v?.scrollY == 0
            }
        )
    }

    private fun setTitles() {
        // The weekly score heading goes through the binding. The daily goals heading below is set
        // directly on the Rd TextView.
        binding.displayText = phraseString(ch.css.active365.R.string.progress_weekly_score)

        view?.findViewById<TextView>(R.id.Rd)?.let {
            it.text = it.phraseText(ch.css.active365.R.string.progress_daily_goals)
        }
    }

    private fun refreshWeeklyScore() {
        // Reads the view model's current titles when any streak emits. All three streak observers
        // call this, so the last emission sets the titles.
        binding.weeklyTitles = progressViewModel.weeklyProgressTitles
    }

    /**
     * The weekly values are read when the streak is tapped, not when it was bound. With no context
     * attached, the tap does nothing.
     */
    private fun openProgressInfo(type: WeeklyProgressType) {
        context?.let { context ->
            val intent = ProgressInfoActivity.createIntent(
                context,
                type,
                progressViewModel.weeklyProgressValues
            )
            startActivityWithDirection(intent, Direction.TOP)
        }
    }

    /**
     * Reverses showError: it shows the scroll content, hides the NoDataView and stops the refresh
     * spinner.
     */
    private fun hideLoading() {
        view?.findViewById<NestedScrollView>(R.id.p5)?.visibility = View.VISIBLE
        view?.findViewById<NoDataView>(R.id.cc)?.visibility = View.GONE
        view?.findViewById<CustomSwipeToRefresh>(R.id.Ah)?.isRefreshing = false
    }

    // Opens the tracker status when a tracker is connected, otherwise the connect flow
    private fun onTrackerClicked(trackerInfo: TrackerInfo?) {
        // Whether a tracker counts as connected comes from the view model, not from
        // trackerInfo.connected. When not connected, the trackerInfo argument is ignored, and the
        // connect screen opens with no entry screen and no challenge.
        if (progressViewModel.isTrackerConnected()) {
            progressViewModel.trackLastSyncClick()
            context?.let {
                if (AppConfig.canShowNewTrackerConnectionView()) {

                    // data source id 40 opens the Google Fit status screen
                    val isGoogleFit = trackerInfo?.dataSource?.id == GOOGLE_FIT_ID

                    val intent = WearableActivity.createIntent(
                        it,
                        if (isGoogleFit) {
                            WearableActivity.EntryScreens.GOOGLE_FIT_TRACKER_STATUS
                        } else {
                            WearableActivity.EntryScreens.WEARABLE_TRACKER_STATUS
                        },
                        dataSource = trackerInfo?.dataSource
                    )
                    startActivityWithDirection(intent, Direction.LEFT)
                } else {
                    // Used when the new connection view is turned off. It takes the whole
                    // trackerInfo, which may be null.
                    val intent = ConnectedTrackerInfoActivity.newIntent(it, trackerInfo)
                    startActivityWithDirection(intent, Direction.LEFT)
                }
            }
        } else {
            progressViewModel.trackConnectTrackerView()
            openConnectTracker(null, null)
            // The label is logged after the connect screen is started, whichever card or button
            // led here.
            progressViewModel.trackConnectTrackerClick("lastSyncButton")
        }
    }

    private fun showError() {
        view?.findViewById<NestedScrollView>(R.id.p5)?.let { it.visibility = View.GONE }
        // The hard cast requires the fragment to be hosted by DashboardActivity; any other host
        // throws here. The network check picks between the server error view and the no-connection
        // view.
        if ((activity as DashboardActivity).hasNetworkConnection()) {
            view?.findViewById<NoDataView>(R.id.cc)?.setServerErrorView()
        } else {
            view?.findViewById<NoDataView>(R.id.cc)?.setNoConnectionView()
        }
        // Makes the retry button call onTry, which runs the same reload as pull-to-refresh.
        view?.findViewById<NoDataView>(R.id.cc)?.tryListener = this
        view?.findViewById<NoDataView>(R.id.cc)?.visibility = View.VISIBLE
        view?.findViewById<CustomSwipeToRefresh>(R.id.Ah)?.isRefreshing = false
    }

    /**
     * Any state that is not Error, including loading, shows the content again and stops the
     * refresh spinner.
     */
    private fun onScreenState(state: ScreenState<Boolean>) {
        when (state) {
            is ScreenState.Error -> showError()
            else -> hideLoading()
        }
    }

    /**
     * Forces the scroll view and the challenge list to the full screen width. It runs at setup and
     * again after each challenge update. The non-null assertion on p5 throws if the view is gone.
     */
    private fun updateLayoutWidths() {
        activity?.let {
            val availableWidth = Device.getScreenWidth(it.windowManager)
            view?.findViewById<NestedScrollView>(R.id.p5)!!.layoutParams.width = availableWidth

            view?.findViewById<RecyclerView>(R.id.ld)?.layoutParams?.width = availableWidth
        }
    }

    private fun updateChallenges(challenges: PersonalChallenges?) {
        // A null emission is ignored, so the last shown list stays on screen.
        if (challenges != null) {
            (view?.findViewById<RecyclerView>(R.id.ld)?.adapter as? PersonalChallengesAdapter)?.setPersonalChallenges(
                challenges
            )
            updateLayoutWidths()
        }
    }

    /**
     * Picks the target from the enum. An existing challenge opens by id, and setup receives the
     * whole challenge info. The wearable case opens the connect flow with PERSONAL_CHALLENGES as
     * the entry screen and the challenge attached.
     */
    private fun handleChallengeSelected(challenge: SelectedPersonChallenge) {
        context?.let { context ->
            when (challenge.activitiesNameToBeStarted) {
                ActivitiesNameToBeStarted.PERSONAL_CHALLENGE_ACTIVITY -> {
                    val id = challenge.personalActivityInfo.id

                    val intent = PersonalChallengeActivity.newIntent(context, id)
                    startActivityWithDirection(intent, Direction.LEFT)
                }
                ActivitiesNameToBeStarted.PERSONAL_CHALLENGE_SETUP_ACTIVITY -> {

                    val intent = PersonalChallengeSetupActivity.createIntent(context, challenge.personalActivityInfo)
                    startActivityWithDirection(intent, Direction.LEFT)
                }

                ActivitiesNameToBeStarted.WEARABLE_ACTIVITY -> {
                    openConnectTracker(WearableActivity.EntryScreens.PERSONAL_CHALLENGES, challenge.personalActivityInfo)
                }
            }
        }
    }

    private fun showTrackerInfo(trackerInfo: TrackerInfo?) {
        // Counts as connected only when trackerInfo is non-null and its connected flag is true. A
        // null trackerInfo goes to the disconnected path, where every setter accepts null.
        if (trackerInfo != null && trackerInfo.connected) {
            setConnectedTrackerCardViews(trackerInfo)
        } else {
            setNewTrackerInfo(trackerInfo)
            setNewTrackerView(trackerInfo)
            setDisconnectedTrackerCardViews(trackerInfo)
        }
    }

    /**
     * Sets a click listener on the fc ComposeView itself. The composed button from
     * setNewTrackerView also calls onTrackerClicked, so there are two paths to the same handler.
     */
    private fun setNewTrackerInfo(trackerInfo: TrackerInfo?) {
        view?.findViewById<ComposeView>(R.id.fc)?.let { view ->
            view.setOnClickListener {
                // ignore repeated taps for 300 ms
                if (!view.isClickable) return@setOnClickListener
                view.isClickable = false

                onTrackerClicked(trackerInfo)

                view.postDelayed({ view.isClickable = true }, 300)
            }
        }
    }

    private fun setNewTrackerView(trackerInfo: TrackerInfo?) {
        // Each emission replaces the whole composition. If context is null at composition time,
        // the card stays empty.
        view?.findViewById<ComposeView>(R.id.fc)!!.setContent {
            context?.let {
                InfoCard(
                    trackerConnectButton(it) { onTrackerClicked(trackerInfo) }
                )
            }
        }
    }

    /**
     * Same tap throttle as the fc view, but on the older d6 card. All three disconnected setters
     * run together, so both cards always get the current trackerInfo.
     */
    private fun setDisconnectedTrackerCardViews(trackerInfo: TrackerInfo?) {
        view?.findViewById<MaterialCardView>(R.id.d6)?.let { view ->
            view.setOnClickListener {
                if (!view.isClickable) return@setOnClickListener
                view.isClickable = false

                onTrackerClicked(trackerInfo)

                view.postDelayed({ view.isClickable = true }, 300)
            }
        }
    }

    /**
     * The AppConfig flag chooses between two layouts. The new one draws a composed button in s4.
     * The older one fills the t4 card, loads the Ya image and sets the oe text. The other layout's
     * views are left untouched.
     */
    private fun setConnectedTrackerCardViews(trackerInfo: TrackerInfo) {
        if (AppConfig.canShowNewTrackerConnectionView()) {
            view?.findViewById<ComposeView>(R.id.s4)?.let {
                it.setOnClickListener {
                    if (!it.isClickable) return@setOnClickListener
                    it.isClickable = false

                    onTrackerClicked(trackerInfo)

                    it.postDelayed({ it.isClickable = true }, 300)
                }
            }

            // Asserts s4 exists, while the listener lookup just above tolerates its absence. The
            // content is rebuilt on each connected emission.
            view?.findViewById<ComposeView>(R.id.s4)!!.setContent {
                HDLTheme {
                    val name = phraseString(
                        ch.css.active365.R.string.connected_wearable_android,
                        trackerInfo.dataSource?.typeName
                    )
                    val updated = phraseString(ch.css.active365.R.string.updated_several_times)
                    // With no data source, an empty path goes to the button instead of null.
                    val imagePath = trackerInfo.dataSource?.imagePath ?: ""
                    HDLConnectedTrackerButton(
                        TrackerButtonProperties(
                            name,
                            updated,
                            imagePath
                        )
                    )
                }
            }
        } else {
            // Same 300 ms tap throttle as the other tracker cards.
            view?.findViewById<MaterialCardView>(R.id.t4)?.let { view ->
                view.setOnClickListener {
                    if (!view.isClickable) return@setOnClickListener
                    view.isClickable = false

                    onTrackerClicked(trackerInfo)

                    view.postDelayed({ view.isClickable = true }, 300)
                }
            }

            context?.let { context ->
                view?.findViewById<ImageView>(R.id.Ya)?.let {
                    // The image load is skipped when no context is attached. A missing image path
                    // becomes an empty url.
                    it.loadUrlImage(context = context, url = trackerInfo.dataSource?.imagePath ?: "")
                }
            }

            view?.findViewById<TextView>(R.id.oe)?.let {
                it.text = it.phraseText(
                    ch.css.active365.R.string.progress_sync_tracker_android,
                    trackerInfo.dataSource?.typeName
                )
            }
        }
    }

    /**
     * Both arguments are optional. The tracker tap path passes null for both, and the challenge
     * path passes PERSONAL_CHALLENGES with the challenge info.
     */
    private fun openConnectTracker(
        entry: WearableActivity.EntryScreens?,
        personalActivityInfo: PersonalChallengeInfo?
    ) {
        context?.let {
            val intent = ConnectTrackerActivity.createIntent(it, entry, personalActivityInfo)
            startActivityWithDirection(intent, Direction.LEFT)
        }
    }

    companion object {
        /**
         * Links the store intent launched in observeScreenState to the check in onActivityResult.
         * Changing only one side stops the opt-in status from being reported.
         */
        private const val REQUEST_CODE_PUSH_OPT_IN = 1005
    }
}
