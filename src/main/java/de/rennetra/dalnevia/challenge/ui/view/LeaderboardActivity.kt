/*
 * Shows a paged leaderboard for one challenge. onCreate copies the launch extras into the shared
 * LeaderboardViewModel, builds the adapter from them and starts observing the view model's
 * screenState. It then asks for the first page of 10. Each emitted state toggles the progress
 * views and the list. Success data is inserted, replaces the list or is appended, depending on its
 * isReversed flag and the view model's loadCount. The list calls onReachedTop to load more, and
 * swipe-to-refresh loads with isPrevious set.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.model.LeaderboardType
import de.rennetra.dalnevia.challenge.model.LeaderboardUserData
import de.rennetra.dalnevia.challenge.model.ListHeaderTitle
import de.rennetra.dalnevia.challenge.ui.adapters.LeaderboardAdapter
import de.rennetra.dalnevia.challenge.viewmodel.LeaderboardViewModel
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.LoadMoreAtTop
import kotlinx.android.synthetic.main.challenge_leaderboard_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements TopPagingListener so that the recycler view, which gets this activity as its listener
 * in setupAdapter, can ask for more rows.
 */
internal class LeaderboardActivity : BaseActivity(), LoadMoreAtTop.TopPagingListener {
    /**
     * Koin supplies this view model lazily. It holds the arguments and paging state that several
     * methods below read, such as userPosition, loadCount and headerTitle.
     */
    private val viewModel by viewModel<LeaderboardViewModel>()
    private lateinit var adapter: LeaderboardAdapter

    /**
     * Missing numbers default to wins 1 and challengeId -1, missing strings default to "", and
     * pendingUpdate defaults to false. The group type extra is required: the non-null cast throws
     * if it is absent. headerTitle may stay null.
     */
    private fun readArguments() {
        intent?.let { intent ->
            viewModel.run {
                wins = intent.extras?.getInt(ARG_WIN, 1) ?: 1
                challengeId = intent.extras?.getInt(ARG_ID, -1) ?: -1
                groupType = intent.getSerializableExtra(ARG_GROUP_TYPE) as GroupType
                activityType = intent.extras?.getString(ARG_ACTIVITY_TYPE, "") ?: ""
                challengeType = intent.extras?.getString(ARG_CHALLENGE_TYPE, "") ?: ""
                pendingUpdate = intent.extras?.getBoolean(ARG_PENDING_UPDATE, false) ?: false
                headerTitle = intent.extras?.getParcelable(LEADER_BOARD_TITLES)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.challenge_leaderboard_activity
    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        // Must run before setupAdapter and loadPage, because both read pendingUpdate and
        // headerTitle from the view model.
        readArguments()
        setGenericTitle()
        setupAdapter()
        observeState()
        loadPage(fromStart = true, fromPullToRefresh = false)
        leaderboardRefresh?.let {
            // Places the swipe spinner's end target at 0 px without scaling, and starts with it
            // stopped.
            it.setProgressViewEndTarget(false, 0)
            it.isRefreshing = false
            it.setOnRefreshListener {
                refreshLeaderboard()
            }
        }
    }

    private fun setupAdapter() {
        // When no header titles were passed, showTodayTitle falls back to false.
        adapter =
            LeaderboardAdapter(this, viewModel.pendingUpdate, viewModel.headerTitle?.showTodayTitle ?: false, true)
        leaderboardRecyclerView?.adapter = adapter
        leaderboardRecyclerView.listener = this@LeaderboardActivity
    }

    /**
     * The page size is fixed at 10; currentPage() assumes the same page size.
     */
    private fun loadPage(fromStart: Boolean, fromPullToRefresh: Boolean) {
        viewModel.loadLeaderboard(
            size = 10,
            isRefresh = fromStart,
            isPrevious = fromPullToRefresh
        )
    }

    private fun observeState() {
        viewModel.screenState.observe(this) {
            it.handleScreenState()
        }
    }

    /**
     * NoDataOnUpdate and any unlisted state only hide the progress views. They leave the list's
     * visibility as it was.
     */
    private fun ScreenState<Leaderboard>.handleScreenState() {
        when (this) {
            is ScreenState.Loading -> showLoading()
            is ScreenState.Success -> {
                showContent()
                showLeaderboard(data)
            }
            is ScreenState.NoDataOnUpdate -> {
                hideProgress()
            }
            is ScreenState.Error -> showError()
            else -> {
                hideProgress()
            }
        }
    }

    private fun showLeaderboard(leaderboard: Leaderboard) {
        updateHeaderTitles(leaderboard.userData)
        // Reversed results go into the adapter through insertItems and stop the refresh spinner.
        // This branch does not call refreshTotalCount.
        if (leaderboard.isReversed) {
            adapter.insertItems(leaderboard.leaderboard, leaderboardRecyclerView)
            leaderboardRefresh?.isRefreshing = false
        } else {
            when {
                // On the first load the list is replaced with the total count. With userPosition
                // 25, currentPage() is 4, which is over 2, so one more page is requested right
                // away.
                viewModel.loadCount <= 1 -> {
                    adapter.replaceItems(leaderboard.leaderboard, leaderboard.page.totalElements)
                    if (currentPage() > 2)
                        loadPage(fromStart = false, fromPullToRefresh = false)
                    scrollToCurrentPage()
                }
                else -> {
                    (leaderboardRecyclerView?.adapter as? LeaderboardAdapter)?.appendItems(leaderboard.leaderboard)
                    // Scrolls to the first appended row. For example, 10 new rows that bring
                    // itemCount to 30 scroll to position 20.
                    leaderboardRecyclerView.smoothScrollToPosition(adapter.itemCount - leaderboard.leaderboard.size)
                }
            }
            adapter.refreshTotalCount()
        }
    }

    /**
     * The today label is written only when showTodayTitle is true, while the total label is always
     * written. Missing titles produce empty text.
     */
    private fun updateHeaderTitles(data: LeaderboardUserData?) {
        when {
            viewModel.headerTitle?.showTodayTitle == true -> {
                todayTxt.text = viewModel.headerTitle?.today.orEmpty()
                totalTxt?.text = viewModel.headerTitle?.total.orEmpty()
            }
            else -> {
                totalTxt?.text = viewModel.headerTitle?.total.orEmpty()
            }
        }
    }

    /**
     * Gives the remainder of the zero-based position within a 10-row page. userPosition 1 gives 0,
     * 13 gives 2, and 10 gives 9.
     */
    private fun currentPage(): Int = (viewModel.userPosition - 1) % 10

    private fun setGenericTitle() {
        typeTxt.let { it.text = it.phrase(R.string.leaderboard_generic) }
    }

    /**
     * Keeps the list visible with whatever rows it already holds, then reports the failure in a
     * snackbar.
     */
    private fun showError() {
        leaderboardProgress?.isVisible = false
        leaderboardMoreProgress?.isVisible = false
        leaderboardRecyclerView?.isVisible = true
        showSnackBar(getPhraseString(R.string.something_went_wrong))
    }

    /**
     * Uses the smaller "more" spinner and hides the list until a later state shows it again.
     */
    private fun showLoading() {
        leaderboardMoreProgress?.isVisible = true
        leaderboardRecyclerView?.isVisible = false
    }

    private fun hideProgress() {
        leaderboardProgress?.isVisible = false
        leaderboardMoreProgress?.isVisible = false
    }

    private fun showContent() {
        leaderboardMoreProgress?.isVisible = false
        leaderboardRecyclerView?.isVisible = true
        leaderboardProgress?.isVisible = false
        leaderboardMoreProgress?.isVisible = false
    }

    private fun scrollToCurrentPage() {
        // The same value is used as both the adapter position and the pixel offset. For
        // currentPage() 4, this scrolls to row 2, placed 2 px from the top.
        val position = currentPage() - 2
        val layoutManager = leaderboardRecyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, position)
    }

    private fun refreshLeaderboard() {
        // Stops the swipe spinner and shows the main progress view instead, then loads with
        // isRefresh false and isPrevious true.
        leaderboardRefresh?.isRefreshing = false
        leaderboardProgress?.isVisible = true
        loadPage(fromStart = false, fromPullToRefresh = true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is hidden in onCreate, but the home button stays enabled, and a tap on it
        // acts as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onReachedTop() {
        // Loads only when viewModel.hasNextPage() and CommonUtils.isLastItemVisible both return
        // true. The list's page size is increased before the request.
        if (viewModel.hasNextPage() && CommonUtils.isLastItemVisible(leaderboardRecyclerView)) {
            leaderboardRecyclerView.increasePageSize()
            loadPage(fromStart = false, fromPullToRefresh = false)
        }
    }

    companion object {
        private const val ARG_ID = "ARG_ID"
        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_WIN = "ARG_WIN"
        private const val ARG_PENDING_UPDATE = "ARG_PENDING_UPDATE"
        private const val ARG_GROUP_TYPE = "ARG_GROUP_TYPE"
        private const val ARG_ACTIVITY_TYPE = "ARG_ACTIVITY_TYPE"
        private const val ARG_CHALLENGE_TYPE = "ARG_CHALLENGE_TYPE"
        const val LEADER_BOARD_TITLES = "LEADER_BOARD_TITLES"

        /**
         * Builds the launch intent whose extras readArguments reads back. The group type goes in
         * as a Serializable and the header titles as a Parcelable, matching how they are read. The
         * leaderboard type is stored by its enum name.
         */
        fun createIntent(
            context: Context,
            challengeId: Int,
            type: LeaderboardType,
            isPendingUpdate: Boolean,
            groupType: GroupType,
            wins: Int,
            activityType: String,
            challengeType: String,
            headerTitle: ListHeaderTitle?
        ): Intent =
            Intent(context, LeaderboardActivity::class.java).apply {
                putExtra(ARG_ID, challengeId)
                putExtra(ARG_TYPE, type.name)
                putExtra(ARG_PENDING_UPDATE, isPendingUpdate)
                putExtra(ARG_WIN, wins)
                putExtra(ARG_GROUP_TYPE, groupType)
                putExtra(ARG_ACTIVITY_TYPE, activityType)
                putExtra(ARG_CHALLENGE_TYPE, challengeType)
                putExtra(LEADER_BOARD_TITLES, headerTitle)
            }
    }
}
