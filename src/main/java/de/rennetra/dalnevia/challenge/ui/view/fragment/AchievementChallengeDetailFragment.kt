/*
 * Shows the details of an achievement challenge. newInstance stores the challenge and leaderboard
 * in private fields. Once the base class has created the view, it calls onContentReady, which runs
 * refreshContent. That method fills the text labels, fills a grid with the achieved entries and
 * makes a set of views visible that depends on the challenge status. The fields must be assigned
 * before the view is created, because they are read only at that point.
 */
package de.rennetra.dalnevia.challenge.ui.view.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import ch.css.active365.R

import de.rennetra.dalnevia.challenge.model.AchievementChallengeData
import de.rennetra.dalnevia.challenge.model.AchievementChallengeStatus
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.Labels
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.ui.adapters.AchievementAdapter

import kotlinx.android.synthetic.main.achievement_challenge_detail_fragment.*

class AchievementChallengeDetailFragment : BaseChallengeDetailFragment() {

    // Assigned only through newInstance and read by refreshContent once the view exists.
    private var groupChallenge: GroupChallenge? = null

    private var leaderboard: Leaderboard? = null

    // The base class's onCreateView inflates this layout.
    override val layoutResId: Int = R.layout.achievement_challenge_detail_fragment

    // The base class calls this right after onViewCreated, so the synthetic view references
    // already resolve.
    override fun onContentReady() {
        refreshContent()
    }

    private fun showAchievements(challengeData: AchievementChallengeData) {
        // Runs only while attached to an activity, which gives the layout manager its context;
        // with seven columns, 10 entries fill one row and three cells of the next.
        activity?.let {
            recycler_view_achievement.layoutManager = GridLayoutManager(it, 7)
            recycler_view_achievement.adapter = AchievementAdapter().apply {
                prependDays(challengeData.achievedList)
            }
        }
    }

    // These methods only turn views on and never hide any.
    private fun showNotYetStartedState() {
        challenge_text?.visibility = View.VISIBLE
        achieved_text?.visibility = View.VISIBLE

    }

    private fun showStartedState() {
        challenge_text?.visibility = View.VISIBLE
        achieved_text?.visibility = View.VISIBLE
    }

    private fun showRevealedState() {
        finished_text?.visibility = View.VISIBLE
        finished_review?.visibility = View.VISIBLE
        text_achieved?.visibility = View.VISIBLE
        average_achieved?.visibility = View.VISIBLE
    }

    private fun bindLabels(labels: Labels?) {
        // A null labels object or a null field puts an empty string in the view; the ?. calls skip
        // views that are absent.
        challenge_text?.text = labels?.startAndEndDate ?: ""
        achieved_text?.text = labels?.achievedText ?: ""
        // The same achievedText fills both achieved_text and text_achieved.
        text_achieved?.text = labels?.achievedText ?: ""
        finished_text?.text = labels?.finishedText ?: ""
        finished_review?.text = labels?.reviewText ?: ""
        average_achieved?.text = labels?.averageText ?: ""
    }

    private fun refreshContent() {
        // A null challenge, or any type other than AchievementChallengeData, leaves every view
        // unchanged.
        when (val challengeData = groupChallenge?.baseChallenge) {
            is AchievementChallengeData -> {
                bindLabels(challengeData.labels)
                showAchievements(challengeData)

                // Any other status falls to the empty else branch and changes no visibility.
                when (challengeData.challengeStatus) {
                    AchievementChallengeStatus.NOT_YET_STARTED -> showNotYetStartedState()
                    AchievementChallengeStatus.STARTED -> showStartedState()
                    AchievementChallengeStatus.REVEALED -> showRevealedState()
                    else -> {}
                }
            }
        }
    }

    companion object {

        fun newInstance(
            groupChallenge: GroupChallenge,
            leaderboard: Leaderboard?
        ): BaseChallengeDetailFragment {
            // Both setters run inside apply before the fragment is returned, so before its view
            // can exist.
            return AchievementChallengeDetailFragment()
                .apply {
                    setChallenge(groupChallenge)
                    setLeaderboard(leaderboard)
                }
        }

        /**
         * Private extensions in the companion can reach the private fields, so only newInstance
         * sets them.
         */
        private fun AchievementChallengeDetailFragment.setChallenge(challenge: GroupChallenge?) {
            groupChallenge = challenge
        }

        private fun AchievementChallengeDetailFragment.setLeaderboard(leaderboard: Leaderboard?) {
            this.leaderboard = leaderboard
        }
    }
}
