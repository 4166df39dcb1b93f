/*
 * Shows the challenge dashboard: one paged list holds tracker info, available challenges and group
 * challenges, fed by four view-model streams observed in initViews, and a no-data view replaces
 * the list on errors. Resume, swipe-to-refresh and the retry button all go through onRefresh,
 * which may request a sync based on the data source kept from the last tracker update, then
 * reloads challenges. Adapter callbacks and menu items open detail, history, tournament and
 * tracker screens; without a connected tracker, tournament creation and tracker taps go to the
 * tracker-connection screen instead. Detail screens started with request code 101 can return a
 * challenge title, which produces a snackbar linking to the history.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ch.css.active365.BuildConfig
import ch.css.active365.R

import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.AvailableChallengeData
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.GroupChallengeData
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.challenge.ui.adapters.ChallengeFragmentAdapter
import de.rennetra.dalnevia.challenge.ui.adapters.GroupChallengeListener
import de.rennetra.dalnevia.challenge.viewmodel.ChallengesViewModel
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.dashboard.DashboardFragment
import de.rennetra.dalnevia.interfaces.ExplanationCardInterface
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.views.snackbar.HSnackbar
import de.rennetra.dalnevia.views.snackbar.makeSnackbarWithMessage
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.DataSourceKt.GOOGLE_FIT_ID
import de.rennetra.dalnevia.wearable.ui.view.activity.ConnectedTrackerInfoActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Passed to ChallengeFragmentAdapter in two roles at once, as adapter listener and as
 * group-challenge listener.
 */
class ChallengesFragment : DashboardFragment(), ExplanationCardInterface,
    ChallengeFragmentAdapter.ChallengeAdapterListener,
    GroupChallengeListener {

    private val viewModel: ChallengesViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_challenges

    override fun getMenuResId(): Int = R.menu.menu_challenges

    /**
     * Set from each non-null TrackerInfo in showTracker and read only by onRefresh; null until the
     * tracker stream first delivers a value.
     */
    private var selectedDataSource: DataSource? = null

    companion object {
        /**
         * The id is stored only when non-null: newInstance(null) has no arguments, so initViews
         * opens nothing, while newInstance(7) puts 7 under ARG_CHALLENGE_ID.
         */
        fun newInstance(challengeId: Int?): ChallengesFragment = ChallengesFragment().apply {
            challengeId?.let {
                arguments = Bundle().apply {
                    putInt("ARG_CHALLENGE_ID", challengeId)
                }
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
     * anew each time initViews runs.
     */
    override fun initViews() {
        viewModel.availableChallenges.observe(viewLifecycleOwner) { showAvailableChallenges(it) }
        viewModel.trackerInfo.observe(viewLifecycleOwner) { showTracker(it) }
        viewModel.groupChallenges.observe(viewLifecycleOwner) { showGroupChallenges(it) }
        viewModel.errors.observe(viewLifecycleOwner) { showError(it) }

        requireView().findViewById<SwipeRefreshLayout>(de.rennetra.dalnevia.R.id.yf)?.setOnRefreshListener { onRefresh() }

        context?.let { context ->
            requireView().findViewById<PagingRecyclerView>(de.rennetra.dalnevia.R.id.e5)?.adapter =
                ChallengeFragmentAdapter(context, this, this)
            // Reaching the list end asks the view model for the next page; like the adapter, this
            // listener is set only when a context exists.
            requireView().findViewById<PagingRecyclerView>(de.rennetra.dalnevia.R.id.e5)
                ?.pagingListener = (object : PagingRecyclerView.PagingListener {
                    override fun onReachedEnd() {
                        viewModel.loadChallenges()
                    }
                })
        }

        // Screen tracking happens only in the one build flavor matched here.
        if (BuildConfig.FLAVOR == "css") {
            viewModel.trackChallengesScreen()
        }

        setupToolbar(requireView().findViewById(de.rennetra.dalnevia.R.id.Ii))

        // A challenge id handed in (GoTo.CHALLENGES with an id) opens that challenge once.
        arguments?.takeIf { it.containsKey("ARG_CHALLENGE_ID") }?.let { args ->
            val challengeId = args.getInt("ARG_CHALLENGE_ID")
            // Removing the key after reading it keeps a later initViews on the same arguments from
            // opening the challenge a second time.
            args.remove("ARG_CHALLENGE_ID")
            context?.let { startActivityWithDirection(GroupChallengeInfoActivity.createIntent(it, challengeId), Direction.LEFT) }
        }
    }

    override fun onResume() {
        super.onResume()

        showExplanationIfNeeded()
        // Refreshing on every resume means coming back from any screen this fragment starts
        // reloads the challenges.
        onRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 101 is the request code passed only by onGroupChallengeClick; a result with null data
        // shows no snackbar.
        if (requestCode == 101 && data != null) {
            // The snackbar text embeds the returned CHALLENGE_TITLE; tapping it opens the history
            // and records the source "snackbar".
            requireView().findViewById<SwipeRefreshLayout>(de.rennetra.dalnevia.R.id.yf).makeSnackbarWithMessage(
                HSnackbar.SnackbarType.HISTORY,
                phrase(
                    R.string.challenge_history_snackbar_android,
                    data.getStringExtra("CHALLENGE_TITLE")
                ),
                null,
                listener = {
                    context?.let {
                        startActivityWithDirection(
                            ChallengeHistoryActivity.createIntent(it),
                            Direction.LEFT
                        )
                        viewModel.trackChallengeHistoryClicked("snackbar")
                    }
                }
            )?.show()
        }
    }

    override fun showExplanationIfNeeded() {
        // Show the explanation if needed
        if (SharedPreferenceManagerImpl.consumeExplanationActivity())
            (activity as? BaseActivity)?.run {
                // The card is shown only when the host activity is a BaseActivity.
                showExplanationCard(phrase(R.string.explanation_progress_body), phrase(R.string.explanation_activity_title))
            }
    }

    override fun onCreateTournamentClicked() {
        // "normalButton" is the source recorded if the tap ends up on the tracker-connection
        // screen.
        startCreateTournament("normalButton")
    }

    /**
     * With a connected tracker the tap opens a tracker status screen: the newer WearableActivity
     * flow when AppConfig allows it, otherwise ConnectedTrackerInfoActivity with the raw tracker.
     */
    override fun onTrackerClicked(tracker: TrackerInfo?) {
        if (viewModel.isTrackerConnected()) {
            viewModel.trackLastSyncClicked()
            context?.let { context ->
                if (AppConfig.canShowNewTrackerConnectionView()) {
                    startActivityWithDirection(
                        WearableActivity.createIntent(
                            context, if (tracker?.dataSource?.id == GOOGLE_FIT_ID)
                                WearableActivity.EntryScreens.GOOGLE_FIT_TRACKER_STATUS
                            else WearableActivity.EntryScreens.WEARABLE_TRACKER_STATUS, dataSource = tracker?.dataSource
                        ),
                        Direction.LEFT
                    )
                } else {
                    startActivityWithDirection(
                        ConnectedTrackerInfoActivity.newIntent(
                            context,
                            tracker
                        ), Direction.LEFT
                    )
                }
            }
        } else {
            // Without a tracker the connection screen opens with no entry screen, and the source
            // "lastSyncButton" is recorded.
            openConnectTracker()
            viewModel.trackConnectTrackerClicked("lastSyncButton")
        }
    }

    /**
     * Opens GroupChallengeInfoActivity without a request code, so nothing comes back to
     * onActivityResult from it.
     */
    override fun onGroupChallengeClicked(availableChallenge: GroupChallenge) {
        viewModel.trackChallengeClicked(availableChallenge)
        context?.let { context ->
            startActivityWithDirection(
                GroupChallengeInfoActivity.createIntent(context, availableChallenge.id),
                Direction.LEFT
            )
        }
    }

    override fun onGroupChallengeClick(groupChallenge: GroupChallenge) {
        // Only company and tournament challenges are tracked, each by its own event; any other
        // group type skips tracking but still opens the detail screen.
        when (groupChallenge.groupType) {
            GroupType.COMPANY -> viewModel.trackChallengeClicked(groupChallenge)
            GroupType.TOURNAMENT -> viewModel.trackTournamentClicked(
                groupChallenge.id.toString(),
                groupChallenge.title
            )
            else -> Unit
        }
        // Request code 101 ties this screen's result to the snackbar in onActivityResult.
        context?.let { context ->
            startActivityWithDirection(
                BaseChallengeDetailActivity.createIntent(
                    context,
                    groupChallenge.id,
                    groupChallenge.groupType
                ),
                Direction.LEFT,
                101
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the refresh listener keeps the layout from holding a reference to this fragment
        // after its view is gone.
        requireView().findViewById<SwipeRefreshLayout>(de.rennetra.dalnevia.R.id.yf)?.setOnRefreshListener(null)
        requireView().findViewById<ViewGroup>(de.rennetra.dalnevia.R.id.yf)?.removeAllViews()
    }

    /**
     * Both handled items return true; unknown ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_add -> {
            startCreateTournament("plusButton")
            true
        }
        R.id.action_history -> {
            activity?.let {
                (it as? BaseActivity)?.startActivityWithDirection(
                    ChallengeHistoryActivity.createIntent(it),
                    Direction.BOTTOM
                )
                // History is tracked with source "historyButton", but only when an activity is
                // attached, like the navigation itself.
                viewModel.trackChallengeHistoryClicked("historyButton")
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun onRefresh() {
        activity?.let {
            // A sync is requested only when the last tracker info names a DALNEVIA connector.
            // Before any tracker info has arrived, the refresh just reloads challenges.
            selectedDataSource?.let { source ->
                if (source.connector == Connector.DALNEVIA)
                    viewModel.syncGoogleFit(it)
            }
        }
        // The reload runs even when no activity is attached and no sync was requested.
        viewModel.refreshChallenges()
    }

    private fun showAvailableChallenges(data: AvailableChallengeData?) {
        // Null data is ignored; otherwise the data reaches the adapter only if it is a
        // ChallengeFragmentAdapter, and the list is shown again.
        data?.run {
            requireView().findViewById<PagingRecyclerView>(de.rennetra.dalnevia.R.id.e5)?.adapter?.let {
                if (it is ChallengeFragmentAdapter) it.setAvailableChallenge(data)
            }
            showChallengeList()
        }
    }

    private fun showTracker(tracker: TrackerInfo?) {
        tracker?.run {
            // Stored before the adapter update so the next onRefresh decides the sync on this
            // tracker's connector.
            selectedDataSource = dataSource

            requireView().findViewById<PagingRecyclerView>(de.rennetra.dalnevia.R.id.e5)?.adapter?.let {
                if (it is ChallengeFragmentAdapter) it.setTrackerInfo(tracker)
            }
            showChallengeList()
        }
    }

    private fun showGroupChallenges(challengeData: GroupChallengeData?) {
        // The refresh spinner stops only for non-null data, yet the adapter below receives the
        // value even when it is null.
        challengeData?.let {
            requireView().findViewById<SwipeRefreshLayout>(de.rennetra.dalnevia.R.id.yf)?.isRefreshing = false
        }

        requireView().findViewById<PagingRecyclerView>(de.rennetra.dalnevia.R.id.e5)?.adapter?.let {
            if (it is ChallengeFragmentAdapter) it.updateGroupChallenges(challengeData)
        }
    }

    /**
     * A null value clears the error state by showing the list again and hiding the no-data view.
     */
    private fun showError(throwable: HThrowable?) {
        if (throwable != null) {
            requireView().findViewById<SwipeRefreshLayout>(de.rennetra.dalnevia.R.id.yf)?.run {
                isRefreshing = false
            }
            requireView().findViewById<ViewGroup>(de.rennetra.dalnevia.R.id.e5)?.run {
                visibility = View.GONE
            }
            requireView().findViewById<NoDataView>(de.rennetra.dalnevia.R.id.Zb)?.apply {
                visibility = View.VISIBLE
                // The no-data view shows a no-connection state when the host reports no network,
                // and a server-error state otherwise.
                if ((!(activity as DashboardActivity).isNetworkAvailable()))
                    setNoConnectionView()
                else
                    setServerErrorView()
                // Retry reuses onRefresh, so it may sync as well as reload the challenges.
                tryListener = object : NoDataView.NoDataListener {
                    override fun onTry() {
                        onRefresh()
                    }
                }
            }
        } else {
            requireView().findViewById<ViewGroup>(de.rennetra.dalnevia.R.id.e5)?.visibility = View.VISIBLE
            requireView().findViewById<NoDataView>(de.rennetra.dalnevia.R.id.Zb)?.visibility = View.GONE
        }
    }

    /**
     * Every successful list update calls this, undoing the error layout set by showError.
     */
    private fun showChallengeList() {
        requireView().findViewById<ViewGroup>(de.rennetra.dalnevia.R.id.e5)?.visibility = View.VISIBLE
        requireView().findViewById<NoDataView>(de.rennetra.dalnevia.R.id.Zb)?.visibility = View.GONE
    }

    /**
     * type is "normalButton" or "plusButton" and is passed both into the creation intent and,
     * without a tracker, as the tracking source.
     */
    private fun startCreateTournament(type: String) {
        context?.let {
            if (viewModel.isTrackerConnected()) {
                viewModel.trackCreateTournamentClicked()
                startActivityWithDirection(CreateTournamentActivity.createIntent(it, type), Direction.LEFT)
            } else {
                // Entry screen CREATE_TOURNAMENT lets the connection flow know it was reached from
                // tournament creation.
                openConnectTracker(entryScreen = WearableActivity.EntryScreens.CREATE_TOURNAMENT)
                viewModel.trackConnectTrackerClicked(type)
            }
        }
    }

    /**
     * Both parameters default to null, and no call in this class passes personalChallengeInfo.
     */
    private fun openConnectTracker(entryScreen: WearableActivity.EntryScreens? = null, personalChallengeInfo: PersonalChallengeInfo? = null) {
        context?.let { context ->
            startActivityWithDirection(
                ConnectTrackerActivity.createIntent(context, entryScreen, personalChallengeInfo),
                Direction.LEFT
            )
        }
    }
}
