/*
 * Runs the rewards tab of the dashboard. It asks RewardsViewModel to load data and binds each
 * returned ScreenState to views looked up by id. onResume, the retry button, pull-to-refresh and a
 * return with request code 919 all go through loadData. Which loads run depends on AppConfig
 * feature flags. The observers registered in initViews route each result to a bind method. That
 * method switches between the progress bar, the NoDataView and the content. Some values are kept
 * in fields between results: unit details, step total and expiry data. These feed the rewards
 * adapter, the detail screens and the marketplace intent.
 */
package de.rennetra.dalnevia.rewards.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R as AppR
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.course.ui.view.CourseDetailsActivity
import de.rennetra.dalnevia.course.ui.view.CourseListActivity
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.dashboard.DashboardFragment
import de.rennetra.dalnevia.interfaces.ExplanationCardInterface
import de.rennetra.dalnevia.marketplace.ui.view.activities.MarketPlaceActivity
import de.rennetra.dalnevia.marketplace.ui.view.activities.UnitInformationActivity
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.progress.model.ProgressCourseCards
import de.rennetra.dalnevia.progress.model.StateType
import de.rennetra.dalnevia.progress.model.UserBalance
import de.rennetra.dalnevia.rewards.model.ComponentType
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.rewards.model.RewardModuleStatus
import de.rennetra.dalnevia.rewards.model.Rewards
import de.rennetra.dalnevia.rewards.model.RewardsModule
import de.rennetra.dalnevia.rewards.model.RewardsSection
import de.rennetra.dalnevia.rewards.model.TotalSteps
import de.rennetra.dalnevia.rewards.ui.activity.RewardsDetailsActivity
import de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity
import de.rennetra.dalnevia.rewards.ui.activity.WeeklyProgressModuleDetailActivity
import de.rennetra.dalnevia.rewards.ui.adapters.RewardsFragmentAdapter
import de.rennetra.dalnevia.rewards.viewmodel.RewardsViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.runOnFlavorsOrElse
import de.rennetra.dalnevia.utils.phrase as string
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import de.rennetra.dalnevia.views.CustomSwipeToRefresh
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Acts as its own retry listener, explanation-card host and adapter click listener. So NoDataView
 * retries, explanation cards and row or section taps all come back into this class.
 */
class RewardsFragment : DashboardFragment(), NoDataView.NoDataListener, ExplanationCardInterface,
    RewardsFragmentAdapter.OnClickListener {

    private val viewModel: RewardsViewModel by viewModel()

    /**
     * Set only by a successful unit-details result and kept across later errors.
     * openRewardsDetails does nothing while this is null. The adapter and the marketplace intent
     * receive whatever value it holds when they are built.
     */
    private var hUnitDetails: HUnitDetails? = null
    /**
     * Starts at 0 and is replaced by each successful step total. A rewards adapter built before
     * steps arrive gets 0 as its scale. bindTotalSteps then pushes the real value through
     * setScale.
     */
    private var totalSteps = 0f
    /**
     * Copied from the last balance in bindBalance and passed to MarketPlaceActivity when the
     * redeem label is tapped. The default 0 is sent if no balance has arrived yet.
     */
    private var expiryBalance = 0
    /**
     * Built by string interpolation, so a null expiryDate in the balance becomes the text "null"
     * rather than staying empty.
     */
    private var expiryDate = ""
    /**
     * Reading this before the first rewards Success throws UninitializedPropertyAccessException.
     * handleModuleClick, the only caller of updateSelectedModule, runs from that Success branch
     * for this reason.
     */
    lateinit var rewardsData: Rewards
    /**
     * Hold the result of the last updateSelectedModule lookup. handleModuleClick reads them to
     * choose between opening details and showing the error dialog.
     */
    var selectedModule: RewardsModule? = null
    var selectedSection: RewardsSection? = null
    private var menu: Menu? = null
    /**
     * Capacity used for the one-time-activities counter: remaining = 5 minus the item count. For
     * example, 3 items give 2 remaining.
     */
    private var totalOneTimeSlots = 5
    /**
     * Written by bindRewards and observed in setupViews. Each change rewrites the counter text as
     * value out of totalOneTimeSlots.
     */
    var remainingActivities: MutableLiveData<Int> = MutableLiveData(0)

    override fun getLayoutId(): Int {
        return AppR.layout.rewards_fragment
    }

    override fun getMenuResId() = AppR.menu.rewards

    /**
     * Registers one observer per view-model stream, using the fragment as lifecycle owner, so
     * results arrive only while it is started. Then it sets up the toolbar and wires refresh and
     * retry to onTry.
     */
    override fun initViews() {

        viewModel.hUnitDetails.observe(this) {
            bindHUnitDetails(state = it)
        }
        viewModel.rewards.observe(this) {
            bindRewards(state = it)
        }
        viewModel.userBalance.observe(this) {
            bindUserBalance(state = it)
        }
        viewModel.courseCards.observe(this) {
            bindCourseCards(state = it)
        }
        viewModel.totalSteps.observe(this) {
            bindTotalSteps(stepsState = it)
        }
        viewModel.trackerInfo.observe(this) {
            // Null tracker values are dropped, so the adapter keeps its previous tracker state.
            it?.let { updateTracker(info = it) }
        }

        showExplanationCard()
        val toolbar = requireView().findViewById<Toolbar>(R.id.Ii)
        setupToolbar(toolbar)
        // Pull-to-refresh reuses the retry path. The spinner is stopped by hideRefreshing inside
        // the bind methods, not here.
        view?.findViewById<CustomSwipeToRefresh>(R.id.Ah)?.setOnRefreshListener {
            onTry()
        }
        // Makes this fragment the NoDataView retry target, which leads to onTry.
        view?.findViewById<NoDataView>(R.id.ac)?.tryListener = this
    }

    /**
     * The tapped tracker info is not used. The connect screen always opens with the default null
     * entry screen and challenge.
     */
    override fun onTrackerClicked(info: TrackerInfo?) {
        launchConnectTrackerActivity()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Re-evaluated each time the menu is prepared, so the history entry follows the current
        // "rewardsHistory" flag.
        menu.findItem(AppR.id.action_rewards_history).isVisible = AppConfig.isFeatureEnabled("rewardsHistory")
    }

    /**
     * Reloads on every resume, so data changed on other screens shows up when the user comes back.
     * setupViews then reapplies the static labels.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        this.menu = menu
    }

    /**
     * Same steps as onResume. This is reached from the NoDataView retry, from pull-to-refresh and
     * from onActivityResult with request code 919.
     */
    override fun onTry() {
        loadData()
        setupViews()
    }

    /**
     * Fills fixed labels from string resources on each call. The three provider messages are set
     * only when the view hc is currently visible.
     */
    private fun setupViews() {

        // The text is built from remainingActivities.value and totalOneTimeSlots. With a value of
        // 2, the string receives 2 and 5.
        remainingActivities.observe(this) {
            view?.findViewById<TextView>(R.id.Fb)?.apply {
                text = string(AppR.string.css_modules_complete_android, remainingActivities.value, totalOneTimeSlots)
            }
        }

        view?.findViewById<Button>(R.id.q8)?.apply { text = string(AppR.string.go_to_rewards) }
        view?.findViewById<TextView>(R.id.K7)?.apply { text = string(AppR.string.css_finished_module_1) }

        updateCurrencyLabels()

        view?.findViewById<TextView>(R.id.i8)?.apply { text = string(AppR.string.complete_course) }
        view?.findViewById<TextView>(R.id.W0)?.apply { text = string(AppR.string.earn_diamonds_course) }
        view?.findViewById<TextView>(R.id.w)?.apply { text = string(AppR.string.action_required) }
        view?.findViewById<TextView>(R.id.om)?.apply { text = string(AppR.string.unexpected_error) }
        // Visibility is checked at call time, so if hc becomes visible later these texts stay
        // unset until the next setupViews.
        if (view?.findViewById<View>(R.id.hc)?.isVisible == true) {
            view?.findViewById<TextView>(R.id.gc)?.apply { text = string(AppR.string.contact_provider_directly) }
            view?.findViewById<TextView>(R.id.jc)?.apply { text = string(AppR.string.feature_not_supported) }
            view?.findViewById<TextView>(R.id.ic)?.apply { text = string(AppR.string.feature_not_available) }
        }
    }

    /**
     * The literal comparison holds, so the first branch runs. It sets the earn label and formats
     * the total label with the active-points word. This is also called from bindBalance so the
     * labels are filled once a balance arrives.
     */
    private fun updateCurrencyLabels() {
        if ("css" == "css") {
            view?.findViewById<TextView>(R.id.vf)?.apply { text = string(AppR.string.css_rewards_earn_currency) }
            view?.findViewById<TextView>(R.id.Ji)?.apply {
                text = string(AppR.string.total_currency_android, string(AppR.string.activepoints_generic))
            }
        } else {
            view?.findViewById<TextView>(R.id.Ji)?.apply {
                text = string(AppR.string.total_currency_android, string(AppR.string.diamonds_generic))
            }
        }
    }

    /**
     * Stops the pull-to-refresh spinner. Success and error paths of the balance, rewards,
     * course-card and unit-details bindings call it, and so does updateRedeemLabel.
     */
    private fun hideRefreshing() {
        view?.findViewById<CustomSwipeToRefresh>(R.id.Ah)?.apply {
            isRefreshing = false
        }
    }

    /**
     * Feature config, step total and last date always load. Rewards, balance and course cards each
     * load only when their AppConfig flag is on. Results come back asynchronously through the
     * observers from initViews.
     */
    private fun loadData() {
        viewModel.loadFeatureConfig()
        viewModel.loadTotalSteps()
        viewModel.loadLastDate()

        if (AppConfig.isFeatureEnabled("rewards")) {
            // runOnFlavorsOrElse chooses between requesting rewards and only updating the
            // incentive section. Neither runs when the "rewards" flag is off.
            runOnFlavorsOrElse(
                listOf("css", "dalnevia", "nbg", "bayfit", "wlp"),
                { viewModel.loadRewards() },
                { updateIncentiveSection() }
            )
        }
        if (AppConfig.isFeatureEnabled("incentive")) {
            // Unit points and balance refresh together. The balance Success later calls
            // updateIncentiveSection and bindCapBanner.
            viewModel.refreshHUnitPoints()
            viewModel.refreshUserBalance()
        }
        if (AppConfig.isFeatureEnabled("courseCard")) {
            viewModel.loadCourseCards()
        }
        // The literal comparison holds, so active-points tracking is requested on every load.
        if ("css" == "css") {
            viewModel.trackActivePoints()
        }
    }

    /**
     * Shows the cleared balance and then the expiry and pending lines. The first flavor list does
     * not contain the compared literal, so its block is skipped. The block after it runs.
     */
    private fun bindBalance(data: UserBalance) {
        view?.findViewById<TextView>(R.id.F8)?.text = "${data.clearedBalance}"
        updateCurrencyLabels()
        if (listOf("dalnevia", "wlp", "nbg", "bayfit").contains("css")) {
            // The non-null assertion throws if the balance has no expiryBalance.
            expiryBalance = data.expiryBalance!!
            expiryDate = "${data.expiryDate}"

            if (expiryBalance > 0) {
                view?.findViewById<TextView>(R.id.I8)?.apply {
                    isVisible = true
                    text = string(AppR.string.diamonds_expire_android, data.expiryBalance, data.expiryDate)
                }
            }
        }
        if ("css" == "css") {
            // Stores expiry data for the marketplace intent. The expiry label is made visible only
            // when the amount is above 0. A value of 0 leaves the label as it already was.
            expiryBalance = data.expiryBalance!!
            expiryDate = "${data.expiryDate}"

            if (expiryBalance > 0) {
                view?.findViewById<TextView>(R.id.I8)?.apply {
                    isVisible = true
                    text = string(AppR.string.css_activepoints_expire_android, data.expiryBalance, data.expiryDate)
                }
            }
        }
        val pendingBalance = data.pendingBalance
        // A null or non-positive pending balance leaves the pending label untouched. Otherwise the
        // label is shown at alpha 0.3 and animated to 1 over 2000 ms.
        if (pendingBalance != null && pendingBalance.toInt() > 0) {
            if ("css" == "css") {
                view?.findViewById<TextView>(R.id.id)?.apply {
                    isVisible = true
                    text = string(AppR.string.pending_currency_android, data.pendingBalance)
                    alpha = 0.3f
                }?.animate()?.alpha(1f)?.apply {
                    duration = 2000
                }
            } else {
                view?.findViewById<TextView>(R.id.id)?.apply {
                    isVisible = true
                    text = string(AppR.string.pending_currency_android, data.pendingBalance)
                    alpha = 0.3f
                }?.animate()?.alpha(1f)?.apply {
                    duration = 2000
                }
            }
        }
    }

    /**
     * Maps balance states to views. Loading shows the progress bar and hides the balance
     * container. Success reverses that and binds the data. Error shows the NoDataView with the
     * broken placeholder image.
     */
    private fun bindUserBalance(
        state: ScreenState<UserBalance>,
    ) {
        when (state) {
            is ScreenState.Loading -> {
                view?.findViewById<ProgressBar>(R.id.Pd)?.apply {
                    isVisible = true
                }
                view?.findViewById<ConstraintLayout>(R.id.m5)?.apply {
                    isVisible = false
                }
            }
            is ScreenState.Success -> {
                view?.findViewById<ConstraintLayout>(R.id.m5)?.apply {
                    isVisible = true
                }
                view?.findViewById<ProgressBar>(R.id.Pd)?.apply {
                    isVisible = false
                }

                // Order within Success: balance text and expiry fields first, so
                // updateIncentiveSection passes the new expiry values to the marketplace intent.
                // Then the spinner stops, the cap banner updates and the NoDataView is hidden.
                bindBalance(state.data)
                updateIncentiveSection()
                hideRefreshing()
                bindCapBanner(state.data.hasUserReachedCapAmount)
                view?.findViewById<NoDataView>(R.id.ac)?.apply {
                    visibility = View.GONE
                }
            }
            is ScreenState.Error -> {
                view?.findViewById<ProgressBar>(R.id.Pd)?.apply {
                    isVisible = false
                }
                view?.findViewById<NoDataView>(R.id.ac)?.apply {
                    visibility = View.VISIBLE
                }
                context?.let { context ->
                    view?.findViewById<ImageView>(R.id.H8)?.let { imageView ->
                        imageView.loadImageRes(context, AppR.drawable.broken_hunit)
                    }
                }
                // showEmptyState picks between the server-error and no-connection variants of the
                // NoDataView.
                showEmptyState()
                hideRefreshing()
            }
            else -> {}
        }
    }

    /**
     * Success stores the details for the adapter, detail screens and marketplace. It loads
     * bigImageUrl, or the broken placeholder when the URL is null, and hides the NoDataView. Error
     * keeps the earlier details and only updates the redeem label.
     */
    private fun bindHUnitDetails(state: ScreenState<HUnitDetails>) {
        when (state) {
            is ScreenState.Success -> {
                // Must be stored before updateRedeemLabel and before any later rewards Success,
                // because the adapter built there reads this field.
                hUnitDetails = state.data
                updateRedeemLabel()
                context?.let { context ->
                    hUnitDetails?.bigImageUrl
                        ?.let { bigImageUrl ->
                            view?.findViewById<ImageView>(R.id.H8)
                                ?.let { imageView ->
                                    imageView.loadImage(context, bigImageUrl)
                                }
                        } ?: view?.findViewById<ImageView>(R.id.H8)?.let { imageView ->
                        imageView.loadImageRes(context, AppR.drawable.broken_hunit)
                    }
                }
                view?.findViewById<NoDataView>(R.id.ac)?.apply {
                    visibility = View.GONE
                }
            }
            is ScreenState.Error -> {
                // Error still refreshes the redeem label and stops the spinner, so a failed
                // details call does not leave the refresh indicator running.
                updateRedeemLabel()
                hideRefreshing()
            }
            else -> {}
        }
    }

    // Wearables
    private fun launchConnectTrackerActivity(
        screen: WearableActivity.EntryScreens? = null,
        challengeInfo: PersonalChallengeInfo? = null
    ) {
        // Does nothing when the fragment is detached and has no context.
        context?.let { context ->
            startActivityWithDirection(ConnectTrackerActivity.createIntent(context, screen, challengeInfo),
                Direction.LEFT)
        }
    }

    /**
     * Loading and Error change nothing, so the previous scale stays in use.
     */
    private fun bindTotalSteps(stepsState: ScreenState<TotalSteps>) {
        when (stepsState) {
            is ScreenState.Loading -> {
            }
            is ScreenState.Success -> {
                // The non-null assertion throws if the step total has no totalValue.
                totalSteps = stepsState.data.totalValue!!
                // If rewards have not been bound yet there is no adapter. The value then waits in
                // totalSteps and is passed in when the adapter is built.
                view?.findViewById<RecyclerView>(R.id.uf)?.adapter?.let { adapter ->
                    (adapter as? RewardsFragmentAdapter)?.setScale(totalSteps)
                }
            }
            is ScreenState.Error -> {
            }
            else -> {}
        }
    }

    /**
     * Pushes tracker info into the current adapter together with a fresh HealthKit-connected
     * check. Nothing happens if the adapter does not exist yet.
     */
    private fun updateTracker(info: TrackerInfo) {
        view?.findViewById<RecyclerView>(R.id.uf)?.adapter?.let { adapter ->
            (adapter as? RewardsFragmentAdapter)?.setTracker(info, viewModel.isHealthKitConnected())
        }
    }

    /**
     * Loading shows the progress bar and hides the NoDataView. Success builds the list, handles
     * the one-time-activities counter and overlay, then shows the content and handles any pending
     * module. Error shows the empty state.
     */
    private fun bindRewards(state: ScreenState<Rewards>) {
        when (state) {
            is ScreenState.Loading -> {
                view?.findViewById<ProgressBar>(R.id.Pd)?.apply {
                    isVisible = true
                }
                view?.findViewById<NoDataView>(R.id.ac)?.apply {
                    visibility = View.GONE
                }
            }
            is ScreenState.Success -> {
                // rewardsData is assigned on every Success, an empty list too. updateSelectedModule
                // reads it through a lateinit property, so it must be set before a module lookup runs.
                rewardsData = state.data
                // The non-null assertion throws when rewardComponent is null. An empty list skips
                // the adapter and counter but still shows the list and runs handleModuleClick.
                if (state.data.rewardComponent?.size!! > 0) {
                    view?.findViewById<RecyclerView>(R.id.uf)?.apply {
                        // A new adapter is built on each Success with the current unit details,
                        // step scale and tracker flag. Values arriving later reach it only through
                        // setScale and setTracker.
                        adapter = RewardsFragmentAdapter(
                            listener = this@RewardsFragment,
                            rewards = state.data,
                            unitDetails = hUnitDetails,
                            scale = totalSteps,
                            defaultTrackerFlag = viewModel.isHealthKitConnected(),
                        )
                    }

                    // The list contains the compared literal, so this block runs.
                    if (listOf("dalnevia", "css").contains("css")) {
                        var flagOTA = false

                        // Every ONE_TIME_ACTIVITIES component overwrites the counter, so the last
                        // one wins. For example, 2 items give 5 - 2 = 3. A null items list throws.
                        for (i in state.data.rewardComponent!!.indices) {
                            state.data.rewardComponent!![i].let {
                                if (it.type == ComponentType.ONE_TIME_ACTIVITIES) {
                                    remainingActivities.value = totalOneTimeSlots - it.items?.size!!
                                    flagOTA = true
                                }
                            }
                        }
                        // Runs only with no one-time component and rewards not yet marked seen. It
                        // hides the scrollable content and restyles the children of Eb from index
                        // 1, so the first child keeps its look. Then it shows Gb and sets the
                        // counter to 5.
                        if (!flagOTA && !viewModel.isRewardsSeen()) {
                            view?.findViewById<NestedScrollView>(R.id.Uf)?.visibility = View.GONE
                            for (index in 1 until view!!.findViewById<LinearLayout>(R.id.Eb).childCount) {
                                // The first literal comparison fails, so imageRes starts at 0. The
                                // second holds, so it becomes the css overlay drawable. The
                                // remaining comparisons fail and leave it unchanged.
                                var imageRes = if ("css" == "dalnevia") {
                                    AppR.drawable.finish_overlay_hum
                                } else { 0 }
                                if ("css" == "css") {
                                    imageRes = AppR.drawable.finish_overlay_css
                                }
                                if ("css" == "bayfit") {
                                    imageRes = AppR.drawable.finish_overlay_bay
                                }
                                if ("css" == "nbg") {
                                    imageRes = AppR.drawable.finish_overlay_nbg
                                }
                                view!!.findViewById<LinearLayout>(R.id.Eb).getChildAt(index)
                                    .setBackgroundResource(0)
                                view!!.findViewById<LinearLayout>(R.id.Eb).getChildAt(index)
                                    .setBackgroundResource(imageRes)
                                // Layout params are in pixels, so each child becomes 70 by 70 px
                                // with 30 px padding on every side.
                                view!!.findViewById<LinearLayout>(R.id.Eb).getChildAt(index).layoutParams.height = 70
                                view!!.findViewById<LinearLayout>(R.id.Eb).getChildAt(index).layoutParams.width = 70
                                view!!.findViewById<LinearLayout>(R.id.Eb).getChildAt(index).setPadding(30, 30, 30, 30)
                            }
                            view?.findViewById<View>(R.id.Gb)?.visibility = View.VISIBLE
                            remainingActivities.value = 5
                        }


                        // The isClickable guard blocks repeated taps. The tap marks rewards as
                        // seen, so later loads skip the overlay, then swaps the overlay for the
                        // content. The button is re-enabled after 300 ms.
                        view?.findViewById<Button>(R.id.q8)?.apply {
                            setOnClickListener {
                                if (!isClickable) return@setOnClickListener
                                isClickable = false

                                viewModel.markRewardsSeen()

                                view?.findViewById<NestedScrollView>(R.id.Uf)?.visibility = View.VISIBLE
                                view?.findViewById<View>(R.id.Gb)?.visibility = View.GONE

                                postDelayed({
                                    isClickable = true
                                }, 300)
                            }
                        }
                    }
                }

                view?.findViewById<ProgressBar>(R.id.Pd)?.apply {
                    isVisible = false
                }
                view?.findViewById<RecyclerView>(R.id.uf)?.apply {
                    isVisible = true
                }
                view?.findViewById<LinearLayout>(R.id.tf)?.apply {
                    isVisible = true
                }
                view?.findViewById<NoDataView>(R.id.ac)?.apply {
                    visibility = View.GONE
                }
                // Runs after every rewards Success, once rewardsData has been assigned. A pending
                // module id from the view model then opens details or the error dialog.
                handleModuleClick()
            }
            is ScreenState.Error -> {
                view?.findViewById<ProgressBar>(R.id.Pd)?.apply {
                    isVisible = false
                }
                view?.findViewById<NoDataView>(R.id.ac)?.apply {
                    visibility = View.VISIBLE
                }
                // Chooses the server-error or no-connection view and stops the spinner.
                showEmptyState()
                hideRefreshing()
            }
            else -> {}
        }
    }

    /**
     * Success shows the course card and restores its alpha and clickability before binding the
     * course state. Error dims the card to 0.5, disables taps, shows the generic error title and
     * hides the counters and logo.
     */
    @SuppressLint
    private fun bindCourseCards(
        state: ScreenState<ProgressCourseCards>,
    ) {
        when (state) {
            is ScreenState.Success -> {
                view?.findViewById<View>(R.id.W4)?.isVisible = true
                view?.findViewById<ProgressBar>(R.id.Pd)?.apply {
                    isVisible = false
                }
                state.data.answeredOnboardingQuestions?.apply {
                    if (!this) {
                    }
                }
                hideRefreshing()
                view?.findViewById<NoDataView>(R.id.ac)?.apply {
                    visibility = View.GONE
                }
                view?.findViewById<TextView>(R.id.om)?.apply {
                    visibility = View.GONE
                }
                view?.findViewById<ImageView>(R.id.A)?.apply {
                    alpha = 1f
                }
                view?.findViewById<CardView>(R.id.Q4)?.apply {
                    isClickable = true
                }
                // Must run after the alpha and clickable resets above, because the LOCKED branch
                // dims and disables the card again.
                bindCourseProgress(state.data.state, state.data)
            }
            is ScreenState.Error -> {
                view?.findViewById<View>(R.id.W4)?.isVisible = true
                view?.findViewById<ProgressBar>(R.id.Pd)?.apply {
                    isVisible = false
                }
                view?.findViewById<CardView>(R.id.Q4)?.apply {
                    alpha = 0.5f
                }
                view?.findViewById<ImageView>(R.id.A)?.apply {
                    alpha = 0.5f
                }
                view?.findViewById<CardView>(R.id.Q4)?.apply {
                    isClickable = false
                }
                view?.findViewById<TextView>(R.id.S4)?.apply {
                    text = string(AppR.string.whoops_generic)
                }
                // The error text om is shown here and hidden again by the next Success.
                view?.findViewById<TextView>(R.id.om)?.apply {
                    visibility = View.VISIBLE
                }
                view?.findViewById<TextView>(R.id.w)?.apply {
                    visibility = View.GONE
                }
                view?.findViewById<TextView>(R.id.V0)?.apply {
                    visibility = View.GONE
                }
                view?.findViewById<TextView>(R.id.W0)?.apply {
                    visibility = View.GONE
                }
                view?.findViewById<ImageView>(R.id.J4)?.apply {
                    visibility = View.GONE
                }
                hideRefreshing()
            }
            else -> {}
        }
    }

    /**
     * Logs the reward id and link fields, then opens details. Null link fields are logged as the
     * text "null" because of toString.
     */
    override fun onComponentClicked(type: ComponentType, item: RewardsModule) {
        viewModel.trackEvent(
            FirebaseEventNameEnum.HumRewardsActivityClicked.eventName,
            listOf(
                "reward_id" to "${item.id}",
                "type" to "${item.button?.linkTo?.type.toString()}",
                "absoluteUrl" to "${item.button?.linkTo?.absoluteUrl.toString()}",
                "goTo" to "${item.button?.linkTo?.goTo.toString()}",
                "id" to "${item.button?.linkTo?.id.toString()}",
            )
        )
        openRewardsDetails(type, item)
    }

    /**
     * Weekly progress opens its own detail screen with request code 20001. Every other section
     * type goes to the generic details. Nothing opens if the host is not a BaseActivity.
     */
    override fun onSectionClicked(section: RewardsSection, module: RewardsModule) {
        when (section.type) {
            ComponentType.WEEKLY_PROGRESS -> {
                viewModel.trackEvent(FirebaseEventNameEnum.HumRewardsWeeklyProgress.eventName, listOf())
                (activity as? BaseActivity)?.let { baseActivity ->
                    baseActivity.startActivityWithDirection(
                        WeeklyProgressModuleDetailActivity.createIntent(baseActivity, module),
                        Direction.LEFT,
                        20001
                    )
                }
            }
            else -> openRewardsDetails(section.type, module)
        }
    }

    /**
     * Needs both a context and loaded unit details, otherwise the tap is silently ignored. Request
     * code 919 makes the return trigger a full reload.
     */
    private fun openRewardsDetails(type: ComponentType, item: RewardsModule) {
        context?.let { ctx ->
            hUnitDetails?.let { hUnitDetails ->
                startActivityWithDirection(
                    RewardsDetailsActivity.createIntent(ctx, type, item, hUnitDetails),
                    Direction.LEFT, 919)
            }
        }
    }

    private fun openTransactionHistory() {
        // Does nothing when the fragment has no activity.
        activity?.let { activity ->
            startActivityWithDirection(
                TransactionHistoryActivity.createIntent(activity),
                Direction.LEFT
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only 919, the code used by openRewardsDetails, triggers a reload. Other request codes
        // are ignored here.
        if (requestCode == 919) {
            onTry()
        }
    }

    /**
     * A null or false flag hides the banner. When true, it stores the currency name in the
     * companion field, sets the top margin from margin_big_half and fills the title, body and
     * learn-more texts. The learn-more text then opens the info sheet.
     */
    private fun bindCapBanner(hasUserReachedCapAmount: Boolean?) {
        if (hasUserReachedCapAmount == true) {
            currencyName = getCurrencyName()
            if ("css" == "css") {
                val margin10dp = resources.getDimensionPixelOffset(AppR.dimen.margin_big_half)
                // The non-null assertion throws if the fragment view is gone when the balance
                // arrives.
                val params = view!!.findViewById<View>(R.id.G2).layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, margin10dp, 0, 0)
                view!!.findViewById<View>(R.id.G2).layoutParams = params
            }
            view?.findViewById<View>(R.id.G2)?.isVisible = true
            view?.findViewById<ImageView>(R.id.H2)?.let { imageView ->
                imageView.loadImageRes(requireContext(), viewModel.getAlertImageRes())
            }
            view?.findViewById<TextView>(R.id.J2)?.apply {
                text = string(AppR.string.rewards_cap_title_android, currencyName)
            }
            view?.findViewById<TextView>(R.id.I2)?.apply {
                text = string(AppR.string.rewards_cap_body_android, currencyName)
            }
            view?.findViewById<TextView>(R.id.F2)?.apply {
                text = string(AppR.string.learn_more)
            }
            view!!.findViewById<TextView>(R.id.F2).setOnClickListener {
                showInfoDialog()
            }
        } else {
            view?.findViewById<View>(R.id.G2)?.isVisible = false
        }
    }

    private fun getCurrencyName(): String {
        // The literal comparison holds, so the active-points word is returned.
        return if ("css" == "css") {
            phrase(AppR.string.activepoints_generic)
        } else {
            phrase(AppR.string.diamonds_generic)
        }
    }

    private fun showInfoDialog() {
        // The bottom sheet is shown with an empty tag and only while an activity is attached.
        val bottomSheet = RewardsInfoSliderFragment.newInstance()
        activity?.supportFragmentManager?.let {
            bottomSheet.show(it, "")
        }
    }

    private fun showEmptyState() {
        // The cast requires the host to be a DashboardActivity. The network check decides which
        // variant the NoDataView shows.
        if ((activity as DashboardActivity).isNetworkAvailable()) {
            // Handle API error
            view?.findViewById<NoDataView>(R.id.ac)?.setServerErrorView()
        } else {
            // Handle no connection
            view?.findViewById<NoDataView>(R.id.ac)?.setNoConnectionView()
        }
    }

    override fun showExplanationCard() {
        // The card appears only when consumeExplanationRewards returns true. The host must be a
        // BaseActivity, otherwise nothing is shown.
        if (SharedPreferenceManagerImpl.consumeExplanationRewards()) {
            if ("css" == "css") {
                (activity as? BaseActivity)?.showExplanationCard(
                    phrase(AppR.string.css_explanation_activepoints_info),
                    phrase(AppR.string.css_explanation_activepoints_title)
                )
            } else {
                (activity as? BaseActivity)?.showExplanationCard(
                    phrase(AppR.string.explanation_diamonds),
                    phrase(AppR.string.collect_diamonds)
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the two handled items and false otherwise, so other ids fall through to
        // other handlers.
        return when (item.itemId) {
            AppR.id.action_info -> {
                showInfoDialog()
                true
            }
            AppR.id.action_rewards_history -> {
                openTransactionHistory()
                true
            }
            else -> false
        }
    }

    /**
     * An id of 0 means no pending module. A module that is found and not COMPLETED opens details.
     * A missing or COMPLETED module shows the error dialog, and saveSurveyAnswer(0) runs first in
     * that case.
     */
    private fun handleModuleClick() {
        val id = viewModel.getModuleId()
        if (id != 0) {
            updateSelectedModule(id)
            var shouldShowError = true
            // For example, id 42 found with any status other than COMPLETED opens details. Found
            // as COMPLETED, or not found at all, shows the dialog.
            if (selectedModule != null && (selectedModule?.status != RewardModuleStatus.COMPLETED)) {
                // open module
                shouldShowError = false
                // The survey answer is reset only when the stored reward code is an empty string.
                if (viewModel.getRewardCode() == "") {
                    viewModel.saveSurveyAnswer(0)
                }
                // selectedSection is non-null here because a module can only be found while the
                // loop sets a section. openRewardsDetails still skips the screen if unit details
                // are missing.
                openRewardsDetails(selectedSection?.type!!, selectedModule!!)
            }
            if (shouldShowError || (selectedModule?.status == RewardModuleStatus.COMPLETED)) {
                // should show error dialog
                val errorDialogIcon = if ("css" == "css") {
                    AppR.drawable.rewards_error_dialog_icon_css
                } else {
                    AppR.drawable.rewards_error_dialog_icon_hum
                }
                viewModel.saveSurveyAnswer(0)
                (activity as BaseActivity).customDialogWithImageAndBtn(
                    phrase(AppR.string.reward_error_dialog_title),
                    phrase(AppR.string.reward_error_dialog_body),
                    errorDialogIcon,
                    phrase(AppR.string.reward_error_dialog_button),
                    {
                        (activity as BaseActivity).dismissCustomDialog()
                    },
                    {
                        (activity as BaseActivity).dismissCustomDialog()
                    },
                    0,
                    true
                )
            }
        }
    }

    private fun updateRedeemLabel() {
        // The list does not contain the compared literal, so this block is skipped and the next
        // one sets the text.
        if (listOf("dalnevia", "nbg", "bayfit", "wlp", "fairfamily").contains("css")) {
            view?.findViewById<TextView>(R.id.db)?.apply {
                text = string(AppR.string.redeem_currency_android, string(AppR.string.diamonds_generic))
            }
        }
        if ("css" == "css") {
            view?.findViewById<TextView>(R.id.db)?.apply {
                text = string(AppR.string.redeem_currency_android, string(AppR.string.activepoints_generic))
            }
            // Also stops the spinner and shows I8, so a unit-details result makes that label
            // visible even when the balance has no expiry amount.
            hideRefreshing()
            view?.findViewById<TextView>(R.id.I8)?.apply {
                isVisible = true
            }
        }
    }



    private fun updateSelectedModule(id: Int) {
        // A null component list returns early and keeps the previous selection.
        val sections = rewardsData.rewardComponent ?: return
        // An empty list visits no section, so an earlier lookup's module must not stay selected.
        selectedModule = null
        // The loop stops at the first section containing the id, and within it the first matching
        // module wins. If no section matches, selectedSection is left at the last section and
        // selectedModule stays null.
        for (section in sections) {
            selectedSection = section
            selectedModule = section.items?.firstOrNull { module -> module.id == id }
            if (selectedModule != null) {
                break
            }
        }
        // loop through rewards and sections to find the corresponding module and update selected module and section
    }

    /**
     * Called from the balance Success and from the rewards flavor fallback. It replaces the redeem
     * click listener on each call, so the marketplace intent uses the details and expiry values
     * stored at tap time.
     */
    private fun updateIncentiveSection() {
        context?.let { context ->
            if (AppConfig.isFeatureEnabled("incentive")) {
                view?.findViewById<View>(R.id.eb)?.isVisible = true
                view?.findViewById<TextView>(R.id.db)?.apply {
                    setOnClickListener {
                        if (!isClickable) return@setOnClickListener
                        // The guard and the 300 ms postDelayed re-enable block double taps from
                        // opening the marketplace twice.
                        isClickable = false

                        if ("css" == "css") {
                            viewModel.trackEvent(FirebaseEventNameEnum.HumRewardsRedeemActivePoints.eventName, listOf())
                        } else {
                            viewModel.trackEvent(FirebaseEventNameEnum.MarketplaceToShop.eventName, listOf())
                        }
                        // hUnitDetails may still be null here, and it is passed as is.
                        startActivityWithDirection(
                            MarketPlaceActivity.createIntent(
                                context,
                                hUnitDetails,
                                expiryBalance,
                                expiryDate
                            ),
                            Direction.LEFT
                        )

                        postDelayed({
                            isClickable = true
                        }, 300)
                    }
                }
            } else {
                view?.findViewById<View>(R.id.eb)?.isVisible = false
            }
        }
    }

    /**
     * A null state changes nothing. Each branch sets visibility for the same group of views so
     * that the previous state's views do not stay visible. It then installs a click listener that
     * navigates according to the state.
     */
    private fun bindCourseProgress(
        state: StateType?,
        courseCards: ProgressCourseCards,
    ) {
        state?.let {
            when(it) {
                StateType.REGISTERED -> {
                    view?.findViewById<TextView>(R.id.V0)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.w)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.W0)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.F4)?.apply {
                        visibility = View.VISIBLE
                    }
                    view?.findViewById<TextView>(R.id.U4)?.apply {
                        visibility = View.VISIBLE
                    }
                    view?.findViewById<TextView>(R.id.S4)?.apply {
                        visibility = View.VISIBLE
                    }
                    view?.findViewById<ImageView>(R.id.J4)?.apply {
                        visibility = View.VISIBLE
                    }

                    // REGISTERED shows the course name, completed units and "of total" counter.
                    // The logo is loaded with corners rounded by card_radius_normal.
                    view?.findViewById<TextView>(R.id.S4)?.text = courseCards.courseDetails?.courseName
                    view?.findViewById<TextView>(R.id.F4)?.text =
                        "${courseCards.courseDetails?.completedUnits}"
                    view?.findViewById<TextView>(R.id.U4)?.apply {
                        text = string(AppR.string.progress_unit_counter_android,
                            "${courseCards.courseDetails?.totalUnits}")
                    }
                    courseCards.courseDetails?.courseLogoUrl?.let { courseLogoUrl ->
                        activity?.let { activity ->
                            view?.findViewById<ImageView>(R.id.J4)?.let { imageView ->
                                imageView.loadImage(
                                    activity,
                                    courseLogoUrl,
                                    RoundedEdgesTransformation(
                                        RoundedEdges(
                                            isRounded = true,
                                            roundCornerValue = imageView.context.resources.getDimension(
                                                AppR.dimen.card_radius_normal
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    }
                    view?.findViewById<CardView>(R.id.Q4)?.apply {
                        setOnClickListener {
                            if (!isClickable) return@setOnClickListener
                            isClickable = false
                            // A null answeredOnboardingQuestions counts as answered, so the event
                            // is logged only for an explicit false.
                            if (!(courseCards.answeredOnboardingQuestions
                                    ?: true)
                            ) {
                                viewModel.trackEvent(FirebaseEventNameEnum.BonusProgramStartOverview.eventName, listOf("course_id" to "${courseCards.courseDetails?.courseId}"))
                            }
                            // The courseId non-null assertion throws inside the click if the
                            // course has no id. Request code 2 is not handled by this fragment's
                            // onActivityResult.
                            activity?.let { activity ->
                                startActivityWithDirection(
                                    CourseDetailsActivity.createIntent(
                                        activity,
                                        courseCards.courseDetails?.courseId!!, true
                                    ),
                                    Direction.LEFT, 2)
                            }

                            postDelayed({
                                isClickable = true
                            }, 300)
                        }
                    }
                }
                StateType.NOT_REGISTERED -> {
                    // The non-null assertion throws if the view is gone.
                    view!!.findViewById<TextView>(R.id.V0).visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.S4)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.V0)?.apply {
                        // NOT_REGISTERED shows the unit amount and hides the course counters and
                        // logo. A tap opens the course list with the onboarding flag as is.
                        text = string(AppR.string.diamonds_android, courseCards.hUnits)
                    }
                    view?.findViewById<TextView>(R.id.w)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<ImageView>(R.id.J4)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.F4)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.U4)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.W0)?.apply {
                        visibility = View.VISIBLE
                    }
                    view?.findViewById<CardView>(R.id.Q4)?.apply {
                        setOnClickListener {
                            if (!isClickable) return@setOnClickListener
                            isClickable = false
                            if (!(courseCards.answeredOnboardingQuestions
                                    ?: true)
                            ) {
                                viewModel.trackEvent(FirebaseEventNameEnum.BonusProgramStartAdd.eventName, listOf())
                            }
                            activity?.let { activity ->
                                startActivityWithDirection(
                                    CourseListActivity.createIntent(
                                        activity,
                                        courseCards.answeredOnboardingQuestions
                                    ),
                                    Direction.LEFT
                                )
                            }
                            postDelayed({
                                isClickable = true
                            }, 300)
                        }
                    }
                }
                StateType.COMPLETED -> {
                    view?.findViewById<TextView>(R.id.w)?.apply {
                        visibility = View.VISIBLE
                    }
                    view?.findViewById<TextView>(R.id.V0)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.W0)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.F4)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.U4)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.S4)?.apply {
                        visibility = View.VISIBLE
                    }
                    view?.findViewById<ImageView>(R.id.J4)?.apply {
                        visibility = View.VISIBLE
                    }

                    // COMPLETED shows the name and logo with the w label. A tap always logs an
                    // event and opens unit information with the course id as text, which is "null"
                    // when missing.
                    view?.findViewById<TextView>(R.id.S4)?.text = courseCards.courseDetails?.courseName
                    courseCards.courseDetails?.courseLogoUrl?.let { courseLogoUrl ->
                        activity?.let { activity ->
                            view?.findViewById<ImageView>(R.id.J4)?.let { imageView ->
                                imageView.loadImage(
                                    activity,
                                    courseLogoUrl,
                                    RoundedEdgesTransformation(
                                        RoundedEdges(
                                            isRounded = true,
                                            roundCornerValue = imageView.context.resources.getDimension(
                                                AppR.dimen.card_radius_normal
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    }
                    view?.findViewById<CardView>(R.id.Q4)?.apply {
                        setOnClickListener {
                            if (!isClickable) return@setOnClickListener
                            isClickable = false
                            viewModel.trackEvent(FirebaseEventNameEnum.BonusProgramStartComplete.eventName, listOf("course_id" to "${courseCards.courseDetails?.courseId}"))
                            activity?.let { activity ->
                                startActivityWithDirection(
                                    UnitInformationActivity.createIntent(
                                        activity,
                                        "${courseCards.courseDetails?.courseId}", ""
                                    ),
                                    Direction.LEFT
                                )
                            }
                            postDelayed({
                                isClickable = true
                            }, 300)

                        }
                    }
                }
                StateType.LOCKED -> {
                    view?.findViewById<TextView>(R.id.V0)?.apply {
                        visibility = View.VISIBLE
                    }
                    // LOCKED shows the lock end date, which is "null" in the text when
                    // lockDurationDetails is missing, and hides the other course views.
                    view?.findViewById<TextView>(R.id.V0)?.apply {
                        text = string(
                            AppR.string.locked_until_date_android,
                            courseCards.lockDurationDetails?.endDate
                        )
                    }
                    view?.findViewById<TextView>(R.id.w)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<ImageView>(R.id.J4)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.F4)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.U4)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<TextView>(R.id.S4)?.apply {
                        visibility = View.GONE
                    }
                    // A locked card is dimmed to 0.4 and made unclickable. Later states do not
                    // reset alpha or clickability; bindCourseCards Success does that, before it binds
                    // the state, by setting alpha back to 1 and clickable to true.
                    view?.findViewById<TextView>(R.id.W0)?.apply {
                        visibility = View.VISIBLE
                    }?.apply {
                        alpha = 0.4f
                    }
                    view?.findViewById<ImageView>(R.id.A)?.apply {
                        alpha = 0.4f
                    }
                    view?.findViewById<CardView>(R.id.Q4)?.apply {
                        // No listener is removed, but the card is made unclickable. The next
                        // course-card Success sets it clickable again.
                        isClickable = false
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Shared by all instances. It is empty until bindCapBanner runs with a reached cap, and it
         * keeps its last value afterwards.
         */
        var currencyName: String = ""
    }

}
