/*
 * Shows one team of a challenge, with its details, a paged member leaderboard and a join button.
 * onViewCreated takes the team id from the shared view model or the arguments and configures three
 * view models. It then observes four LiveData streams and starts loading the challenge and the
 * team details. A successful challenge load triggers the first leaderboard page, and onReachedEnd
 * requests later pages. Each leaderboard result fills the list, the header and the join button's
 * visibility, and a successful join finishes the host activity after opening the challenge detail
 * screen.
 */
package de.rennetra.dalnevia.challenge.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.model.LeaderboardUserData
import de.rennetra.dalnevia.challenge.model.SelfServiceTeamDetailsUI
import de.rennetra.dalnevia.challenge.ui.adapters.LeaderboardAdapter
import de.rennetra.dalnevia.challenge.ui.view.BaseChallengeDetailActivity
import de.rennetra.dalnevia.challenge.viewmodel.CompanyChallengeDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.GroupDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceTeamDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceViewModel
import de.rennetra.dalnevia.databinding.TeamDetailsFragmentBinding
import de.rennetra.dalnevia.utils.BasicScreenState
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import de.rennetra.dalnevia.views.PagingRecyclerView
import kotlinx.android.synthetic.main.team_details_fragment.*
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase

/**
 * Implementing PagingListener lets score_recycler_view call onReachedEnd when the user scrolls to
 * the end of the list.
 */
class TeamDetailsFragment : DataBindingBaseFragment<TeamDetailsFragmentBinding>(),
        PagingRecyclerView.PagingListener {

    /**
     * Shared with the host activity through Koin's sharedViewModel, so teamId, challengeId,
     * activityType and join tracking come from it; the other three view models belong to this
     * fragment.
     */
    val selfServiceViewModel: SelfServiceViewModel by sharedViewModel()
    val selfServiceTeamDetailsViewModel: SelfServiceTeamDetailsViewModel by viewModel()
    private val companyChallengeDetailsViewModel: CompanyChallengeDetailsViewModel by viewModel()
    private val groupDetailsViewModel: GroupDetailsViewModel by viewModel()

    override val layout: Int get() = R.layout.team_details_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared view model's teamId wins; otherwise the "teamID" argument is parsed, where a
        // non-numeric string throws NumberFormatException and a missing one leaves teamId null.
        val teamId = selfServiceViewModel.teamId ?: arguments?.getString("teamID")?.toInt()

        selfServiceTeamDetailsViewModel.teamId = teamId
        selfServiceTeamDetailsViewModel.challengeId = selfServiceViewModel.challengeId

        companyChallengeDetailsViewModel.groupType = GroupType.COMPANY
        // Unlike the team details view model, which may receive null, this one gets 0 when no
        // challenge id is known.
        companyChallengeDetailsViewModel.challengeId = selfServiceViewModel.challengeId ?: 0
        companyChallengeDetailsViewModel.teamId = teamId
        // Matches the page size of 10 passed to each fetchLeaderboard call below.
        companyChallengeDetailsViewModel.pageSize = 10

        selfServiceTeamDetailsViewModel.activityType = selfServiceViewModel.activityType
        // The adapter is only created while attached to an activity; without it, the `as?
        // LeaderboardAdapter` casts in handleLeaderboardState yield null and results are dropped.
        this.activity?.also {
            score_recycler_view?.adapter = LeaderboardAdapter(
                    it,
                    false,
                    true,
                    false
            )
        }
        score_recycler_view?.pagingListener = this

        // Bound to viewLifecycleOwner, so these observers stop when the fragment's view is
        // destroyed.
        companyChallengeDetailsViewModel.challengeLiveData.observe(viewLifecycleOwner, { challengeState -> handleGroupChallengeState(challengeState) })
        groupDetailsViewModel.leaderboardState.observe(viewLifecycleOwner, { leaderboardState -> handleLeaderboardState(leaderboardState) })
        selfServiceTeamDetailsViewModel.joinState.observe(viewLifecycleOwner, { joinTeamState -> handleLoadingState(joinTeamState) })
        selfServiceTeamDetailsViewModel.teamDetailsState.observe(viewLifecycleOwner, { teamDetailsState -> handleTeamDetailsState(teamDetailsState) })

        // The leaderboard is not requested here; it follows from the challenge result in
        // handleGroupChallengeState, while the team details load independently.
        companyChallengeDetailsViewModel.loadChallenge()
        selfServiceTeamDetailsViewModel.getTeamDetails()

        join_button?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //prevent double call
                if (join_button.isClickable) {
                    // Disabling clicks at once and re-enabling them in a runnable posted for 300
                    // ms drops repeated taps inside that window; a tap after it calls joinTeam
                    // again.
                    join_button.isClickable = false
                    selfServiceViewModel.trackJoinTeamClick()
                    selfServiceTeamDetailsViewModel.joinTeam()
                    join_button.postDelayed(Runnable { join_button.isClickable = true }, 300)
                }
            }
        })
        // Stays hidden until a leaderboard result lets updateJoinButton decide.
        join_button.visibility = View.GONE
    }

    override fun setupViews() {
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindHeaderTitles(data: LeaderboardUserData?) {
        val headerTitle = data?.activityLabels?.headerTitle   // ListHeaderTitle
        // The today title is set only when showTodayTitle is exactly true, so a null header leaves
        // the old text, while a missing total becomes an empty string.
        if (headerTitle?.showTodayTitle == true) {
            list_header_title?.text = headerTitle.today ?: ""
        }
        total_participant?.text = total_participant.phrase(R.string.team_members)

        total_participant_value?.text = headerTitle?.total ?: ""
    }

    private fun updateJoinButton(leaderboard: Leaderboard) {
        // Visible only if the user is neither in the team nor its host and the challenge has not
        // ENDED; a null groupChallenge counts as not ended.
        join_button.visibility = if (!leaderboard.userInTeam && !leaderboard.teamHost && companyChallengeDetailsViewModel.groupChallenge?.state != ChallengeState.ENDED)
            View.VISIBLE
        else
            View.GONE
    }

    private fun hidePageProgress() {
        // Invisible, not gone, so the progress bar keeps its space in the layout.
        binding.progressBar.visibility = View.INVISIBLE
    }

    private fun showPageProgress() {
        // The loading indicator while the next page is fetched.
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Unlike hidePageProgress, this hides the bar with GONE, so it gives up its layout space.
     */
    private fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    private fun handleGroupChallengeState(state: ScreenState<GroupChallenge>) {
        when (state) {
            is ScreenState.Loading -> showProgress()
            is ScreenState.Success -> {
                // Stored so that updateJoinButton and onReachedEnd can read the loaded challenge
                // later.
                companyChallengeDetailsViewModel.groupChallenge = state.data
                showProgress()
                // The view model's teamId is passed as userId and its challengeId as groupId.
                groupDetailsViewModel.fetchLeaderboard(
                        10,
                        firstPage = true,
                        challenge = companyChallengeDetailsViewModel.groupChallenge,
                        userId = companyChallengeDetailsViewModel.teamId,
                        groupId = companyChallengeDetailsViewModel.challengeId
                )
                // Runs as soon as fetchLeaderboard returns; handleLeaderboardState hides the bar
                // again on success or error.
                hideProgress()
            }
            is ScreenState.Error -> hideProgress()
            else -> {}
        }
    }

    private fun handleLeaderboardState(state: ScreenState<Leaderboard>) {
        when (state) {
            is ScreenState.Success -> {
                progressBar?.visibility = View.GONE

                // The layout manager is attached once, on the first successful result.
                if (score_recycler_view?.layoutManager == null) score_recycler_view?.layoutManager = LinearLayoutManager(activity)
                // Pages numbered above 1 append to the list; page 1 or lower resets the paging
                // size, scrolls to the top and replaces all rows, passing totalElements as the
                // total. For example, page 2 adds its rows below the 10 from page 1.
                if (state.data.page.number > 1) {
                    (score_recycler_view?.adapter as? LeaderboardAdapter)?.appendItems(state.data.leaderboard)
                } else {
                    score_recycler_view?.resetPageSize()
                    score_recycler_view?.scrollToPosition(0)
                    (score_recycler_view?.adapter as? LeaderboardAdapter)?.replaceItems(state.data.leaderboard, totalCount = state.data.page.totalElements)
                }

                bindHeaderTitles(state.data.userData)
                updateJoinButton(state.data)
                // Every successful page, first or later, clears the paging indicator.
                hidePageProgress()
            }

            is ScreenState.Error -> {
                hidePageProgress()
                progressBar?.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    /**
     * Loading shows the bar and any state other than Success hides it, but Success itself leaves
     * the bar as it is.
     */
    private fun handleTeamDetailsState(state: BasicScreenState<SelfServiceTeamDetailsUI>) {
        when (state) {
            is BasicScreenState.Loading -> showProgress()
            is BasicScreenState.Success -> {
                with(state.data) {
                    team_title?.text = title
                    team_description?.text = description
                    show_score_title?.text = scoreTitle

                    // The image is only loaded while attached to an activity; a null imageURL is
                    // passed as an empty string, and the corners are rounded with the
                    // card_radius_normal dimension.
                    this@TeamDetailsFragment.activity?.also { context ->
                        team_image?.loadImage(
                                context,
                                imageURL ?: "",
                                RoundedEdgesTransformation(RoundedEdges(
                                        true,
                                        team_image.context.resources.getDimension(R.dimen.card_radius_normal)))
                        )
                    }
                }
            }
            else -> hideProgress()
        }
    }

    private fun navigateToChallengeDetail() {
        activity?.let {
            // Opens the COMPANY challenge detail with a left-direction transition, using challenge
            // id 0 if none is known, then sets result code 100001 on the host activity and
            // finishes it.
            this@TeamDetailsFragment.startActivityWithDirection(BaseChallengeDetailActivity.createIntent(it, selfServiceViewModel.challengeId
                    ?: 0, GroupType.COMPANY, false), Direction.LEFT)
            this@TeamDetailsFragment.activity?.setResult(100001)
            this@TeamDetailsFragment.activity?.finish()
        }
    }

    private fun handleLoadingState(state: ScreenState<Boolean>) {
        when (state) {
            // Loading is matched by equality, not with `is` like the other branches.
            ScreenState.Loading -> progressBar?.visibility = View.VISIBLE
            is ScreenState.Success -> {
                progressBar?.visibility = View.GONE
                navigateToChallengeDetail()
            }
            is ScreenState.Error -> {
                progressBar?.visibility = View.GONE
                // Shows the string resource tied to the error's errorCode in a snackbar on root.
                showErrorSnackbar(root, state.errorCode.resource)
            }
            else -> {
                progressBar?.visibility = View.GONE
            }
        }
    }

    override fun onReachedEnd() {
        // A further page is requested only when the view model reports more pages and the last
        // item is visible. increasePageSize here is undone by resetPageSize when page 1 arrives.
        if (groupDetailsViewModel.hasMorePages() && CommonUtils.isLastItemVisible(score_recycler_view)) {
            score_recycler_view?.increasePageSize()
            showPageProgress()
            groupDetailsViewModel.fetchLeaderboard(
                    10,
                    firstPage = false,
                    challenge = companyChallengeDetailsViewModel.groupChallenge,
                    userId = companyChallengeDetailsViewModel.teamId,
                    groupId = companyChallengeDetailsViewModel.challengeId
            )
        }
    }
}
