/*
 * Shows one company challenge, identified by the id in the launch intent, and takes the user
 * through the steps needed to join it. onCreate passes the id to the challenge-info view model and
 * starts loading. Each challenge state refreshes the header, dates, countdown and join button, and
 * it also registers the before-joining view model's observers, which happens only once. The
 * before-joining model's navigation events decide the next step: connect a tracker, pick an avatar
 * and nickname, create a team or join. A successful join closes this screen and opens the
 * challenge detail screen.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ch.css.active365.R
import com.google.android.material.appbar.AppBarLayout
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.CompanyChallenge
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.challenge.utils.ScreenName
import de.rennetra.dalnevia.challenge.viewmodel.BeforeJoiningChallengeViewModel
import de.rennetra.dalnevia.challenge.viewmodel.ChallengeInfoViewModel
import de.rennetra.dalnevia.network.features.gallery.GalleryType
import de.rennetra.dalnevia.profile.viewModel.ProfileViewModel
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.loadImageWithPalette
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.gallery.GalleryItem
import kotlinx.android.synthetic.main.challenge_info_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class GroupChallengeInfoActivity : ParalaxActivity() {

    private val challengeInfoViewModel: ChallengeInfoViewModel by viewModel()
    private val beforeJoiningViewModel: BeforeJoiningChallengeViewModel by viewModel()
    private val profileViewModel: ProfileViewModel by viewModel()
    /**
     * Set to true by the first call to observeViewModels. Without this flag, every later challenge
     * state would register another set of observers, and each navigation event would then be
     * handled more than once.
     */
    private var viewModelsObserved = false
    override fun getLayoutResId(): Int = R.layout.challenge_info_activity

    override fun createSnackbarContainer(): ViewGroup = rootLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra, or an intent started without extras, gives -1. The view model is then
        // asked to load with that id.
        val challengeId = intent?.extras?.getInt(ARG_ID, -1) ?: -1
        challengeInfoViewModel.challengeId = challengeId
        initViews()
        // Both observers are registered before loadChallenge, so the Loading state it emits
        // reaches processChallengeData.
        challengeInfoViewModel.joinState.observe(this) {
            processJoinChallengeState(it)
        }
        challengeInfoViewModel.challengeState.observe(this) {
            processChallengeData(it)

        }
        challengeInfoViewModel.loadChallenge()

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the tracker or picker screens. This lets
        // the before-joining flow re-check its state after a child screen closes.
        beforeJoiningViewModel.joinChallenge()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The exit is tracked before leaving, because onBackPressed may finish the activity.
            challengeInfoViewModel.trackExitChallengeInfo()
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This switches on resultCode, not requestCode. Each value matches a code passed to
        // startActivityWithDirection in navigateTo, so the child screen must return that same code as its result.
        when (resultCode) {
            // returned from the self-service team screen
            100001 -> {
                finish()
            }
            // returned from the avatar / nickname picker
            4 -> {
                // These keys must match the extras that the picker puts in its result intent. A
                // missing image or nickname arrives here as null.
                val image: GalleryItem? = data?.extras?.getParcelable("DATA_IMAGE")
                val nickName: String? = data?.extras?.getString("DATA_NICKNAME")
                profileViewModel.updateProfile(image?.image, nickName)
                // After the profile update, the continue flow runs again so it can go on to its
                // next step.
                beforeJoiningViewModel.onContinueClicked()
            }
        }
    }

    private fun navigateTo(screen: ScreenName) {
        when (screen) {
            ScreenName.CONNECT_TRACKER -> {
                startActivityWithDirection(ConnectTrackerActivity.createIntent(this, null), Direction.LEFT)
            }
            // The request code 4 matches the case in onActivityResult that reads the chosen image
            // and nickname.
            ScreenName.AVATAR_NICK_NAME_PICKER -> {
                startActivityWithDirection(
                    ImagePickerActivity.createIntent(
                        this,
                        null,
                        showNickname = true,
                        imageType = GalleryType.CHALLENGE
                    ), Direction.TOP, 4
                )
            }
            ScreenName.CHALLENGE_DETAILS -> {
                challengeInfoViewModel.joinChallenge()
            }
            ScreenName.CREATE_TEAM -> {
                challengeInfoViewModel.trackFindYourTeam()
                // The start date is formatted short, for example "05 Mar", for the team screen.
                // This differs from the "dd.MM.yyyy" format used on this screen.
                val startDate = CommonUtilsKotlin.formatDateString("dd MMM", challengeInfoViewModel.challengeStartDate)
                startActivityWithDirection(
                    SelfServiceFrameActivity.createIntent(
                        this,
                        challengeInfoViewModel.challengeId,
                        challengeInfoViewModel.challengeTitle,
                        startDate,
                        challengeInfoViewModel.activityType?.name ?: ""
                    ),
                    Direction.NONE,
                    100001
                )
            }
            else -> {
            }
        }
    }

    /**
     * Only Loading shows the spinner. Every other state, success or error alike, hides it.
     */
    private fun updateLoading(state: ScreenState<Boolean>) {
        if (state is ScreenState.Loading) {
            pbLoading?.visibility = View.VISIBLE
        } else {
            pbLoading?.visibility = View.GONE

        }
    }


    private fun applyTrackerInfo(info: TrackerInfo) {
        beforeJoiningViewModel.onTrackerInfoChanged(info)
    }

    private fun processChallengeData(state: ScreenState<CompanyChallenge>?) {
        when (state) {

            is ScreenState.Loading -> {
                pbLoading?.visibility = View.VISIBLE
            }
            is ScreenState.Success -> {
                // A null selfServicedTeams counts as false. updateJoinButton reads this flag to
                // choose the "find team" label.
                beforeJoiningViewModel.creatingTeam = state.data.selfServicedTeams ?: false
                pbLoading?.visibility = View.GONE
                iv_challenge?.loadImageWithPalette(
                    this@GroupChallengeInfoActivity,
                    state.data.image,
                    collapsingToolbar
                )
                tv_title?.text = state.data.title
                tv_description?.text = state.data.description
                tv_start_date?.text =
                    CommonUtilsKotlin.formatDateString("dd.MM.yyyy", state.data.startDate)
                tv_end_date?.text =
                    CommonUtilsKotlin.formatDateString("dd.MM.yyyy", state.data.endDate)
                // The listener is set again on each Success, which replaces the previous one.
                btn_challenge_join?.setOnClickListener {
                    // Simple debounce: a second tap within 300 ms is ignored because the view
                    // stays unclickable until the delayed post restores it.
                    if (!it.isClickable) return@setOnClickListener
                    it.isClickable = false
                    beforeJoiningViewModel.onContinueClicked()
                    it.postDelayed({ it.isClickable = true }, 300)
                }
                when (state.data.state) {
                    // NOT_STARTED and STARTED are handled the same way: both show the countdown
                    // and the join button.
                    ChallengeState.NOT_STARTED -> {
                        tv_countdown_timer?.visibility = View.VISIBLE
                        btn_challenge_join?.visibility = View.VISIBLE
                        tv_countdown_timer?.text = state.data.getCountDownString(this)
                    }
                    ChallengeState.STARTED -> {
                        tv_countdown_timer?.visibility = View.VISIBLE
                        btn_challenge_join?.visibility = View.VISIBLE
                        tv_countdown_timer?.text = state.data.getCountDownString(this)
                    }
                    else -> {
                        tv_countdown_timer?.visibility = View.GONE
                        btn_challenge_join?.visibility = View.GONE
                    }
                }
            }
            is ScreenState.Error -> {
                pbLoading?.visibility = View.GONE
                // The app has nothing to show without the challenge data, so dismissing the dialog
                // closes the screen.
                DrawingUtils.showMessageDialog(this, phrase(R.string.something_went_wrong), null, callback = { finish() })
            }
            else -> {}
        }
        // This runs for every state, including Loading, so the observers may start before
        // creatingTeam has been set from the data.
        observeViewModels()
    }


    private fun processJoinChallengeState(state: ScreenState<Int>?) {
        when (state) {
            is ScreenState.Loading -> {
                pbLoading?.visibility = View.VISIBLE
            }
            is ScreenState.Success -> {
                pbLoading?.visibility = View.GONE
                // finish() only schedules the activity to be destroyed, so the detail screen can
                // still be started right after it. state.data is the id passed to that screen.
                finish()
                startActivityWithDirection(
                    BaseChallengeDetailActivity.createIntent(
                        this,
                        state.data,
                        GroupType.COMPANY
                    ), Direction.LEFT
                )
            }
            is ScreenState.Error -> {
                pbLoading?.visibility = View.GONE
                // A failed join also closes the screen once the dialog is dismissed.
                DrawingUtils.showMessageDialog(this, phrase(R.string.something_went_wrong), null, callback = { finish() })
            }
            else -> {

            }
        }
    }

    private fun initViews() {
        tv_startdate?.text = phrase(tv_startdate, R.string.start_date)
        tv_endDate?.text = phrase(tv_endDate, R.string.end_date)
        // rootLayout must be a direct child of a CoordinatorLayout, or this cast throws. The
        // scrolling behaviour places the content below the app bar and makes it scroll with it.
        val lp = (rootLayout.layoutParams as CoordinatorLayout.LayoutParams)
        lp.behavior = AppBarLayout.ScrollingViewBehavior()
        // Asks for a new layout so the new behaviour takes effect.
        rootLayout.requestLayout()
    }

    private fun observeViewModels() {
        if (viewModelsObserved) return
        viewModelsObserved = true
        // A null tracker info is ignored rather than passed on to the view model.
        beforeJoiningViewModel.trackerInfo.observe(this) { info ->
            if (info != null) applyTrackerInfo(info)
        }

        beforeJoiningViewModel.connectionState.observe(this) {
            if (it != null) updateLoading(it)
        }

        // Every emitted screen goes to navigateTo. Screens it does not handle fall into its empty
        // else branch.
        beforeJoiningViewModel.navigationEvent.observe(this) {
            navigateTo(it)

        }

        beforeJoiningViewModel.trackerConnectedData.observe(this) {
            updateJoinButton(it)
        }
    }

    /**
     * The "find team" label appears only when a tracker is connected and creatingTeam is true. In
     * every other case the join label is shown.
     */
    private fun updateJoinButton(trackerConnected: Boolean) {
        if (trackerConnected){
            if (beforeJoiningViewModel.creatingTeam){
                btn_challenge_join?.text = phrase(btn_challenge_join, R.string.find_team)
            }else{
                btn_challenge_join?.text = phrase(btn_challenge_join, R.string.activity_challenge_join)
            }
        }else{
            btn_challenge_join?.text = phrase(btn_challenge_join, R.string.activity_challenge_join)
        }
    }


    companion object {
        private const val ARG_ID = "ARG_ID"
        /**
         * A null id puts a null extra. onCreate then reads it as -1.
         */
        fun createIntent(context: Context, id: Int?): Intent {
            return Intent(context, GroupChallengeInfoActivity::class.java).apply {
                putExtra(ARG_ID, id)

            }
        }
    }
}
