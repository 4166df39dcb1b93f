/*
 * Shows one group challenge's details and its leaderboard, driven by LiveData from
 * CompanyChallengeDetailsViewModel and SelfServiceTeamDeleteViewModel. onCreate reads the
 * challenge id and GroupType from the intent, starts the challenge load and registers observers,
 * and each dispatch method forwards a state to a handle method that toggles views. A successful
 * challenge load binds the header and requests the leaderboard. The leaderboard result then picks
 * the detail fragment, the join-team panel and the ranking rows from ChallengeState and
 * LeaderboardType, and refills the ConstraintSets that the header's expand/collapse toggle applies
 * with a bounds transition and an animated card radius.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.ChallengeType
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.model.LeaderboardType
import de.rennetra.dalnevia.challenge.model.Tournament
import de.rennetra.dalnevia.challenge.ui.adapters.LeaderboardAdapter
import de.rennetra.dalnevia.challenge.ui.view.fragment.AchievementChallengeDetailFragment
import de.rennetra.dalnevia.challenge.ui.view.fragment.BaseChallengeDetailFragment
import de.rennetra.dalnevia.challenge.ui.view.fragment.CollectiveChallengeDetailFragment
import de.rennetra.dalnevia.challenge.ui.view.fragment.TeamChallengeDetailFragment
import de.rennetra.dalnevia.challenge.viewmodel.CompanyChallengeDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceTeamDeleteViewModel
import de.rennetra.dalnevia.profile.ui.view.AccountSettingsFragment
import de.rennetra.dalnevia.utils.ArrowState
import de.rennetra.dalnevia.utils.BasicScreenState
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.phraseFor
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.views.noData.NoDataView

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements NoDataListener so that the retry action of the error view (ac) calls onTry, which
 * reloads the challenge.
 */
class BaseChallengeDetailActivity : BaseActivity(), NoDataView.NoDataListener {

    /**
     * Replaced on each showFragmentForChallenge call; it is lateinit, so nothing may read it
     * before the first leaderboard has bound a fragment.
     */
    lateinit var fragment: BaseChallengeDetailFragment
    /**
     * Last leaderboard received; it is passed to the detail fragment and stays null until
     * handleLeaderboardState sees a Success.
     */
    private var leaderboard: Leaderboard? = null
    /**
     * Set by bindChallenge; while it is null, showFragmentForChallenge does nothing.
     */
    private var challenge: GroupChallenge? = null
    /**
     * Flipped on every click of P8; true selects showExpandedView, false selects
     * showCollapsedView.
     */
    private var expanded = false
    /**
     * Both view models are obtained through Koin's viewModel delegate, so they are created lazily
     * on first access and scoped to this activity.
     */
    private val companyViewModel by viewModel<CompanyChallengeDetailsViewModel>()
    private val deleteViewModel by viewModel<SelfServiceTeamDeleteViewModel>()

    /**
     * Constraint snapshots for Af, filled by applyLayoutForType each time a leaderboard binds.
     */
    private val expandedSet = ConstraintSet()
    private val collapsedSet = ConstraintSet()

    /**
     * Same pair of snapshots for P8, which holds the card y9.
     */
    private val expandedCardSet = ConstraintSet()
    private val collapsedCardSet = ConstraintSet()

    /**
     * One ChangeBounds instance is shared by both the expand and the collapse transitions.
     */
    private val boundsTransition = ChangeBounds()

    override fun getLayoutResId() = ch.css.active365.R.layout.base_challenge_detail_activity

    /**
     * Snackbars shown through the base class are attached to yf.
     */
    override fun createSnackbarContainer(): ViewGroup = findViewById(R.id.yf)

    /**
     * Watches boolStateLiveData: Success finishes the activity, Loading shows the ProgressBar ne,
     * and Error hides it and shows a generic snackbar. onCreate registers it last.
     */
    private fun observeChallenge() = companyViewModel.boolStateLiveData.observe(this) {
        when (it) {
            is ScreenState.Success -> finish()
            ScreenState.Loading -> findViewById<ProgressBar?>(R.id.ne)?.visibility = View.VISIBLE
            is ScreenState.Error -> {
                System.out.print(it)
                findViewById<ProgressBar?>(R.id.ne)?.visibility = View.GONE
                showSnackBar(phrase(ch.css.active365.R.string.something_went_wrong))
            }
            else -> {}
        }
    }

    /**
     * Keeps exactly one of Af, the ProgressBar ne and the NoDataView ac visible per state; Success
     * then binds the challenge data.
     */
    private fun handleChallengeState(state: ScreenState<GroupChallenge>) {
        when (state) {
            ScreenState.Loading -> {
                findViewById<ConstraintLayout?>(R.id.Af)?.visibility = View.GONE
                findViewById<ProgressBar?>(R.id.ne)?.visibility = View.VISIBLE
                findViewById<NoDataView?>(R.id.ac)?.visibility = View.GONE
            }
            is ScreenState.Success -> {
                findViewById<ConstraintLayout?>(R.id.Af)?.visibility = View.VISIBLE
                findViewById<ProgressBar?>(R.id.ne)?.visibility = View.GONE
                findViewById<NoDataView?>(R.id.ac)?.visibility = View.GONE
                bindChallenge(state.data)
            }
            is ScreenState.Error -> {
                findViewById<ConstraintLayout?>(R.id.Af)?.visibility = View.GONE
                findViewById<ProgressBar?>(R.id.ne)?.visibility =
                    View.GONE
                findViewById<NoDataView?>(R.id.ac)?.visibility =
                    View.VISIBLE
                // The error view is chosen by connectivity: with a network the server-error
                // variant is shown, otherwise the no-connection variant.
                if (isNetworkAvailable()) {
                    findViewById<NoDataView?>(R.id.ac)?.setServerErrorView()
                } else {
                    findViewById<NoDataView?>(R.id.ac)?.setNoConnectionView()
                }
                // Retry taps come back to onTry, which calls loadChallenge again and sends this
                // method back through Loading.
                findViewById<NoDataView?>(R.id.ac)?.tryListener = this
            }
            else -> {}
        }
    }

    /**
     * Handles the result of joinTeam. Success reloads the leaderboard so the new membership shows;
     * Error puts a message on the input layout O6, which the text watcher from setJoinTeamView
     * clears on the next edit.
     */
    private fun handleCodeState(state: ScreenState<Unit>) {
        when (state) {
            ScreenState.Loading -> findViewById<ProgressBar>(R.id.ne).visibility =
                View.VISIBLE
            is ScreenState.Success -> {
                findViewById<ProgressBar>(R.id.ne).visibility =
                    View.GONE
                companyViewModel.loadLeaderboard()
            }
            is ScreenState.Error -> {
                findViewById<ProgressBar>(R.id.ne).visibility =
                    View.GONE
                findViewById<TextInputLayout>(R.id.O6).error = phrase(ch.css.active365.R.string.wrong_code)
            }
            else -> {}
        }
    }

    /**
     * Loading hides every leaderboard section (ma, m4, Ba, za) until a result arrives; Error shows
     * the load-error variant of za with removeTableCells set to true.
     */
    private fun handleLeaderboardState(state: ScreenState<Leaderboard>) {
        when (state) {
            ScreenState.Loading -> {
                findViewById<ConstraintLayout?>(R.id.ma)?.visibility = View.GONE
                findViewById<CardView?>(R.id.m4)?.visibility = View.GONE
                findViewById<ConstraintLayout?>(R.id.Ba)?.visibility = View.GONE
                findViewById<NoDataView?>(R.id.za)?.visibility = View.GONE
            }
            is ScreenState.Success -> bindLeaderboard(state.data)
            is ScreenState.Error -> {
                findViewById<ConstraintLayout?>(R.id.ma)?.visibility = View.GONE
                findViewById<ConstraintLayout?>(R.id.Ba)?.visibility = View.GONE
                showLeaderboardError(true)
            }
            else -> {}
        }
    }

    /**
     * Result of leaving: Success closes the screen, and Error keeps it open and shows a snackbar.
     */
    private fun handleLeaveState(state: ScreenState<out Unit>) {
        when (state) {
            ScreenState.Loading -> findViewById<ProgressBar>(R.id.ne).visibility = View.VISIBLE
            is ScreenState.Success -> {
                findViewById<ProgressBar>(R.id.ne).visibility = View.GONE
                finish()
            }
            is ScreenState.Error -> {
                findViewById<ProgressBar>(R.id.ne).visibility = View.GONE
                showSnackBar(phrase(ch.css.active365.R.string.something_went_wrong))
            }
            else -> {}
        }
    }

    /**
     * Runs when linkLiveData emits after createShareLink. The title falls back to an empty string,
     * and a null uri is passed on as a null link text to the chooser intent.
     */
    private fun shareChallenge(uri: Uri?) {
        val challenge = companyViewModel.groupChallenge
        val title = challenge?.title ?: ""
        val shareIntent = CommonUtils.createShareIntent(title, uri?.toString())
        startActivity(
            Intent.createChooser(
                shareIntent, ""
            )
        )
    }

    /**
     * Fills the header from the challenge, wires the share and expand clicks, switches the
     * countdown views by ChallengeState and ends in the collapsed layout. The leaderboard load is
     * started first, so its result can arrive while this binding runs.
     */
    private fun bindChallenge(challenge: GroupChallenge) {
        companyViewModel.loadLeaderboard()

        findViewById<TextView?>(R.id.p3)?.text = challenge.title
        findViewById<TextView?>(R.id.j3)?.text = challenge.description
        // An empty subtitle hides kh; the text is still assigned below.
        if(challenge.subtitle.isEmpty()) {
            findViewById<TextView?>(R.id.kh)?.visibility = View.GONE
        }
        findViewById<TextView?>(R.id.kh)?.text = challenge.subtitle
        // Start and end dates are formatted as day.month.four-digit-year, with two digits for day
        // and month.
        findViewById<TextView?>(R.id.Ig)?.text = CommonUtilsKotlin.formatDateString("dd.MM.yyyy", challenge.startDate)
        findViewById<TextView?>(R.id.y6)?.text = CommonUtilsKotlin.formatDateString("dd.MM.yyyy", challenge.endDate)
        findViewById<ImageView?>(R.id.m3)?.let {
            it.loadImage(this, challenge.image)
        }

        // Only a Tournament carries a host. For any other type, i9 is hidden and this block leaves
        // T1's visibility as it is.
        val host = (challenge as? Tournament)?.host
        if(host == null) {
            findViewById<TextView?>(R.id.i9)?.visibility = View.GONE
        } else {
            findViewById<TextView?>(R.id.i9)?.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.i9)?.text = challenge.host
            // T1 is shown only when isHost is exactly false; both true and null hide it.
            findViewById<Button?>(R.id.T1)?.visibility = if (challenge.isHost == false) View.VISIBLE else View.GONE
        }

        // The click only requests a link; the chooser opens later, from the linkLiveData observer.
        findViewById<Button?>(R.id.P1)?.setOnReactClickListener {
            companyViewModel.createShareLink()
        }

        // Each click records a tracking event, flips expanded and animates to the matching layout.
        findViewById<ConstraintLayout?>(R.id.P8)?.setOnReactClickListener {
            companyViewModel.trackExpandDetail()
            expanded = !expanded
            if(expanded) {
                showExpandedView()
            } else {
                showCollapsedView()
            }
        }
        // Stored before the state switch so that a later showFragmentForChallenge has a challenge
        // to use.
        this.challenge = challenge
        when(challenge.state) {
            ChallengeState.NOT_STARTED -> {
                // Y9 is shown only for a Tournament that has not started.
                findViewById<ConstraintLayout?>(R.id.Y9)?.visibility = if (challenge is Tournament) View.VISIBLE else View.GONE
                findViewById<TextView?>(R.id.v5)?.text = phraseFor(findViewById<TextView>(R.id.v5), ch.css.active365.R.string.get_ready)
                findViewById<TextView?>(R.id.r5)?.text = phraseFor(findViewById<TextView>(R.id.r5), ch.css.active365.R.string.challenge_starts)
                findViewById<ConstraintLayout?>(R.id.w5)?.visibility = View.VISIBLE
                findViewById<TextView?>(R.id.h3)?.text = challenge.getCountDownString(this)
                // The remaining period is split into three counters; for example, 2 days, 5 hours
                // and 30 minutes fill A5, k9 and zb with 2, 5 and 30.
                val periodDifference = challenge.periodDifference
                findViewById<TextView?>(R.id.A5)?.text = periodDifference.days.toString()
                findViewById<TextView?>(R.id.k9)?.text = periodDifference.hours.toString()
                findViewById<TextView?>(R.id.zb)?.text = periodDifference.minutes.toString()
            }
            ChallengeState.STARTED -> {
                findViewById<ConstraintLayout?>(R.id.Y9)?.visibility = View.GONE
                findViewById<ConstraintLayout?>(R.id.w5)?.visibility = View.GONE
                findViewById<TextView?>(R.id.h3)?.text = challenge.getCountDownString(this)
            }
            ChallengeState.ENDED -> {
                findViewById<ConstraintLayout?>(R.id.Y9)?.visibility = View.GONE
                // ENDED reuses the countdown block w5 with the over and reveal-pending texts. It
                // hides the day counter A5 and its label z5 and keeps the hours and minutes.
                findViewById<ConstraintLayout?>(R.id.w5)?.visibility = View.VISIBLE
                findViewById<Button?>(R.id.T1)?.visibility = View.GONE
                findViewById<TextView?>(R.id.h3)?.text = phraseFor(findViewById<TextView>(R.id.h3), ch.css.active365.R.string.ended_generic)
                findViewById<TextView?>(R.id.v5)?.text = phraseFor(findViewById<TextView>(R.id.v5), ch.css.active365.R.string.challenge_over)
                findViewById<TextView?>(R.id.r5)?.text = phraseFor(findViewById<TextView>(R.id.r5), ch.css.active365.R.string.winner_revealed_in)
                findViewById<TextView?>(R.id.A5)?.visibility = View.GONE
                findViewById<TextView?>(R.id.z5)?.visibility = View.GONE
                val periodDifference = challenge.periodDifference
                findViewById<TextView?>(R.id.k9)?.text = periodDifference.hours.toString()
                findViewById<TextView?>(R.id.zb)?.text = periodDifference.minutes.toString()
            }
            // REVEALED hides Y9, T1 and the countdown block and shows only the generic ended text
            // in h3.
            ChallengeState.REVEALED -> {
                findViewById<ConstraintLayout?>(R.id.Y9)?.visibility = View.GONE
                findViewById<Button?>(R.id.T1)?.visibility = View.GONE
                findViewById<ConstraintLayout?>(R.id.w5)?.visibility = View.GONE
                findViewById<TextView?>(R.id.h3)?.text = phraseFor(findViewById<TextView>(R.id.h3), ch.css.active365.R.string.ended_generic)
            }
        }
        // Every bind ends collapsed, whatever value expanded holds.
        showCollapsedView()
    }

    /**
     * beginDelayedTransition must run before the applyTo calls: it records the current bounds so
     * that the new constraints on Af animate instead of jumping. The card sets are applied to P8.
     */
    private fun showCollapsedView() {
        TransitionManager.beginDelayedTransition(findViewById(R.id.Af), boundsTransition)
        collapsedSet.applyTo(findViewById(R.id.Af))
        collapsedCardSet.applyTo(findViewById(R.id.P8))

        // Rounds the card once it has been measured
        val view = findViewById<CardView>(R.id.y9)
        // y9 may not be measured yet, so the radius animation waits for a layout pass with a
        // nonzero size. It then runs from 0 to half the width; for example, 240 px wide gives a
        // radius of 120.
        view.viewTreeObserver.addOnGlobalLayoutListener(object:
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    // Removed on the first measured pass so that each showCollapsedView call
                    // animates once.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animateCardRadius(0F, (findViewById<CardView>(R.id.y9).width / (2)).toFloat())
                }
            }
        })

        // Sets the arrow in U to the collapse state; the true argument merges that state with the
        // drawable's existing state.
        findViewById<ImageView>(R.id.U).setImageState(ArrowState.Collapse.state, true)
    }

    /**
     * T1 opens a confirmation dialog. Cancel does nothing, and delete calls deleteTeam, whose
     * progress comes back through deleteViewModel.state into dispatchDeleteState.
     */
    private fun setDeleteListener() = findViewById<Button?>(R.id.T1)?.setOnReactClickListener {
        showAlertDialog(
            phrase(ch.css.active365.R.string.dialog_delete_team),
            phrase(ch.css.active365.R.string.are_you_sure),
            phrase(ch.css.active365.R.string.cancel_generic),
            {
            },
            phrase(ch.css.active365.R.string.delete_generic),
            {
                deleteViewModel.deleteTeam()
            }
        )
    }

    /**
     * Mirror of showCollapsedView, without waiting for layout: the radius goes from half of y9's
     * current width back to 0 while the expanded sets are applied.
     */
    private fun showExpandedView() {
        TransitionManager.beginDelayedTransition(findViewById(R.id.Af), boundsTransition)
        expandedSet.applyTo(findViewById(R.id.Af))
        expandedCardSet.applyTo(findViewById(R.id.P8))

        animateCardRadius((findViewById<CardView>(R.id.y9).width / (2)).toFloat(), 0F)
        findViewById<ImageView>(R.id.U).setImageState(ArrowState.Expand.state, true)
    }

    /**
     * Animates the radius over 700 ms, updating the card on every frame through updateCardRadius.
     */
    private fun animateCardRadius(originalValue: Float, destinationValue: Float) {
        ValueAnimator.ofFloat(originalValue, destinationValue).apply {
            duration = 700
            addUpdateListener { updateCardRadius(it) }
            start()
        }
    }

    private fun updateCardRadius(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Float
        findViewById<CardView>(R.id.y9).radius = animatedValue
    }

    /**
     * Does nothing until bindChallenge has stored a challenge. The fragment is chosen by
     * challengeType: COMPETITIVE gives the team fragment, COLLECTIVE the collective fragment, and
     * any other type the achievement fragment. Each gets the challenge and the current
     * leaderboard, which may still be null.
     */
    private fun showFragmentForChallenge() {
        challenge?.let {
            val teamId = leaderboard?.teamId
            val teamName = leaderboard?.userData?.name
            val challengeStartDate = CommonUtilsKotlin.formatDateString("dd MMM", challenge?.startDate)
            val fragmentToLoad =
                when (it.challengeType) {
                    ChallengeType.COMPETITIVE -> TeamChallengeDetailFragment.newInstance(
                        it,
                        leaderboard
                    )
                    ChallengeType.COLLECTIVE -> CollectiveChallengeDetailFragment.newInstance(
                        it,
                        leaderboard
                    )
                    else -> AchievementChallengeDetailFragment.newInstance(
                        it,
                        leaderboard
                    )
                }

        fragment = fragmentToLoad
        // Sets the fragment's arguments to this activity's intent extras.
        fragment.arguments = intent.extras
        // Replaces whatever sits in challengeDetailFrameLayout; commit is asynchronous, so the
        // fragment attaches after this method returns.
        supportFragmentManager.beginTransaction().replace(ch.css.active365.R.id.challengeDetailFrameLayout, fragment, AccountSettingsFragment::class.java.simpleName).commit()
        }
    }

    /**
     * Only ALL_TEAMS shows the join panel ma. Any edit clears the error on O6, and both the
     * keyboard action and the R1 button submit the trimmed code, or an empty string if N6 is
     * missing.
     */
    private fun setJoinTeamView(type: LeaderboardType) {
        if (type == LeaderboardType.ALL_TEAMS) {
            findViewById<ConstraintLayout?>(R.id.ma)?.visibility = View.VISIBLE

            findViewById<TextInputEditText?>(R.id.N6)?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    findViewById<TextInputLayout>(R.id.O6).error = null
                }
            })

            findViewById<TextInputEditText?>(R.id.N6)?.setOnEditorActionListener { v, _, _ ->
                findViewById<TextInputEditText?>(R.id.N6)?.let { it.hideKeyboard(this) }
                companyViewModel.joinTeam(
                    findViewById<TextInputEditText?>(R.id.N6)?.text?.trim()?.toString() ?: ""
                )
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the join request.
                false
            }

            findViewById<TextView?>(R.id.R1)?.setOnReactClickListener {
                findViewById<TextInputEditText?>(R.id.N6)?.let { it.hideKeyboard(this) }
                companyViewModel.joinTeam(
                    findViewById<TextInputEditText?>(R.id.N6)?.text?.trim()?.toString() ?: ""
                )
            }
        } else {
            findViewById<ConstraintLayout?>(R.id.ma)?.visibility = View.GONE
        }
    }

    /**
     * Assigns the localized texts and the hint that do not depend on challenge data, through
     * phraseFor with each target view; onCreate calls this once, before any load.
     */
    private fun bindStaticLabels() {
        findViewById<TextView?>(R.id.R1)?.text = phraseFor(findViewById<TextView>(R.id.R1), ch.css.active365.R.string.join_team)
        findViewById<TextView?>(R.id.ka)?.text = phraseFor(findViewById<TextView>(R.id.ka), ch.css.active365.R.string.join_team_code)
        findViewById<TextView?>(R.id.la)?.text = phraseFor(findViewById<TextView>(R.id.la), ch.css.active365.R.string.team_waiting)

        findViewById<TextInputEditText?>(R.id.N6)?.hint = phraseFor(findViewById<TextInputEditText>(R.id.N6), ch.css.active365.R.string.enter_code)

        findViewById<TextView?>(R.id.Hg)?.text = phraseFor(findViewById<TextView>(R.id.Hg), ch.css.active365.R.string.start_date)
        findViewById<TextView?>(R.id.x6)?.text = phraseFor(findViewById<TextView>(R.id.x6), ch.css.active365.R.string.end_date)
        findViewById<TextView?>(R.id.z5)?.text = phraseFor(findViewById<TextView>(R.id.z5), ch.css.active365.R.string.days_capital)
        findViewById<TextView?>(R.id.j9)?.text = phraseFor(findViewById<TextView>(R.id.j9), ch.css.active365.R.string.hours_generic)
        findViewById<TextView?>(R.id.xb)?.text = phraseFor(findViewById<TextView>(R.id.xb), ch.css.active365.R.string.minutes_generic)

        findViewById<TextView?>(R.id.X9)?.text = phraseFor(findViewById<TextView>(R.id.X9), ch.css.active365.R.string.challenge_invite)
        findViewById<Button?>(R.id.P1)?.text = phraseFor(findViewById<Button>(R.id.P1), ch.css.active365.R.string.tap_to_share)

        findViewById<TextView?>(R.id.m2)?.text = phraseFor(findViewById<TextView>(R.id.m2), ch.css.active365.R.string.full_leaderboard)
    }

    /**
     * Stores the leaderboard and sets deleteViewModel.otherTeamId to the leaderboard's team id and
     * teamId to the challenge id before any delete can be confirmed. It then sets up the
     * leave/delete button and lays out the leaderboard by state.
     */
    private fun bindLeaderboard(leaderboard: Leaderboard) {
        this.leaderboard = leaderboard
        deleteViewModel.otherTeamId = leaderboard.teamId
        deleteViewModel.teamId = challenge?.id
        bindTeamButton(leaderboard)
        // Branches on the view model's groupChallenge state, not on the challenge field.
        when(companyViewModel.groupChallenge?.state) {
            ChallengeState.NOT_STARTED, ChallengeState.STARTED -> {
                showFragmentForChallenge()
                // A user outside any team on an ALL_TEAMS board gets the join panel and a locked
                // leaderboard.
                if (!leaderboard.userInTeam && leaderboard.type == LeaderboardType.ALL_TEAMS) {
                    setJoinTeamView(leaderboard.type)
                    bindLeaderboardView(leaderboard, isRevealed = false, userInTeam = false)
                } else {
                    findViewById<ConstraintLayout?>(R.id.ma)?.visibility = View.GONE
                    // A member with no userData sees the joined empty state instead of rows.
                    if (leaderboard.userData == null) {
                        findViewById<ConstraintLayout?>(R.id.Ba)?.visibility = View.GONE
                        showLeaderboardError()
                    } else {
                        findViewById<NoDataView?>(R.id.za)?.visibility = View.GONE
                        bindLeaderboardView(leaderboard, isRevealed = false, userInTeam = true)
                    }
                }
            }
            // ENDED shows no fragment and hides the join panel, Ad and all leaderboard views.
            ChallengeState.ENDED -> {
                findViewById<ConstraintLayout?>(R.id.ma)?.visibility = View.GONE
                findViewById<CardView?>(R.id.Ad)?.visibility = View.GONE
                findViewById<ConstraintLayout?>(R.id.Ba)?.visibility = View.GONE
                findViewById<NoDataView?>(R.id.za)?.visibility = View.GONE
            }
            // REVEALED follows the same member and non-member split as a running challenge, but
            // never shows the join panel and binds the rows as revealed.
            ChallengeState.REVEALED -> {
                showFragmentForChallenge()
                findViewById<ConstraintLayout?>(R.id.ma)?.visibility = View.GONE
                findViewById<CardView?>(R.id.Ad)?.visibility = View.GONE
                if (!leaderboard.userInTeam && leaderboard.type == LeaderboardType.ALL_TEAMS) {
                    bindLeaderboardView(leaderboard, isRevealed = true, userInTeam = false)
                } else  {
                    if (leaderboard.userData == null) {
                        findViewById<ConstraintLayout?>(R.id.Ba)?.visibility = View.GONE
                        showLeaderboardError()
                    } else {
                        findViewById<NoDataView?>(R.id.za)?.visibility = View.GONE
                        bindLeaderboardView(leaderboard, isRevealed = true, userInTeam = true)
                    }
                }
            }
            else -> {}
        }
        // Runs for every state, including the empty else branch, so the sets always match the
        // layout of the latest bind.
        applyLayoutForType(leaderboard.type)
    }

    /**
     * Snapshots Af's current constraints into both sets and lets N3 wrap its content only when
     * expanded. The P8 sets are snapshotted the same way, and only the expanded set changes the
     * card y9.
     */
    private fun applyLayoutForType(type: LeaderboardType) {
        collapsedSet.clone(findViewById<ConstraintLayout>(R.id.Af))
        expandedSet.clone(findViewById<ConstraintLayout>(R.id.Af))
        expandedSet.constrainHeight(findViewById<ConstraintLayout>(R.id.N3).id, ConstraintSet.WRAP_CONTENT)

        collapsedCardSet.clone(findViewById<ConstraintLayout>(R.id.P8))
        expandedCardSet.clone(findViewById<ConstraintLayout>(R.id.P8))
        // Expanded card is pinned to the top with a 4:3 ratio
        expandedCardSet.connect(findViewById<CardView>(R.id.y9).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        expandedCardSet.constrainHeight(findViewById<CardView>(R.id.y9).id, ConstraintSet.MATCH_CONSTRAINT)

        expandedCardSet.constrainWidth(findViewById<CardView>(R.id.y9).id, ConstraintSet.MATCH_CONSTRAINT)
        // With width and height both MATCH_CONSTRAINT, the width follows the constraints and the
        // height follows from the ratio; for example, 400 px wide gives 300 px tall.
        expandedCardSet.setDimensionRatio(findViewById<CardView>(R.id.y9).id, "4:3")
    }

    /**
     * true shows the load-error content with the tournament error icon; the default false shows
     * the joined empty state.
     */
    private fun showLeaderboardError(removeTableCells: Boolean = false) {
        findViewById<NoDataView?>(R.id.za)?.visibility = View.VISIBLE
        if (removeTableCells) {
            findViewById<NoDataView?>(R.id.za)?.showNoDataWithBody(
                phrase(ch.css.active365.R.string.leaderboard_load_error_title),
                phrase(ch.css.active365.R.string.leaderboard_load_error_subtitle),
                phrase(ch.css.active365.R.string.user_generic),
                ch.css.active365.R.drawable.ic_tournament_error,
                null,
                null
            )
        } else {
            findViewById<NoDataView?>(R.id.za)?.setNoDataView(
                phrase(ch.css.active365.R.string.challenge_joined),
                phrase(ch.css.active365.R.string.challenge_joined_text),
                ch.css.active365.R.drawable.leaderboard_empty,
                null,
                null)
        }
    }

    /**
     * Shows Ba and fills the top rows. The full-leaderboard link m2 appears only when the view
     * model has more pages; its click opens LeaderboardActivity with the challenge, board type,
     * reveal flag, group type, the user's rank (0 without userData) and labels, sliding from the
     * left.
     */
    private fun bindLeaderboardView(leaderboard: Leaderboard, isRevealed: Boolean, userInTeam: Boolean) {
        findViewById<ConstraintLayout?>(R.id.Ba)?.visibility = View.VISIBLE
        if (companyViewModel.hasMorePages()) {
            findViewById<TextView?>(R.id.m2)?.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.m2)?.setOnReactClickListener {
                companyViewModel.trackFullLeaderboard()
                LeaderboardActivity.createIntent(
                    this,
                    companyViewModel.challengeId,
                    leaderboard.type,
                    isRevealed,
                    companyViewModel.groupType,
                    leaderboard.userData?.rank ?: 0,
                    companyViewModel.typeName,
                    companyViewModel.challengeType.toString(),
                    leaderboard.userData?.activityLabels?.headerTitle
                ).also { startActivityWithDirection(it, Direction.LEFT) }
            }
        } else {
            findViewById<TextView?>(R.id.m2)?.visibility = View.GONE
        }
        // A new adapter is built on every bind with the reveal flag and two fixed flags.
        val mAdapter = LeaderboardAdapter(
            this,
            isRevealed,
            true,
            false,
        )

        findViewById<TextView?>(R.id.M8) ?:
        run {
            findViewById<TextView>(R.id.M8).visibility = View.GONE
        }

        findViewById<TextView>(R.id.M8).visibility = View.VISIBLE

        // The today label takes its text from headerTitle.today and stays visible only when
        // showTodayTitle is true; a missing headerTitle hides it.
        findViewById<TextView>(R.id.M8).text = leaderboard.userData?.activityLabels?.headerTitle?.today ?: ""
        val todaysLabel = leaderboard.userData?.activityLabels?.headerTitle?.showTodayTitle == true
        if(todaysLabel) {
            findViewById<TextView>(R.id.M8).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.M8).visibility = View.GONE
        }

        findViewById<TextView?>(R.id.N8)?.text = phraseFor(findViewById<TextView>(R.id.N8), ch.css.active365.R.string.leaderboard_generic)
        findViewById<TextView?>(R.id.O8)?.text = leaderboard.userData?.activityLabels?.headerTitle?.total ?: ""

        // The 3 is passed to the adapter with the rows as their total count; only the
        // adapter decides what it means.
        mAdapter.replaceItems(leaderboard.leaderboard, 3)
        // Replaces any adapter left from an earlier bind.
        findViewById<RecyclerView?>(R.id.Aa)?.adapter = mAdapter

        // For a non-member of an ALL_TEAMS board, wc is shown and the full-leaderboard link is
        // disabled; in every other case the link is enabled and wc is hidden.
        if (!userInTeam && leaderboard.type == LeaderboardType.ALL_TEAMS) {
            findViewById<View?>(R.id.wc)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.m2).isEnabled = false
        } else {
            findViewById<TextView>(R.id.m2).isEnabled = true
            findViewById<View?>(R.id.wc)?.visibility = View.GONE
        }

    }

    /**
     * The text and the click listener are chosen together: a host of a self-serviced team gets
     * delete, and everyone else gets leave.
     */
    private fun bindTeamButton(leaderboard: Leaderboard) {
        findViewById<Button?>(R.id.T1)?.let {
            it.text =
                if (leaderboard.teamHost && leaderboard.selfServicedTeam) {
                    setDeleteListener()
                    phraseFor(it, ch.css.active365.R.string.delete_team)
                } else {
                    setLeaveListener()
                    phraseFor(it, ch.css.active365.R.string.leave_generic)
                }
        }
    }

    /**
     * After confirmation, it calls leaveTeamIfSelfServiced and then leaveChallenge; the leave
     * result arrives through leaveLiveData, and its Success closes the screen.
     */
    private fun setLeaveListener() {
        findViewById<Button?>(R.id.T1)?.setOnReactClickListener {
            showAlertDialog(
                phrase(ch.css.active365.R.string.dialog_leave_tournament),
                phrase(ch.css.active365.R.string.leave_tournament),
                phrase(ch.css.active365.R.string.cancel_generic),
                {
                },
                phrase(ch.css.active365.R.string.leave_generic),
                {
                    companyViewModel.leaveTeamIfSelfServiced()
                    companyViewModel.leaveChallenge()
                }
            )
        }
    }

    /**
     * Success finishes the activity; Error shows a snackbar built from the error code's resource.
     * Both hide ne.
     */
    private fun dispatchDeleteState(state: BasicScreenState<Boolean>) {
        when (state) {
            is BasicScreenState.Success<*> -> {
                finish()
                findViewById<ProgressBar?>(R.id.ne)?.visibility = View.GONE
            }
            is BasicScreenState.Error -> {
                showErrorSnackBarInLayout(state.errorCode.resource)
                findViewById<ProgressBar?>(R.id.ne)?.visibility = View.GONE
            }
            is BasicScreenState.Loading -> {
                findViewById<ProgressBar?>(R.id.ne)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads the launch arguments, binds the static labels, starts the challenge load and
     * subscribes to all state streams.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Makes the navigation bar translucent; together with the transparent action bar below,
        // the content shows behind the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Requires ARG_CHALLENGE_TYPE to be a GroupType; createIntent always puts one.
        companyViewModel.groupType = intent?.getSerializableExtra("ARG_CHALLENGE_TYPE") as GroupType
        // A missing id becomes -1.
        companyViewModel.challengeId = intent?.extras?.getInt("ARG_ID", -1) ?: -1
        // The !! requires the intent extras to be present; createIntent always writes FROM_PUSH.
        val isPush = intent?.extras?.getBoolean("FROM_PUSH", false)!!
        if (isPush) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        bindStaticLabels()
        // The load starts before the observers are registered; LiveData hands its latest value to
        // each observer once it becomes active, so an early result still reaches its handler.
        companyViewModel.loadChallenge()

        companyViewModel.joinLiveData.observe(this) {
            dispatchCodeState(it)
            }
        companyViewModel.challengeLiveData.observe(this) {
            dispatchChallengeState(it)
        }
        companyViewModel.leaderboardLiveData.observe(this) {
            dispatchLeaderboardState(it)
        }
        companyViewModel.leaveLiveData.observe(this) {
            dispatchLeaveState(it)
        }
        companyViewModel.linkLiveData.observe(this) {
            dispatchShare(it)
        }
        deleteViewModel.state.observe(this) {
            dispatchDeleteState(it)
        }
        observeChallenge()
    }

    /**
     * The dispatch methods only forward each stream's value to the matching handler.
     */
    private fun dispatchShare(uri: Uri?) = shareChallenge(uri)

    private fun dispatchCodeState(state: ScreenState<Unit>) = handleCodeState(state)

    private fun dispatchChallengeState(state: ScreenState<GroupChallenge>) = handleChallengeState(state)

    private fun dispatchLeaderboardState(state: ScreenState<Leaderboard>) = handleLeaderboardState(state)

    private fun dispatchLeaveState(state: ScreenState<Unit>) = handleLeaveState(state)

    /**
     * When the challenge is revealed, the title goes back as RESULT_OK and the challenge is
     * archived before the normal back handling closes the screen.
     */
    override fun onBackPressed() {
        if (companyViewModel.isRevealed()) {
            val resultIntent = Intent()
            resultIntent.putExtra("CHALLENGE_TITLE", companyViewModel.title)
            setResult(Activity.RESULT_OK, resultIntent)
            companyViewModel.archiveChallenge()
        }
        super.onBackPressed()
    }

    /**
     * The home arrow records an exit event and then takes the same path as back, including the
     * revealed-challenge result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                companyViewModel.trackExitChallengeDetail()
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Writes the three extras under the same keys that onCreate reads; fromPush defaults to
         * false.
         */
        fun createIntent(context: Context, id: Int, type: GroupType, fromPush: Boolean = false): Intent {
            val intent = Intent(context, BaseChallengeDetailActivity::class.java)
            intent.putExtra("ARG_ID", id)
            intent.putExtra("ARG_CHALLENGE_TYPE", type)
            intent.putExtra("FROM_PUSH", fromPush)
            return intent
        }
    }

    /**
     * Retry from the error view restarts the whole load, so the leaderboard reloads too once the
     * challenge arrives.
     */
    override fun onTry() {
        companyViewModel.loadChallenge()
    }

}
