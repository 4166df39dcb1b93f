/*
 * Displays the user's daily trainings in a carousel, with greeting texts, pull-to-refresh, empty
 * and error placeholders, and taps that lead to session, unit and search screens. initViews
 * attaches observers to the view model's training, termination, feature-flag and debug-program
 * streams, then asks the view model to load. Each result is rendered through showState, which
 * keeps exactly one of the carousel, progress view and no-data view visible. Every child screen is
 * started with request code 2, so its result comes back through onActivityResult, which can
 * trigger a reload. Removing a training and applying the feature flag both rely on two companion
 * fields shared by every instance.
 */
package de.rennetra.dalnevia.coach.ui

import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.coach.adapters.DailyTrainingAdapter
import de.rennetra.dalnevia.coach.model.DailyTraining
import de.rennetra.dalnevia.coach.model.DailyTrainingList
import de.rennetra.dalnevia.coach.model.DebugModePrograms
import de.rennetra.dalnevia.coach.model.TrainingType
import de.rennetra.dalnevia.coach.viewmodel.CoachViewModel
import de.rennetra.dalnevia.coach.viewmodel.DayTime
import de.rennetra.dalnevia.course.ui.view.UnitOverviewActivity
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.dashboard.DashboardFragment
import de.rennetra.dalnevia.interfaces.ExplanationCardInterface
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.search.ui.view.SearchProgrammeActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.utils.formatPhrase
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.noData.NoDataView

import kotlinx.android.synthetic.main.training_fragment.*

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Acts as the listener for the adapter's item callbacks, the no-data view's call-to-action and
 * retry hooks, and the explanation card hook.
 */
class CoachFragment : DashboardFragment(), DailyTrainingAdapter.DailyTrainingListener, NoDataView.CTAListener,
    NoDataView.NoDataListener, ExplanationCardInterface {

    /**
     * Injected through Koin; initViews hands this instance to the carousel, and later code reaches
     * it again by casting carouselView.adapter.
     */
    private val trainingAdapter: DailyTrainingAdapter by inject<DailyTrainingAdapter>()

    /**
     * Obtained through Koin's viewModel delegate, so it is scoped to this fragment rather than
     * created on each access.
     */
    private val viewModel: CoachViewModel by viewModel()

    override fun getMenuResId(): Int {
        return R.menu.training
    }

    override fun getLayoutId(): Int {
        return R.layout.training_fragment
    }

    override fun initViews() {
        (activity as? DashboardActivity)?.setSupportActionBar(toolbar)

        var adapter = trainingAdapter
        carouselView.adapter = adapter
        adapter.setListener(this@CoachFragment)

        setGreeting()

        // The four observers are registered before the load calls below, so the first results
        // reach renderTrainingList, handleActionState and renderDebugPrograms.
        viewModel.trainingState.observe(this) { state ->
            renderTrainingList(state)
        }
        viewModel.terminateState.observe(this) { state ->
            handleActionState(state)
        }
        // The flag is only stored here; renderTrainingList passes whatever value it holds at that
        // moment to replaceItems, so a flag that arrives after the list takes effect on the next
        // render.
        viewModel.featureEnabled.observe(this) { enabled ->
            featureFlag = enabled
        }
        viewModel.debugProgramsState.observe(this) { debugPrograms ->
            renderDebugPrograms(debugPrograms)
        }

        // The flag is requested before the trainings, and onTry repeats the same pair of calls.
        viewModel.loadFeatureEnabled()
        viewModel.loadDailyTraining()

        gestureLayout?.setOnRefreshListener {
            onTry()
        }

        showGreeting()

        if ("acme" == "acme") {
            viewModel.trackCoachScreen()
        }

        setupToolbar(toolbar)
        setupListeners()


    }

    /**
     * Each DayTime value selects one greeting string, formatted with the user id; if
     * trainingGreeting is not in the layout, nothing is set.
     */
    private fun showGreeting() {
        val userId = viewModel.getUserId()
        val dayTime = viewModel.getDayTime()
        when (dayTime) {
            DayTime.MORNING -> trainingGreeting?.let {
                it.text = it.formatPhrase(R.string.training_greeting_morning, userId)
            }
            DayTime.MIDDAY -> trainingGreeting?.let {
                it.text = it.formatPhrase(R.string.training_greeting_midday, userId)
            }
            DayTime.EVENING -> trainingGreeting?.let {
                it.text = it.formatPhrase(R.string.training_greeting_afternoon, userId)
            }
        }
    }

    /**
     * Uses request code 2, like every other launch here, so the search screen's result is
     * delivered to onActivityResult; null is passed as the intent's second argument.
     */
    private fun openSearchProgramme() {
        val context = requireContext()
        startActivityWithDirection(SearchProgrammeActivity.createIntent(context, null), Direction.LEFT, 2)
    }

    fun setupListeners() {
        gestureLayout?.setOnRefreshListener { onTry() }
        // The check runs on every scroll change, so refresh turns back on as soon as the list
        // returns to scrollY 0.
        nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
            // Pull-to-refresh only while scrolled to the top.
            gestureLayout?.isEnabled = view != null && view.scrollY == 0
        })
    }

    /**
     * A training was selected by the user. Depending on the selected item another Activity is started. This is either [UnitOverviewActivity]
     * if a [DailyTraining] of type 'course' is clicked and [SessionOverviewActivity] should a 'program' be selected.
     */
    override fun onTrainingSelected(training: DailyTraining, position: Int, index: Int) {

        // Only the program and course types are handled. A program is tracked before its session
        // overview opens, while a course opens without tracking. The launch is skipped if the
        // fragment has no context or activity.
        when (training.type) {
            TrainingType.program -> {
                viewModel.trackOtherSessionClicked(training.id, training.groupId)
                var context = getContext()
                if (context != null) {
                    startActivityWithDirection(
                        SessionOverviewActivity.createProgramIntent(
                            position,
                            context,
                            training.groupId,
                            training.id, index
                        ), Direction.LEFT, 2
                    )
                }
            }
            TrainingType.course -> {
                var activity = getActivity()
                if (activity != null) {
                    // The two launches differ only in the last argument, which follows the remote
                    // "courseCard" flag as read at tap time.
                    if (AppConfig.isFeatureEnabled("courseCard")) {
                        startActivityWithDirection(
                            UnitOverviewActivity.createIntent(
                                activity,
                                training.id,
                                training.groupId,
                                position,
                                true,
                                true
                            ), Direction.LEFT, 2
                        )
                    } else {
                        startActivityWithDirection(
                            UnitOverviewActivity.createIntent(
                                activity,
                                training.id,
                                training.groupId,
                                position,
                                true,
                                false
                            ), Direction.LEFT, 2
                        )
                    }


                }
            }
        }
    }

    /**
     * Unlike onTrainingSelected, the session number from the adapter becomes the position argument
     * and the explicit id replaces program.id; no tracking event is sent.
     */
    override fun onItemChosen(program: DailyTraining, sesNumber: Int, index: Int, id: Int) {
        var context = getContext()
        if (context != null) {
            startActivityWithDirection(
                SessionOverviewActivity.createProgramIntent(
                    sesNumber,
                    context,
                    program.groupId,
                    id,
                    index
                ), Direction.LEFT, 2
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reload the trainings when the result reports DATA_DONE or result code 5.
        if (requestCode == 2) {
            when (resultCode) {
                // Result 3 reloads only when the extras carry DATA_DONE as true, so a missing
                // intent or bundle leaves the list as it is; any code other than 3 or 5 is
                // ignored.
                3 -> {
                    if (data != null) {
                        val bundle = data.extras
                        if (bundle != null) {
                            if (bundle.getBoolean("DATA_DONE", false)) {
                                viewModel.loadDailyTraining()
                            }
                        }
                    }
                }
                5 -> {
                    viewModel.loadDailyTraining()
                }
            }
        }
        // Make sure onActivityResult is handled on parent.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Blocks pull-to-refresh while pressed; re-enables it otherwise.
     */
    override fun onPressChanged(pressed: Boolean) {
        gestureLayout.isEnabled = !pressed
    }

    override fun onFavoriteToggled(program: DailyTraining) {
        // Only an analytics event is sent; the item itself is not changed here.
        viewModel.trackSessionProgramInfoClicked(program.id, program.groupId, program.locked)
    }

    /**
     * Cancelling the dialog does nothing. On confirm, the position is stored in pendingPosition
     * before terminateTraining runs, because the row is removed only later, when terminateState
     * reports success to handleActionState.
     */
    override fun onRemoveClicked(training: DailyTraining, position: Int) {
        activity?.let {
            DrawingUtils.showConfirmDialog(
                it,
                phrase(R.string.remove_programme),
                null,
                phrase(R.string.finish_generic),
                phrase(R.string.cancel_generic),
                successCallback = {
                    pendingPosition = position
                    viewModel.trackProgramFinishEarly(sessionId = training.id, programId = training.groupId)
                    viewModel.terminateTraining(training)
                },
                failCallback = {}
            )
        }
    }

    /**
     * Follows the same path as the add menu action: one tracking event, then the search screen.
     */
    override fun onCta() {
        viewModel.trackAddProgramClicked()
        openSearchProgramme()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            viewModel.trackAddProgramClicked()
            openSearchProgramme()
            return true
        }
        // Other menu ids return false and are left to other handlers.
        return false
    }

    private fun renderTrainingList(state: ScreenState<DailyTrainingList>) {
        when (state) {
            ScreenState.Loading -> {
                showState(CommonUtils.State.PROGRESS)
            }

            is ScreenState.Success -> {
                // Example: dailyCount 3 with two items shows the carousel; dailyCount 3 with an
                // empty list shows the finished-programmes placeholder; dailyCount 0 shows the
                // health-goal placeholder whatever the list holds. Success and error both end the
                // refresh animation.
                if (state.data.dailyCount > 0) {
                    if (state.data.trainingList.size > 0) {
                        showState(CommonUtils.State.DATA)
                        val adapter =
                            carouselView?.adapter as? DailyTrainingAdapter
                        // Items are replaced through the adapter found on the carousel, not the
                        // injected field, together with the current featureFlag.
                        adapter?.replaceItems(state.data.trainingList, featureFlag)
                    } else {
                        showState(CommonUtils.State.NO_DATA)
                        showNoDataView(true)
                    }
                } else {
                    showState(CommonUtils.State.NO_DATA)
                    showNoDataView(false)
                }
                gestureLayout?.isRefreshing = false
            }

            is ScreenState.Error -> {
                val adapter =
                    carouselView?.adapter
                // Keep showing the already loaded trainings.
                if ((adapter?.itemCount ?: 0) > 0) {
                    showState(CommonUtils.State.DATA)
                    (activity as BaseActivity).showError(state.errorMessage)
                } else {
                    // With nothing loaded to show, the placeholder depends on connectivity: no
                    // network gives the no-connection view, otherwise the server-error view. This
                    // fragment is then registered as that view's try listener.
                    showState(CommonUtils.State.NO_DATA)
                    if (activity != null) {
                        val dashboardActivity = activity as DashboardActivity
                        if (!dashboardActivity.isNetworkAvailable()) {
                            noDataView.setNoConnectionView()
                        } else {
                            noDataView.setServerErrorView()
                        }
                        noDataView.tryListener = this@CoachFragment
                    }
                }
                gestureLayout?.isRefreshing = false
            }
            else -> {}
        }
    }

    /**
     * Only the progress view is toggled here; showState is not called, so the visibility of the
     * carousel and the no-data view stays as it was. On success, the adapter's items are set to
     * the debug content list.
     */
    private fun renderDebugPrograms(state: ScreenState<DebugModePrograms>) {
        when (state) {
            is ScreenState.Loading -> pdView?.visibility = View.VISIBLE
            is ScreenState.Success -> {
                pdView?.visibility = View.GONE
                val adapter =
                    carouselView?.adapter as? DailyTrainingAdapter
                adapter?.setItems(state.data.contentList)
            }

            is ScreenState.Error -> {
                // Errors are not shown for debug programs.
            }
            else -> {}
        }
    }

    /**
     * A successful termination removes the row saved in pendingPosition; Loading and other states
     * are ignored.
     */
    private fun handleActionState(state: ScreenState<Unit>) {
        when (state) {
            is ScreenState.Success -> checkEmptyAfterRemove(pendingPosition)

            is ScreenState.Error -> (activity as BaseActivity).showError(state.errorMessage)

            else -> {}
        }
    }

    /**
     * If the carousel has no adapter, nothing happens. A NO_POSITION result from removeItem
     * switches the screen to the finished-programmes placeholder.
     */
    private fun checkEmptyAfterRemove(position: Int) {
        if (carouselView?.adapter != null) {
            val adapter = carouselView.adapter as DailyTrainingAdapter
            if (adapter.removeItem(position) == RecyclerView.NO_POSITION) {
                showState(CommonUtils.State.NO_DATA)
                showNoDataView(true)
            }
        }
    }

    /**
     * The debug list is loaded for the skipped training's group and arrives through the
     * debugProgramsState observer set up in initViews.
     */
    override fun onTrainingSkipped(training: DailyTraining) {
        viewModel.loadDebugPrograms(training.groupId)
    }

    override fun onDebugLowerOrderNumberClicked() {
        // The dialog cannot be cancelled and its callback is empty, so pressing the button only
        // closes it.
        DrawingUtils.showMessageDialog(
            activity = requireActivity(),
            message = phrase(R.string.debug_programme_dialogue_text),
            title = phrase(R.string.debug_programme_dialogue_title),
            positiveText = phrase(R.string.got_it),
            callback = {},
            cancelable = false,
            style = R.style.AlertDialogStyle
        )

    }

    /**
     * Each state makes exactly one of the carousel, progress view and no-data view visible; a view
     * missing from the layout is skipped by the null-safe calls.
     */
    private fun showState(state: CommonUtils.State) {
        when (state) {
            CommonUtils.State.PROGRESS -> {
                carouselView?.visibility = View.GONE
                pdView?.visibility = View.VISIBLE
                noDataView?.visibility = View.GONE
            }
            CommonUtils.State.DATA -> {
                carouselView?.visibility = View.VISIBLE
                pdView?.visibility = View.GONE
                noDataView?.visibility = View.GONE
            }
            CommonUtils.State.NO_DATA -> {
                carouselView?.visibility = View.GONE
                pdView?.visibility = View.GONE
                noDataView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * true is used after a removal, or when the daily count is positive but the list is empty;
     * false is used when the daily count is 0. Both variants pass this fragment as the CTA
     * listener, so the button reaches onCta.
     */
    private fun showNoDataView(finished: Boolean) {
        if (finished) {
            noDataView.setNoDataView(
                phrase(R.string.programmes_complete),
                phrase(R.string.programmes_add_more),
                R.drawable.view_finished_programmes,
                phrase(R.string.add_another_program),
                this
            )
        } else {
            noDataView.setNoDataView(
                phrase(R.string.health_goal_title),
                phrase(R.string.health_goal_intro),
                R.drawable.view_no_programmes,
                phrase(R.string.find_program),
                this
            )
        }
    }

    /**
     * Every resume reloads the flag and the trainings through onTry, and may show the explanation
     * card.
     */
    override fun onResume() {
        super.onResume()
        onTry()
        showExplanationCard()
    }

    private fun setGreeting() {
        programmesGreeting?.let {
            it.text = it.formatPhrase(R.string.training_greeting_programmes)
        }
    }

    /**
     * The card appears only when consumeExplanationCoach returns true and the host is a
     * BaseActivity; otherwise nothing is shown.
     */
    override fun showExplanationCard() {
        val spManager = SharedPreferenceManagerImpl
        if (spManager.consumeExplanationCoach()) {
            var activity = getActivity()
            val baseActivity = activity as? BaseActivity
            if (baseActivity != null) {
                baseActivity.showExplanationCard(
                    phrase(R.string.explanation_coach_info),
                    phrase(R.string.explanation_coach_title)
                )
            }
        }
    }

    /**
     * Used by the refresh gesture and onResume, and also by the no-data view's retry through the
     * listener registration.
     */
    override fun onTry() {
        viewModel.loadFeatureEnabled()
        viewModel.loadDailyTraining()
    }

    /**
     * Because these fields live in the companion object, they are shared by every instance of the
     * fragment and outlive its view. pendingPosition is written in onRemoveClicked and read in
     * handleActionState; featureFlag is written by the observer and read in renderTrainingList.
     */
    companion object {
        // Position of the training whose removal was confirmed last.
        private var pendingPosition = 0

        // Latest value of the feature-enabled flag.
        private var featureFlag = false
    }
}
