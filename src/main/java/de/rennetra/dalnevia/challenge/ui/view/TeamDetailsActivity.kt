/*
 * Shows a team leaderboard screen: intent extras seed several view models, the challenge is loaded
 * first, and only a successful load starts the paged leaderboard fetch. The fetch's states drive a
 * progress bar, the list adapter and the header texts. The user passed in the intent fills a fixed
 * header above the list. A share section, shown only when the share flag is set, offers a link
 * that the team model builds from the challenge id, team id, title and start date. The share
 * button stays disabled until that link arrives as a non-null Uri, and scrolling to the end of the
 * list requests further pages of 10 entries.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.model.LeaderboardType
import de.rennetra.dalnevia.challenge.model.LeaderboardUserData
import de.rennetra.dalnevia.challenge.ui.adapters.LeaderboardAdapter
import de.rennetra.dalnevia.challenge.viewmodel.CompanyChallengeDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.GroupDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceTeamDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceViewModel
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getViewPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import de.rennetra.dalnevia.views.PagingRecyclerView

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Acts as its own paging listener, so the list calls onReachedEnd here when it is scrolled to its
 * end.
 */
class TeamDetailsActivity : ParalaxActivity(), PagingRecyclerView.PagingListener {

    /**
     * Holds the group id, the selected user, the share flag and the leaderboard paging state that
     * the callbacks below read.
     */
    private val groupDetailsModel: GroupDetailsViewModel by viewModel()

    /**
     * Loads the challenge; its stored groupChallenge is passed to every leaderboard fetch in this
     * class.
     */
    private val companyChallengeModel: CompanyChallengeDetailsViewModel by viewModel()

    /**
     * Builds and exposes the team's share link, which drives the share button's enabled state.
     */
    val selfServiceTeamModel: SelfServiceTeamDetailsViewModel by viewModel()

    /**
     * In this class it only receives the challenge id and the two tracking calls, on opening and
     * on share clicks.
     */
    val selfServiceModel: SelfServiceViewModel by viewModel()

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.joined_team_overview_activity

    override fun createSnackbarContainer(): ViewGroup = findViewById<CoordinatorLayout>(R.id.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupScrollingBehavior()

        // These labels go to the adapter once; updateHeaderTitle later writes the layout's own
        // header TextViews separately.
        val adapter = LeaderboardAdapter(this, false, true, true)
        adapter.updateHeader(
            getPhrase(ch.css.active365.R.string.team_members),
            getPhrase(ch.css.active365.R.string.total_generic),
            getPhrase(ch.css.active365.R.string.today_generic)
        )
        // Later code reaches the adapter again through this list, casting it back to
        // LeaderboardAdapter.
        findViewById<PagingRecyclerView>(R.id.leaderboard_list)?.adapter = adapter
        findViewById<PagingRecyclerView>(R.id.leaderboard_list)?.pagingListener = this

        // A missing intent or extra yields -1, which is still passed on as the group id.
        val challengeId = intent?.extras?.getInt("ARG_CHALLENGE_ID", -1) ?: -1
        groupDetailsModel.groupId = challengeId

        // Uses the id stored by groupId rather than the raw extra, so both models share
        // whatever value the group model holds.
        selfServiceModel.challengeId = groupDetailsModel.groupId
        selfServiceModel.trackSeeAllMembersClick()

        val user = intent?.extras?.getParcelable<LeaderboardUserData>("ARG_MY_DATA")
        groupDetailsModel.selectedUser = user

        val typeName = intent?.extras?.getString("ARG_TYPE")
        // The name is upper-cased before lookup, and a name absent from the enum makes valueOf
        // throw. runCatching turns that into null, so the model receives null instead of the
        // screen crashing.
        val leaderboardType = typeName?.let { runCatching { LeaderboardType.valueOf(it.uppercase()) }.getOrNull() }
        groupDetailsModel.onLeaderboardTypeSelected(leaderboardType)

        // A missing flag means false, which keeps the share section hidden.
        val canShare = intent?.extras?.getBoolean("CAN_SHARE", false) ?: false
        groupDetailsModel.appendingPages = canShare

        // Results land in onLeaderboardStateChanged; the first fetch is only started from
        // onChallengeStateChanged once the challenge loads.
        groupDetailsModel.leaderboardState.observe(this, ::onLeaderboardStateChanged)

        // Reads the same extra as challengeId above, with the same -1 default.
        val challengeIdForChallenge = intent?.extras?.getInt("ARG_CHALLENGE_ID", -1) ?: -1
        companyChallengeModel.challengeId = challengeIdForChallenge

        // Runs after selectedUser is set so the header shows the user passed in the intent; a missing
        // user leaves blank fields.
        bindUserHeader()
        // Must run after appendingPages is set, since visibility is read from appendingPages.
        updateDetailsVisibility()

        // A successful challenge load is what triggers the first leaderboard page.
        companyChallengeModel.challengeLiveData.observe(this, ::onChallengeStateChanged)
        companyChallengeModel.loadChallenge()

        selfServiceTeamModel.challengeId = groupDetailsModel.groupId

        observeShareUri()

        setListeners()

        // LiveData delivers to observers only once the activity is started, so this disabled state
        // holds until updateShareButton receives a value.
        findViewById<TextView>(R.id.share_button)?.isEnabled = false

        // A missing team id falls back to 0.
        val teamId = intent?.extras?.getInt("TEAM_ID", 0) ?: 0
        selfServiceTeamModel.teamId = teamId

        val challengeName = intent?.extras?.getString("challengeTitle", "") ?: ""
        val startDateString = intent?.extras?.getString("START_DATE", "") ?: ""

        // Must follow setting challengeId and teamId so the link is built for this team; empty
        // strings are used when title or start date are absent.
        selfServiceTeamModel.createLink(challengeName, startDateString)
    }

    /**
     * The home arrow enabled in onCreate behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupScrollingBehavior() {
        val contentLayoutParams =
            findViewById<FrameLayout>(R.id.content_container).layoutParams as CoordinatorLayout.LayoutParams
        // Makes the content lay out below the app bar and scroll with it; requestLayout applies
        // the new behavior.
        contentLayoutParams.setBehavior(AppBarLayout.ScrollingViewBehavior())
        findViewById<FrameLayout>(R.id.content_container).requestLayout()
    }

    private fun setListeners() {
        findViewById<TextView>(R.id.share_button)?.let { view ->
            view.setOnClickListener {
                // The first tap clears isClickable and later taps return early while it is false,
                // so taps within 300 ms are dropped.
                if (!view.isClickable) return@setOnClickListener
                view.isClickable = false

                selfServiceModel.trackTeamShareClick()

                shareTeam()

                // Re-enable clicks after a short delay to ignore repeated taps
                view.postDelayed({ view.isClickable = true }, 300)
            }
        }
    }

    private fun observeShareUri() {
        selfServiceTeamModel.shareLink.observe(this, ::updateShareButton)
    }

    /**
     * A null link disables the button, and any non-null link enables it.
     */
    private fun updateShareButton(uri: Uri?) {
        findViewById<TextView>(R.id.share_button)?.isEnabled = uri != null
    }

    private fun shareTeam() {
        val uri = selfServiceTeamModel.shareLink.value
        // Reads the current link at tap time; a null link becomes an empty string in the share
        // intent.
        startActivity(Intent.createChooser(CommonUtils.createShareIntent("", uri?.toString() ?: ""), ""))
    }

    /**
     * Reads labels from the most recently loaded leaderboard and is called after each successful
     * page.
     */
    private fun updateHeaderTitle() {
        val header = groupDetailsModel.leaderboard?.userData?.activityLabels?.headerTitle

        // header_today is written only when showTodayTitle is set; otherwise it keeps its previous
        // text.
        if (header != null && header.showTodayTitle) {
            findViewById<TextView>(R.id.header_today).text = header.today ?: ""
        }
        findViewById<TextView>(R.id.header_name).apply {
            text = getViewPhrase(ch.css.active365.R.string.team_members)
        }
        // A missing header clears the total label.
        findViewById<TextView>(R.id.header_total)?.text = header?.total ?: ""
    }

    private fun onLeaderboardStateChanged(screenState: ScreenState<Leaderboard>) {
        when (screenState) {
            ScreenState.Loading -> findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
            is ScreenState.Success -> {
                findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE

                // Pages numbered above 1 are appended. Any other page resets the list's page size,
                // scrolls to the top and replaces all items using totalElements. For example, page
                // 3 appends and page 1 replaces.
                if (screenState.data.page.number > 1) {
                    (findViewById<PagingRecyclerView>(R.id.leaderboard_list)?.adapter as? LeaderboardAdapter)
                        ?.appendItems(screenState.data.leaderboard)
                } else {
                    findViewById<PagingRecyclerView>(R.id.leaderboard_list)?.resetPageSize()
                    findViewById<PagingRecyclerView>(R.id.leaderboard_list)?.scrollToPosition(0)

                    (findViewById<PagingRecyclerView>(R.id.leaderboard_list)?.adapter as? LeaderboardAdapter)
                        ?.replaceItems(screenState.data.leaderboard, screenState.data.page.totalElements)
                }
                updateHeaderTitle()
            }
            is ScreenState.Error -> {
                findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                // The spinner is hidden and a generic message shown, while the list keeps its
                // current items.
                showSnackBar(getPhrase(ch.css.active365.R.string.something_went_wrong))
            }
            else -> {}
        }
    }

    /**
     * Only a successful load has an effect: it stores the challenge and requests the first
     * leaderboard page of 10. Loading and error states leave the screen unchanged, so no
     * leaderboard request follows a failed load.
     */
    private fun onChallengeStateChanged(screenState: ScreenState<GroupChallenge>) {
        when (screenState) {
            ScreenState.Loading -> Unit
            is ScreenState.Success -> {
                companyChallengeModel.groupChallenge = screenState.data
                groupDetailsModel.fetchLeaderboard(10, true, companyChallengeModel.groupChallenge)
            }
            is ScreenState.Error -> {
            }
            else -> {}
        }
    }

    /**
     * Fills the header from selectedUser; with no user every text is blank and the image is loaded
     * with an empty path.
     */
    private fun bindUserHeader() {
        val thumb = findViewById<ImageView>(R.id.user_image)
        thumb.loadImage(
            this,
            groupDetailsModel.selectedUser?.image ?: "",
            RoundedEdgesTransformation(
                RoundedEdges(true, thumb.context.resources.getDimension(ch.css.active365.R.dimen.card_radius_normal))
            )
        )
        findViewById<TextView>(R.id.user_name).text = groupDetailsModel.selectedUser?.name ?: ""
        findViewById<TextView>(R.id.user_description).text = groupDetailsModel.selectedUser?.description ?: ""
        // The description is made visible even when it is blank.
        findViewById<TextView>(R.id.user_description).visibility = View.VISIBLE
        // The total goes through toInt before display. A null user or total sets null text, which
        // a TextView shows as empty.
        findViewById<TextView>(R.id.user_total).text = groupDetailsModel.selectedUser?.totalData?.toInt()?.toString()
        findViewById<TextView?>(R.id.user_total_label)?.text =
            groupDetailsModel.selectedUser?.activityLabels?.headerTitle?.total ?: ""
    }

    /**
     * Fetches only while the model reports more pages and the last item is visible. The list's
     * page size grows before the fetch.
     */
    override fun onReachedEnd() {
        if (groupDetailsModel.hasMorePages()) {
            if (CommonUtils.isLastItemVisible(findViewById<PagingRecyclerView>(R.id.leaderboard_list))) {
                findViewById<PagingRecyclerView>(R.id.leaderboard_list).increasePageSize()
                // Passes false where the first load passes true; results with a page number above
                // 1 are appended by onLeaderboardStateChanged.
                groupDetailsModel.fetchLeaderboard(10, false, companyChallengeModel.groupChallenge)
            }
        }
    }

    /**
     * share_container follows appendingPages, which holds the CAN_SHARE extra.
     */
    private fun updateDetailsVisibility() {
        if (groupDetailsModel.appendingPages) {
            findViewById<LinearLayout>(R.id.share_container).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.share_container).visibility = View.GONE
        }
    }

    companion object {

        /**
         * Keys written here must match those read in onCreate, and the type is stored by name and
         * looked up again there. Null canShare, startDate or challengeTitle values fall back to
         * false or empty strings when read.
         */
        fun createIntent(
            context: Context,
            myData: LeaderboardUserData,
            type: LeaderboardType,
            challengeId: Int,
            canShare: Boolean?,
            startDate: String?,
            teamId: Int,
            challengeTitle: String?,
        ): Intent = Intent(context, TeamDetailsActivity::class.java).apply {
            putExtra("ARG_MY_DATA", myData)
            putExtra("ARG_TYPE", type.name)
            putExtra("ARG_CHALLENGE_ID", challengeId)
            putExtra("START_DATE", startDate)
            putExtra("TEAM_ID", teamId)
            putExtra("CAN_SHARE", canShare)
            putExtra("challengeTitle", challengeTitle)
        }
    }
}
