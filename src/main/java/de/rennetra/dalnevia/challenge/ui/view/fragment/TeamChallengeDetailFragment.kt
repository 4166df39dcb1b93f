/*
 * Shows a team or group challenge's detail screen and fills two leaderboard cards from the
 * challenge state. The card with id Ad holds the caller's own leaderboard entry and is shown only
 * while the challenge is not started or running. The card with id m4 holds the same entry only
 * once results are revealed. The choice is made in updateChallengeState when content is ready, and
 * the bind methods then fill text, images and click targets. Views come from a per-view cache that
 * must be cleared whenever the view hierarchy is destroyed.
 */
package de.rennetra.dalnevia.challenge.ui.view.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import ch.css.active365.R
import de.rennetra.dalnevia.R as DalneviaR
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.CompetitiveChallengeData
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.model.LeaderboardType
import de.rennetra.dalnevia.challenge.ui.view.GroupDetailsActivity
import de.rennetra.dalnevia.challenge.ui.view.TeamDetailsActivity
import de.rennetra.dalnevia.challenge.viewmodel.CompanyChallengeDetailsViewModel
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import org.koin.android.viewmodel.ext.android.sharedViewModel

class TeamChallengeDetailFragment : BaseChallengeDetailFragment() {

    /**
     * Maps a layout id to the view found for it, so repeated binds skip findViewById; it is tied
     * to the current view hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Both fields are set only by newInstance and read during binding and click handling; neither
     * is ever reassigned here.
     */
    private var challenge: GroupChallenge? = null
    private var leaderboard: Leaderboard? = null

    override val layoutResId: Int = R.layout.team_challenge_detail_fragment

    /**
     * The state cards are bound first; only competitive challenges then set flagLiveData on the
     * view model to true.
     */
    override fun onContentReady() {
        updateChallengeState()
        if (challenge?.baseChallenge is CompetitiveChallengeData) {
            viewModel.flagLiveData.value = true
        }
    }

    private fun openGroupDetails() {
        // userData is forced non-null here, which holds because this handler is only attached by
        // bindLeaderboard, and that runs only when userData is non-null.
        leaderboard?.also {user ->
            (activity as? BaseActivity)?.let { activity ->
                activity.startActivityWithDirection(
                    GroupDetailsActivity.createIntent(
                        activity,
                        user.userData!!,
                        user.type,
                        viewModel.challengeId),
                    Direction.LEFT);
            }
        }
    }

    /**
     * The host flag is true only when selfServicedTeam and teamHost are both exactly true, so null
     * counts as false; a missing teamId is passed as 0.
     */
    private fun openTeamDetails() {
        leaderboard?.also {user ->
            val teamId = user.teamId
            // The start date is formatted as day plus short month for the team screen; with no
            // challenge the date passed is null.
            val dateText = CommonUtilsKotlin.formatDateString("dd MMM", challenge?.startDate)
            (activity as? BaseActivity)?.let { activity ->
                activity.startActivityWithDirection(
                    TeamDetailsActivity.createIntent(
                        activity,
                        user.userData!!,
                        user.type,
                        viewModel.challengeId,
                        user.selfServicedTeam == true && user.teamHost == true,
                        dateText,
                        teamId ?: 0,
                        challenge?.title),
                    Direction.LEFT);
            }
        }
    }

    /**
     * The state is read from the view model's groupChallenge, not from the challenge field, and a
     * null or unlisted state leaves both cards as they are.
     */
    private fun updateChallengeState() {
        when (viewModel.groupChallenge?.state) {
            ChallengeState.NOT_STARTED, ChallengeState.STARTED -> {
                findCachedView<CardView>(DalneviaR.id.m4)?.visibility = View.GONE
                leaderboard?.let {
                    // Only an explicit false hides the card, so a leaderboard with null userInTeam
                    // goes on to the userData check.
                    if (it.userInTeam == false && it.type == LeaderboardType.ALL_TEAMS) {
                        findCachedView<CardView>(DalneviaR.id.Ad)?.visibility = View.GONE
                        return
                    }
                }
                // This also hides the card when there is no leaderboard at all, because the safe
                // call yields null.
                if (leaderboard?.userData == null) {
                    findCachedView<CardView>(DalneviaR.id.Ad)?.visibility = View.GONE
                } else {
                    bindLeaderboard()
                }
            }
            // After the challenge ends, neither card is shown.
            ChallengeState.ENDED -> {
                findCachedView<CardView>(DalneviaR.id.Ad)?.visibility = View.GONE
                findCachedView<CardView>(DalneviaR.id.m4)?.visibility = View.GONE
            }
            ChallengeState.REVEALED -> {
                findCachedView<CardView>(DalneviaR.id.Ad)?.visibility = View.GONE
                // A leaderboard whose userInTeam is null, or no leaderboard at all, falls through to
                // the userData check below.
                if (leaderboard?.userInTeam == false && leaderboard?.type == LeaderboardType.ALL_TEAMS) {
                    findCachedView<CardView>(DalneviaR.id.m4)?.visibility = View.GONE
                } else if (leaderboard?.userData == null) {
                    findCachedView<CardView>(DalneviaR.id.m4)?.visibility = View.GONE
                } else {
                    findCachedView<CardView>(DalneviaR.id.m4)?.visibility = View.VISIBLE
                    bindUserCard()
                }
            }
            else -> {}
        }
    }

    private fun bindLeaderboard() {
        findCachedView<CardView>(DalneviaR.id.Ad)?.visibility = View.VISIBLE
        // For example, an ALL_USERS leaderboard gets elevation 0f, while ALL_TEAMS or any other
        // type gets the elevation dimension.
        findCachedView<CardView>(DalneviaR.id.Ad)?.cardElevation =
            if (leaderboard?.type == LeaderboardType.ALL_USERS) (0).toFloat() else resources.getDimension(
                R.dimen.elevation
            )

        // A self-serviced team always opens team details, even for ALL_USERS. Otherwise only types
        // other than ALL_USERS get a click that tracks and opens group details, so an ALL_USERS
        // entry that is not self-serviced has no click handler.
        if (leaderboard?.selfServicedTeam == true) {
            findCachedView<CardView>(DalneviaR.id.Ad)?.setOnReactClickListener {
                openTeamDetails()
            }
        } else if (leaderboard?.type != LeaderboardType.ALL_USERS) {
            findCachedView<CardView>(DalneviaR.id.Ad)?.setOnReactClickListener {
                viewModel.trackGroupChallengeDetail()
                openGroupDetails()
            }
        }

        // An empty or null name falls back to the generic user phrase, and a missing activity
        // total shows as empty text.
        leaderboard?.let { data ->
            findCachedView<TextView>(DalneviaR.id.vm)?.text = if (data.userData!!.name.isNullOrEmpty()) phrase(
                R.string.user_generic)
            else data.userData?.name

            findCachedView<TextView>(DalneviaR.id.wm)?.text = data.userData?.activityLabels?.activityTotal ?: ""
            // Rank and total are shown as, for example, "#3" and "/12" for rank 3 of 12 entries;
            // collective challenges hide both views instead.
            if (viewModel.isNotCollective()) {
                findCachedView<TextView>(DalneviaR.id.tm)?.text =
                    String.format("#%d", data.userData?.rank)
                findCachedView<TextView>(DalneviaR.id.jd)?.text =
                    String.format("/%d", data.page.totalElements)
            } else {
                // These views are forced non-null, so this branch requires both ids to exist in
                // the layout.
                findCachedView<TextView>(DalneviaR.id.tm)!!.visibility = View.GONE
                findCachedView<TextView>(DalneviaR.id.jd)!!.visibility = View.GONE
            }

            // The image is only loaded while the fragment is attached to an activity, and a null
            // image URL is passed as an empty string.
            activity?.let { act ->
                findCachedView<ImageView>(DalneviaR.id.sm)?.loadImage(
                    act, data.userData?.image ?: "", RoundedEdgesTransformation(
                        RoundedEdges(
                            true,
                            findCachedView<ImageView>(DalneviaR.id.sm)!!.context.resources.getDimension(
                                R.dimen.card_radius_normal
                            )
                        )
                    )
                )
            }
        }
    }

    private fun bindUserCard() {
        // Unlike bindLeaderboard, this card has no self-serviced branch, and its click uses the
        // fragment's own startActivityWithDirection.
        if (leaderboard != null) {
            findCachedView<CardView>(DalneviaR.id.m4)?.visibility = View.VISIBLE
            findCachedView<CardView>(DalneviaR.id.m4)?.cardElevation =
                if (leaderboard?.type == LeaderboardType.ALL_USERS) 0.0f else resources.getDimension(
                    R.dimen.elevation
                )
            if (leaderboard?.type != LeaderboardType.ALL_USERS) {
                findCachedView<CardView>(DalneviaR.id.m4)?.setOnReactClickListener { _ ->
                    viewModel.trackGroupChallengeDetail()
                    activity?.let { activity ->
                        startActivityWithDirection(
                            GroupDetailsActivity.createIntent(
                                activity,
                                leaderboard?.userData!!,
                                leaderboard?.type!!,
                                viewModel.challengeId
                            ),
                            Direction.LEFT
                        )
                    }
                }
            }
            // No generic-name fallback is applied here, so an empty name is shown as empty text.
            findCachedView<TextView>(DalneviaR.id.l4)?.text = leaderboard?.userData!!.name
            findCachedView<TextView>(DalneviaR.id.h4)?.text =
                String.format("#%d", leaderboard?.userData?.rank)
            findCachedView<TextView>(DalneviaR.id.f4)?.text =
                String.format("/%d", leaderboard?.page?.totalElements)

            context?.let { context ->
                findCachedView<ImageView>(DalneviaR.id.k4)?.loadImage(
                    context, leaderboard?.userData?.image ?: "", RoundedEdgesTransformation(
                        RoundedEdges(
                            true,
                            findCachedView<ImageView>(DalneviaR.id.k4)!!.context.resources.getDimension(
                                R.dimen.card_radius_normal
                            )
                        )
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without clearing, lookups after the view is recreated would return views from the
        // destroyed hierarchy.
        viewCache.clear()
    }

    // Looks up a view of the fragment's layout by id and caches it.
    private inline fun <reified T : View> findCachedView(id: Int): T? {
        // getOrPut also recomputes keys mapped to null, so an id that was not found is looked up
        // again next time. The reified cast throws if the cached view is of another type.
        return viewCache.getOrPut(id) { view?.findViewById(id) } as T?
    }

    companion object {
        /**
         * The challenge and leaderboard are assigned straight to the fields rather than passed
         * through fragment arguments.
         */
        fun newInstance(groupChallenge: GroupChallenge, leaderboard: Leaderboard?): BaseChallengeDetailFragment {
            val fragment = TeamChallengeDetailFragment()
            fragment.challenge = groupChallenge
            fragment.leaderboard = leaderboard
            return fragment
        }
    }
}
