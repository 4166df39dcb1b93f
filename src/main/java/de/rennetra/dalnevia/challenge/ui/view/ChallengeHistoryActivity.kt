/*
 * Screen that shows past group challenges as a paged list, driven by ChallengeHistoryViewModel.
 * onCreate attaches the adapter and then observes three streams. Pages of challenges feed the
 * adapter, and the loading flag tells the adapter whether more items follow. The network state
 * chooses whether the shimmer, the list or the no-data view is visible. Tapping an item opens the
 * challenge detail screen, an empty history offers a shortcut to creating a tournament, and an
 * error offers a retry that asks the view model to load again.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.ui.adapters.ChallengeHistoryAdapter
import de.rennetra.dalnevia.challenge.ui.adapters.GroupChallengeListener
import de.rennetra.dalnevia.challenge.viewmodel.ChallengeHistoryViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.challenge_history_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class ChallengeHistoryActivity : BaseActivity(), GroupChallengeListener {
    private val viewModel: ChallengeHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is set before any observer is registered, because submitList and
        // updateAdapterLoading reach it by a safe cast and silently do nothing if it is missing.
        historyList.adapter = ChallengeHistoryAdapter(this)
        viewModel.pagedList.observe(this) { submitList(it) }
        viewModel.loading.observe(this) { updateAdapterLoading(it) }
        viewModel.networkState.observe(this) { renderState(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    /**
     * Close triggers the back action; the method returns false for every item, including close.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> onBackPressed()
        }

        return false
    }

    /**
     * Opens the detail screen for the tapped challenge, passing its id and group type, with a
     * left-direction transition.
     */
    override fun onGroupChallengeClick(groupChallenge: GroupChallenge) {
        startActivityWithDirection(
            BaseChallengeDetailActivity.createIntent(
                this,
                groupChallenge.id, groupChallenge.groupType
            ), Direction.LEFT
        )
    }

    private fun reloadHistory() {
        viewModel.loadHistory()
    }

    /**
     * A null flag is treated as false, so the adapter is then told there are no further items.
     */
    private fun updateAdapterLoading(hasMore: Boolean?) {
        (historyList?.adapter as? ChallengeHistoryAdapter)?.setHasMore(hasMore ?: false)
    }

    private fun submitList(list: PagedList<GroupChallenge>) {
        (historyList?.adapter as? ChallengeHistoryAdapter)?.submitList(list)
    }

    private fun renderState(state: ScreenState<Unit>) {
        // Each handled state sets the visibility of all three views, so only one area is shown at
        // a time. Any state other than the four listed leaves the screen unchanged.
        when (state) {
            // Initial loading, show shimmer and hide everything else.
            ScreenState.Loading -> {
                noData?.visibility = View.GONE
                historyList?.visibility = View.GONE
                shimmerFrameLayout?.visibility = View.VISIBLE
            }

            // No data, show empty screen and hide rest.
            ScreenState.NoData -> {
                noData?.visibility = View.VISIBLE
                historyList?.visibility = View.GONE
                shimmerFrameLayout?.visibility = View.GONE
                noData?.setNoDataView(
                    R.string.challenge_history_title,
                    null,
                    R.string.challenge_history_text,
                    R.drawable.empty_history,
                    R.string.create_challenge,
                    object : NoDataView.CTAListener {
                        override fun onCta() {
                            // finish() runs first so this empty history screen is closed rather
                            // than kept behind the creation screen; the literal "historyScreen" is
                            // passed to CreateTournamentActivity.createIntent.
                            finish()
                            startActivityWithDirection(
                                CreateTournamentActivity.createIntent(
                                    this@ChallengeHistoryActivity,
                                    "historyScreen"
                                ),
                                Direction.LEFT
                            )
                        }
                    })
            }

            // Data is loaded, show the list and hide everything else.
            is ScreenState.Success -> {
                noData?.visibility = View.GONE
                historyList?.visibility = View.VISIBLE
                shimmerFrameLayout?.visibility = View.GONE
            }

            // Error, show error view an hide everything else.
            is ScreenState.Error -> {
                noData?.visibility = View.VISIBLE
                historyList?.visibility = View.GONE
                shimmerFrameLayout?.visibility = View.GONE

                // The no-data view shows a server error when a network is reported available, and
                // a no-connection message otherwise.
                if (isNetworkAvailable()) {
                    noData?.setServerErrorView()
                } else {
                    noData?.setNoConnectionView()
                }

                // Retry only asks the view model to load again; any new network state it publishes
                // is rendered by the observer set in onCreate.
                noData?.tryListener = object : NoDataView.NoDataListener {
                    override fun onTry() {
                        reloadHistory()
                    }
                }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Creates a new intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ChallengeHistoryActivity::class.java)
        }
    }

    /**
     * Snackbars are attached to the layout's root view.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    override fun getLayoutResId(): Int {
        return R.layout.challenge_history_activity
    }
}
