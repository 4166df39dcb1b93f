/*
 * Shows a group challenge with a shared collective goal. The factory stores the challenge and an
 * optional leaderboard in fields, and onContentReady binds the labels, the user row and the
 * fun-fact cards. It then picks a view layout from the challenge status. Each started, ended or
 * revealed status runs a one-second progress animation from 0 to the actual collective value. When
 * that animation ends, its listener either shows the celebration animation and reveal image or
 * leaves only the bar. Most view lookups go through the nullable view and do nothing once it is
 * gone; the animation setup uses requireView and throws instead.
 */
package de.rennetra.dalnevia.challenge.ui.view.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import de.rennetra.dalnevia.R as DalneviaR
import de.rennetra.dalnevia.challenge.model.CollectiveChallengeData
import de.rennetra.dalnevia.challenge.model.CollectiveChallengeStatus
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation

class CollectiveChallengeDetailFragment : BaseChallengeDetailFragment() {

    /**
     * Supplies the base challenge data plus the target and actual collective values; while null,
     * loadChallengeState binds nothing.
     */
    private var groupChallenge: GroupChallenge? = null
    /**
     * Optional source of the user row; when null the image URL is empty and the name falls back to
     * the generic string.
     */
    private var leaderboard: Leaderboard? = null

    override val layoutResId: Int = R.layout.collective_challenge_detail_fragment

    companion object {

        /**
         * Fields are assigned straight on the new instance, so they exist only for this object and
         * not in fragment arguments.
         */
        fun newInstance(
            groupChallenge: GroupChallenge,
            leaderboard: Leaderboard?
        ): BaseChallengeDetailFragment {
            return CollectiveChallengeDetailFragment().apply {
                this.groupChallenge = groupChallenge
                this.leaderboard = leaderboard
            }
        }
    }

    /**
     * Entry point for all binding; the animation path needs a live view because it calls
     * requireView.
     */
    override fun onContentReady() {
        loadChallengeState()
    }

    /**
     * Drives the bar's progress setter from 0 to finalSteps over 1000 ms, and ProgressBar clamps
     * values to max: with max 500 and finalSteps 800 the bar fills at 500 and stays full.
     */
    private fun createProgressAnimator(finalSteps: Int): ObjectAnimator {
        val progressBar: ProgressBar = requireView().findViewById(DalneviaR.id.collectiveProgressBar)
        val animator = ObjectAnimator.ofInt(progressBar, "progress", 0, finalSteps)
        animator.duration = 1000
        return animator
    }

    /**
     * The end state of the non-reveal animation. The bar stays visible, and the celebration and
     * reveal image are hidden.
     */
    private fun showProgressBarOnly() {
        val pb: ProgressBar? = view?.findViewById(DalneviaR.id.collectiveProgressBar)
        pb?.visibility = View.VISIBLE

        val lav: LottieAnimationView? = view?.findViewById(DalneviaR.id.celebrationAnimation)
        lav?.visibility = View.GONE

        val iv: ImageView? = view?.findViewById(DalneviaR.id.revealImage)
        iv?.visibility = View.GONE
    }

    private fun showEndedState() {
        val pb: ProgressBar? = view?.findViewById(DalneviaR.id.collectiveProgressBar)
        pb?.visibility = View.GONE

        val cv: ConstraintLayout? = view?.findViewById(DalneviaR.id.collectiveProgressContainer)
        cv?.visibility = View.GONE

        // ENDED hides the bar and container, yet the animation still runs. When it ends,
        // showProgressBarOnly makes the bar visible again inside the hidden container.
        showPointInProgressViewWithCelebration(false)
    }

    /**
     * Only the container is hidden here and no animation runs, so the celebration and reveal views
     * keep their layout visibility.
     */
    private fun hideChallengeContent() {
        val cv: ConstraintLayout? = view?.findViewById(DalneviaR.id.collectiveProgressContainer)
        cv?.visibility = View.GONE
    }

    /**
     * Passing true makes the animation end in the reveal content, which then hides the bar again.
     */
    private fun showGoalMetInProgressState() {
        val cv: ConstraintLayout? = view?.findViewById(DalneviaR.id.collectiveProgressContainer)
        cv?.visibility = View.VISIBLE

        val pb: ProgressBar? = view?.findViewById(DalneviaR.id.collectiveProgressBar)
        pb?.visibility = View.VISIBLE

        showPointInProgressViewWithCelebration(true)
    }

    private fun showGoalNotMetInProgressState() {
        val cv: ConstraintLayout? = view?.findViewById(DalneviaR.id.collectiveProgressContainer)
        cv?.visibility = View.VISIBLE

        val pb: ProgressBar? = view?.findViewById(DalneviaR.id.collectiveProgressBar)
        pb?.visibility = View.VISIBLE

        showPointInProgressViewWithCelebration(false)
    }

    /**
     * Sets the same views and flag as showGoalMetInProgressState, so on screen the revealed and
     * in-progress goal-met states differ only by status.
     */
    private fun showRevealedGoalMetState() {
        val pb: ProgressBar? = view?.findViewById(DalneviaR.id.collectiveProgressBar)
        pb?.visibility = View.VISIBLE

        val cv: ConstraintLayout? = view?.findViewById(DalneviaR.id.collectiveProgressContainer)
        cv?.visibility = View.VISIBLE

        showPointInProgressViewWithCelebration(true)
    }

    private fun showRevealedGoalNotMetState() {
        val pb: ProgressBar? = view?.findViewById(DalneviaR.id.collectiveProgressBar)
        pb?.visibility = View.VISIBLE

        val cv: ConstraintLayout? = view?.findViewById(DalneviaR.id.collectiveProgressContainer)
        cv?.visibility = View.VISIBLE

        showPointInProgressViewWithCelebration(false)
    }

    private fun bindCollectiveData(challengeData: CollectiveChallengeData) {
        val progress: ProgressBar? = view?.findViewById(DalneviaR.id.collectiveProgressBar)
        // The target is truncated by toInt, so 1234.9 gives max 1234; with no challenge or target,
        // max is 0 and any animated progress clamps to 0.
        progress?.max = groupChallenge?.targetCollectiveValue?.toInt() ?: 0

        val title: TextView? = view?.findViewById(DalneviaR.id.collectiveProgressTitle)
        title?.text = challengeData.collectiveProgressTitle.orEmpty()

        val labelTargetedValue: TextView? = view?.findViewById(DalneviaR.id.targetedValueText)
        labelTargetedValue?.text =
            challengeData.collectiveChallengeLabels?.targetedValueString.orEmpty()

        val actualValue: TextView? = view?.findViewById(DalneviaR.id.actualValueText)
        actualValue?.text = challengeData.collectiveChallengeLabels?.actualValueString.orEmpty()

        val participants: TextView? = view?.findViewById(DalneviaR.id.userActivityTotal)
        // Assigned without orEmpty, so a missing total clears the text.
        participants?.text = leaderboard?.userData?.activityLabels?.activityTotal

        // Without a context (for example, after detach) neither the profile image nor the name is
        // updated.
        context?.let { ctx ->
            val profilePic: ImageView? = view?.findViewById(DalneviaR.id.userProfileImage)
            profilePic?.let {
                val url = leaderboard?.userData?.image.orEmpty()
                // The image gets rounded corners from card_radius_normal, with icon_profile passed
                // as the error drawable.
                it.loadImage(
                    context = ctx,
                    url = url,
                    transformation = RoundedEdgesTransformation(
                        RoundedEdges(
                            isRounded = true,
                            roundCornerValue = it.context.resources.getDimension(R.dimen.card_radius_normal)
                        )
                    ),
                    errorRes = R.drawable.icon_profile
                )
            }
            val userName = view?.findViewById<TextView>(DalneviaR.id.userName)
            userName?.let {
                // A missing leaderboard or name shows the localized generic user string.
                it.text = leaderboard?.userData?.name ?: it.getPhrase(R.string.user_generic)
            }
        }

        val stepsInDistanceTextView = view?.findViewById<TextView>(DalneviaR.id.stepsInDistanceText)
        stepsInDistanceTextView?.text = challengeData.stepsInDistance.orEmpty()
        val distanceInTimeAroundTextView = view?.findViewById<TextView>(DalneviaR.id.distanceInTimeAroundText)
        distanceInTimeAroundTextView?.text = challengeData.distanceInTimeAround.orEmpty()

        // The drawable is set as the view's background, not its image, and only when the labels
        // supply one; otherwise the layout default stays.
        challengeData.collectiveChallengeLabels?.activityTypeImageResource?.let {
            val activityIcon = view?.findViewById<ImageView>(DalneviaR.id.activityTypeIcon)
            activityIcon?.background = it
        }
    }

    private fun loadChallengeState() {
        val challengeData = groupChallenge?.baseChallenge
        // Any other kind of base challenge leaves the whole screen unbound, including the fun-fact
        // cards.
        if (challengeData is CollectiveChallengeData) {
            // Binding runs first so the bar's max is already set before any status branch starts
            // the progress animation.
            bindCollectiveData(challengeData)
            when (challengeData.challengeStatus) {
                CollectiveChallengeStatus.NOT_YET_STARTED -> hideChallengeContent()

                CollectiveChallengeStatus.STARTED_GOAL_NOT_MET -> showGoalNotMetInProgressState()

                CollectiveChallengeStatus.STARTED_GOAL_MET -> showGoalMetInProgressState()

                CollectiveChallengeStatus.ENDED -> showEndedState()

                CollectiveChallengeStatus.REVEALED_GOAL_MET -> {
                    showRevealedGoalMetState()
                }

                CollectiveChallengeStatus.REVEALED_GOAL_NOT_MET -> {
                    showRevealedGoalNotMetState()
                }

                else -> Unit
            }
            // Runs for every status, including NOT_YET_STARTED, so the fun-fact cards follow the
            // flag even while the progress container is hidden.
            setFunFactsVisible(challengeData.canShowFunFacts)
        }
    }

    /**
     * Swaps the bar for the celebration and reveal image once a goal-met animation finishes.
     */
    private fun showRevealContent() {
        val lav: LottieAnimationView? = view?.findViewById(DalneviaR.id.celebrationAnimation)
        lav?.visibility = View.VISIBLE

        val iv: ImageView? = view?.findViewById(DalneviaR.id.revealImage)
        iv?.visibility = View.VISIBLE

        val pb: ProgressBar? = view?.findViewById(DalneviaR.id.collectiveProgressBar)
        pb?.visibility = View.GONE
    }

    /**
     * Both fun-fact cards always share the same visibility.
     */
    private fun setFunFactsVisible(visible: Boolean) {
        if (visible) {
            val funFactTitle = view?.findViewById<CardView>(DalneviaR.id.stepsInDistanceCard)
            funFactTitle?.visibility = View.VISIBLE
            val funFactContent = view?.findViewById<CardView>(DalneviaR.id.distanceInTimeAroundCard)
            funFactContent?.visibility = View.VISIBLE
        } else {
            val funFactTitle = view?.findViewById<CardView>(DalneviaR.id.stepsInDistanceCard)
            funFactTitle?.visibility = View.GONE
            val funFactContent = view?.findViewById<CardView>(DalneviaR.id.distanceInTimeAroundCard)
            funFactContent?.visibility = View.GONE
        }
    }

    // Animates the collective progress; when it ends, shows either the reveal content or the plain progress.
    private fun showPointInProgressViewWithCelebration(showRevealButton: Boolean) {
        // The actual value is truncated like the target, and a null gives 0, so the animation runs
        // from 0 to 0 and the end listener still fires.
        val yourSteps: Int = groupChallenge?.actualCollectiveValue?.toInt() ?: 0

        val finalProgressAnimator = createProgressAnimator(yourSteps)
        // Unlike the other lookups, this throws if the view is gone when a status branch calls it.
        val lav: LottieAnimationView = requireView().findViewById(DalneviaR.id.celebrationAnimation)
        // Merge paths and hardware rendering are set on each call, before any reveal makes the
        // animation visible.
        lav.enableMergePathsForKitKatAndAbove(true)
        lav.setRenderMode(RenderMode.HARDWARE)

        finalProgressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) = Unit
            // Fires about one second after start and uses nullable view lookups, so nothing
            // happens if the view was destroyed in the meantime.
            override fun onAnimationEnd(animator: Animator) {
                if (showRevealButton) {
                    showRevealContent()
                } else {
                    showProgressBarOnly()
                }
            }

            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
        })
        finalProgressAnimator.start()
    }
}
