/*
 * Shows a group's leaderboard under a parallax header that summarises one selected member, loading
 * the rows page by page. onCreate reads the group id, the selected user and the leaderboard type
 * from the extras written by createIntent. It hands them to GroupDetailsViewModel before
 * subscribing to its leaderboard state and requesting the first page. Later pages are requested
 * from onReachedEnd, and handleLeaderboardState decides from the page number whether the adapter's
 * rows are replaced or extended.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.model.LeaderboardType
import de.rennetra.dalnevia.challenge.model.LeaderboardUserData
import de.rennetra.dalnevia.challenge.ui.adapters.LeaderboardAdapter
import de.rennetra.dalnevia.challenge.viewmodel.GroupDetailsViewModel
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import de.rennetra.dalnevia.views.PagingRecyclerView
import java.util.Locale
import org.koin.android.viewmodel.ext.android.viewModel

class GroupDetailsActivity :
        ParalaxActivity(),
        PagingRecyclerView.PagingListener {


    private val viewModel by viewModel<GroupDetailsViewModel>()

    /**
     * Getters rather than stored fields, so each access runs a fresh findViewById and both views
     * are typed as nullable at the call sites.
     */
    private val recyclerView get() = findViewById<PagingRecyclerView>(R.id.Aa)

    private val progress get() = findViewById<ProgressBar>(R.id.Qd)

    override fun getLayoutResId(): Int {
        return ch.css.active365.R.layout.challenge_group_details_activity
    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById(R.id.yf)
    }

    /**
     * The list can report its end more than once, so a page is requested only while the view model
     * says more exist and the last row is really visible. The list's page size is raised before
     * ten more rows are fetched.
     */
    override fun onReachedEnd() {
        if(viewModel.hasMorePages() && CommonUtils.isLastItemVisible(recyclerView)){
            recyclerView.increasePageSize()
            viewModel.fetchLeaderboard(10, firstPage = false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.Ii))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        configureHeaderBehavior()

        val adapter = LeaderboardAdapter(
                this,
                false,
                false,
                true
        )

        adapter.updateHeader(
            getPhrase(this, ch.css.active365.R.string.team_members),
            getPhrase(this, ch.css.active365.R.string.total_generic),
            getPhrase(this, ch.css.active365.R.string.today_generic)
        )

    recyclerView?.adapter = adapter
    recyclerView?.pagingListener = this

    // A missing bundle or missing key both fall back to -1.
    viewModel.groupId = intent?.extras?.getInt(ARG_CHALLENGE_ID, -1) ?: -1
    viewModel.selectedUser = (
        intent?.extras?.getParcelable(
            ARG_MY_DATA
        )
    )
    // Upper-casing with Locale.ROOT matches enum constant names whatever the device language is.
    // An unknown or absent name passes null instead of crashing. createIntent stores type.name, so
    // a value it wrote is read back as the same constant.
    viewModel.onLeaderboardTypeSelected(intent?.extras?.getString(ARG_TYPE)?.let {
      try {
        LeaderboardType.valueOf(it.uppercase(Locale.ROOT))
      } catch (e: Throwable) {
        null
      }
    })

    // The observer is bound to this activity's lifecycle, so updates stop when it is destroyed.
    viewModel. leaderboardState.observe(this, {
      handleLeaderboardState(it)
    })

    viewModel.fetchLeaderboard(10, firstPage = true)

    bindUserData()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
    android.R.id.home -> {
      onBackPressed()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  private fun handleLeaderboardState(leaderboardState: ScreenState<Leaderboard>) {
        if (leaderboardState == ScreenState.Loading) {
            progress?.visibility = View.VISIBLE
      } else if (leaderboardState is ScreenState.Success<Leaderboard>) {
            progress?.visibility = View.GONE

            // A page number above 1 is a continuation, so its rows are appended. Any other page
            // starts over: paging is reset, the list scrolls to the top and all rows are replaced
            // along with totalElements.
            if (leaderboardState.data.page.number > 1) {
                (recyclerView?.adapter as? LeaderboardAdapter)?.appendItems(leaderboardState.data.leaderboard)
            } else {
                recyclerView?.resetPageSize()
                recyclerView?.scrollToPosition(0)
                (recyclerView?.adapter as? LeaderboardAdapter)?.replaceItems(
                    leaderboardState.data.leaderboard,
                    leaderboardState.data.page.totalElements
                )
            }
      } else if (leaderboardState is ScreenState.Error) {
            // On error the spinner is hidden and the message appears in the container from
            // createSnackbarContainer.
            progress?.visibility = View.GONE
            showSnackBar(getPhrase(this, ch.css.active365.R.string.something_went_wrong
            ))
        }
    }

    private fun bindUserData() {
        // With no selected user the image URL and name fall back to empty strings. The score text
        // is set to null when totalData is absent. toInt drops any fractional part.
        findViewById<ImageView>(R.id.A8).loadImage(
                context = this,
                url = viewModel.selectedUser?.image ?: "",
                transformation = RoundedEdgesTransformation(
                        RoundedEdges(
                                true,
                                findViewById<ImageView>(R.id.A8).context.getResources().getDimension(ch.css.active365.R.dimen.card_radius_normal)
                        )
                )
        )
        (findViewById(R.id.B8) as TextView).setText(viewModel.selectedUser?.name ?: "")
        (findViewById(R.id.C8) as TextView).setText(viewModel.selectedUser?.totalData?.toInt()?.toString())
      (findViewById(R.id.d0) as? TextView)?.text = viewModel.selectedUser?.activityLabels?.headerTitle?.total ?: ""
    }

    private fun configureHeaderBehavior() {
        // The cast assumes the frame's parent is a CoordinatorLayout. ScrollingViewBehavior places
        // the frame below the AppBarLayout and lets it scroll with it. requestLayout makes the new
        // behavior take effect.
        val layoutParams: CoordinatorLayout.LayoutParams = findViewById<FrameLayout>(R.id.D8).getLayoutParams() as CoordinatorLayout.LayoutParams
        layoutParams.setBehavior(AppBarLayout.ScrollingViewBehavior())
        findViewById<FrameLayout>(R.id.D8).requestLayout()
    }

    companion object {
        private const val ARG_MY_DATA = "ARG_MY_DATA"
        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_CHALLENGE_ID = "ARG_CHALLENGE_ID"

        /**
         * Builds the only intent shown that fills the three extras onCreate reads. The type
         * travels as its constant name.
         */
        fun createIntent(context: Context, myData: LeaderboardUserData, type: LeaderboardType, challengeId: Int): Intent {
            val intent = Intent(context, GroupDetailsActivity::class.java)
            intent.putExtra(ARG_MY_DATA, myData)
            intent.putExtra(ARG_TYPE, type.name)
            intent.putExtra(ARG_CHALLENGE_ID, challengeId)
            return intent
        }
    }

}
