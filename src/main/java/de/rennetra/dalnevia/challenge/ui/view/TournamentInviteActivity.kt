/*
 * Shows a tournament invitation and walks the user through accepting it. The tournament id comes
 * from the "ARG_ID" extra, and inviteViewModel loads it into a ScreenState that switches between
 * progress, content and error views. Accepting goes through joiningViewModel: its navigationEvent
 * sends the user to tracker connection or the avatar/nickname picker, and CHALLENGE_DETAILS
 * triggers joinTournament. The join outcome comes back through inviteActionState; success opens
 * the challenge detail screen and closes this one. Picker results come back through
 * onActivityResult and feed back into the same joining flow.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.Tournament
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.challenge.utils.ScreenName
import de.rennetra.dalnevia.challenge.viewmodel.BeforeJoiningChallengeViewModel
import de.rennetra.dalnevia.challenge.viewmodel.TournamentInviteViewModel
import de.rennetra.dalnevia.network.features.gallery.GalleryType
import de.rennetra.dalnevia.profile.viewModel.ProfileViewModel
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.applyTextStyle
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.gallery.GalleryItem
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.tournament_invite_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class TournamentInviteActivity : ParalaxActivity() {

    companion object {
        /**
         * Stores the id under "ARG_ID", the key onCreate reads back.
         */
        fun createIntent(context: Context, id: Int): Intent {
            return Intent(context, TournamentInviteActivity::class.java).apply { putExtra("ARG_ID", id) }
        }
    }

    /**
     * Each view model is resolved lazily through Koin: inviteViewModel loads, joins and tracks the
     * tournament, joiningViewModel runs the pre-join steps, and profileViewModel saves the picker
     * result.
     */
    val inviteViewModel: TournamentInviteViewModel by viewModel()
    val joiningViewModel: BeforeJoiningChallengeViewModel by viewModel()
    val profileViewModel: ProfileViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.tournament_invite_activity

    /**
     * showSnackBar in handleInviteResult attaches its snackbar to this root view.
     */
    override fun createSnackbarContainer(): ViewGroup = rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        bindStaticTexts()
        // With no extras or no "ARG_ID" the id becomes 0; openChallengeDetail later reuses this
        // same id.
        inviteViewModel.tournamentId = intent?.extras?.getInt("ARG_ID") ?: 0
        inviteViewModel.tournamentState.observe(this) { renderTournamentState(it) }
        inviteViewModel.inviteActionState.observe(this) { handleInviteResult(it) }
        observeViewModels()
        inviteViewModel.loadTournament()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the tracker or picker screens started
        // below.
        joiningViewModel.joinChallenge()
    }

    private fun bindStaticTexts() {
        btChallengeStart?.text = phrase(btChallengeStart, R.string.create_new_challenge)
        tvChallengeStart?.hint = phrase(tvChallengeStart, R.string.start_date)
        tvChallengeStop?.text = phrase(tvChallengeStop, R.string.end_date)
    }

    private fun renderTournamentState(state: ScreenState<Tournament>?) {
        when (state) {
            // While loading, only the progress bar is visible; content, error view and accept
            // button are hidden.
            ScreenState.Loading -> {
                ncTournamentInvite?.visibility = View.GONE
                llHostData?.visibility = View.GONE
                btInviteAccept?.visibility = View.GONE
                pbTournamentInvite?.visibility = View.VISIBLE
            }
            is ScreenState.Success -> {
                ncTournamentInvite?.visibility = View.GONE
                llHostData?.visibility = View.VISIBLE
                btInviteAccept?.visibility = View.VISIBLE
                pbTournamentInvite?.visibility = View.GONE
                bindTournament(state.data)
            }
            is ScreenState.Error -> {
                ncTournamentInvite?.visibility = View.VISIBLE
                llHostData?.visibility = View.GONE
                btInviteAccept?.visibility = View.GONE
                pbTournamentInvite?.visibility = View.GONE

                // Network availability is checked when the error is rendered, which picks between
                // the no-connection and server-error variants.
                if (isNetworkAvailable()) {
                    ncTournamentInvite?.setServerErrorView()
                } else {
                    ncTournamentInvite?.setNoConnectionView()
                }
                // A new retry listener replaces the old one on each Error render; tapping retry
                // reloads the tournament.
                ncTournamentInvite?.tryListener = object : NoDataView.NoDataListener {
                    override fun onTry() {
                        inviteViewModel.loadTournament()
                    }

                }
            }
            else -> {
            }
        }
    }

    /**
     * Called from bindTournament, so the create-new button ends up hidden whenever a tournament
     * loads successfully.
     */
    fun bindDescription(tournament: Tournament) {
        descContainer?.visibility = View.VISIBLE
        btChallengeStart?.visibility = View.GONE
        textChallengeDescription?.text = tournament.description
    }

    private fun bindTournament(tournament: Tournament) {
        tvChallengeTitle?.text = tournament.title
        tvChallengeStartDate?.text = CommonUtilsKotlin.formatDateString("dd.MM.yyyy", tournament.startDate)
        tvChallengeStopDate?.text = CommonUtilsKotlin.formatDateString("dd.MM.yyyy", tournament.endDate)
        // Produces the host label followed by the host name, or the generic user phrase when host
        // is null.
        tvChallengeHost?.text = String.format("%s %s", getPhrase(this, R.string.host_name), tournament.host
                ?: getPhrase(this, R.string.user_generic))
        ivChallenge?.loadImage(this, tournament.image)

        // Double-tap guard: the first tap makes the view unclickable, and clickability returns 300
        // ms later, so further taps in that window are dropped.
        btInviteAccept?.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false

            joiningViewModel.onContinueClicked()
            it.postDelayed({ it.isClickable = true }, 300)
        }

        btChallengeStart?.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false

            inviteViewModel.trackCreateTournamentClick()
            startActivityWithDirection(CreateTournamentActivity.createIntent(this, "inviteScreen"), Direction.LEFT)
            it.postDelayed({ it.isClickable = true }, 300)
        }

        bindDescription(tournament)

        // NOT_STARTED and STARTED show the countdown. ENDED and REVEALED disable accepting and
        // show the ended text. Any other state leaves the text and button as they were.
        when (tournament.state) {
            ChallengeState.NOT_STARTED -> {
                tvChallengeRemainingDays?.text = tournament.getCountDownString(this)
                tvChallengeRemainingDays.applyTextStyle(R.style.Caption)
            }
            ChallengeState.ENDED, ChallengeState.REVEALED -> {
                btInviteAccept?.isEnabled = false
                tvChallengeRemainingDays?.text = phrase(tvChallengeRemainingDays, R.string.ended_generic)
                tvChallengeRemainingDays.applyTextStyle(R.style.Caption)
            }
            ChallengeState.STARTED -> {
                tvChallengeRemainingDays?.text = tournament.getCountDownString(this)
                tvChallengeRemainingDays.applyTextStyle(R.style.Caption)
            }
            else -> {
            }
        }

        // Reads isEnabled after the state switch, so the tracked value is false for ENDED or
        // REVEALED tournaments.
        inviteViewModel.trackAcceptInvitationClick(btInviteAccept?.isEnabled == true)
    }

    /**
     * Success opens the detail screen for the loaded id, Error shows its message in a snackbar,
     * and Loading or null does nothing.
     */
    private fun handleInviteResult(state: ScreenState<Unit>?) {
        when (state) {
            is ScreenState.Success -> openChallengeDetail(inviteViewModel.tournamentId)
            is ScreenState.Error -> showSnackBar(state.errorMessage)
            else -> {
            }
        }
    }

    private fun openChallengeDetail(challengeId: Int) {
        startActivityWithDirection(BaseChallengeDetailActivity.createIntent(this, challengeId, GroupType.TOURNAMENT), Direction.LEFT)
        // Finishing removes the invite from the back stack, so back from the detail screen does
        // not return here.
        finish()
    }

/**
 *========== Observe result for image picker activity
 */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The number 4 matches the code the picker is launched with in handleScreenAction. The
        // picked image and nickname are saved to the profile, then the joining flow continues.
        if (resultCode == 4) {
            val imageItem = data?.extras?.getParcelable<GalleryItem>("DATA_IMAGE")
            val nickname = data?.extras?.getString("DATA_NICKNAME")

            profileViewModel.updateProfile(imageItem?.image, nickname)
            joiningViewModel.onContinueClicked()
        }
    }

/*
========= Observe ViewModel
 */

    private fun observeViewModels() {
        // Null tracker info or connection states are ignored rather than forwarded.
        joiningViewModel.trackerInfo.observe(this) {
            it?.let { submitTrackerInfo(it) }
        }
        joiningViewModel.connectionState.observe(this) {
            it?.let { updateProgress(it) }
        }
        joiningViewModel.navigationEvent.observe(this) {
            handleScreenAction(it)
        }
        joiningViewModel.trackerConnectedData.observe(this) {
            updateAcceptButton(it)
        }
    }

    private fun submitTrackerInfo(trackerInfo: TrackerInfo) {
        joiningViewModel.onTrackerInfoChanged(trackerInfo)
    }

    private fun updateProgress(state: ScreenState<Boolean>) {
        // Any non-Loading state, Success or Error, hides the join progress bar.
        if (state == ScreenState.Loading) pbJoinChallenge?.visibility = View.VISIBLE
        else pbJoinChallenge?.visibility = View.GONE
    }

   /**
    * Runs on every tracker-connection emission and sets the accept label from the accept_invite
    * phrase.
    */
   private fun updateAcceptButton(isConnected: Boolean) {
        if (isNetworkAvailable()) {
            btInviteAccept?.text = phrase(btInviteAccept, R.string.accept_invite)
        } else {
            btInviteAccept?.text = phrase(btInviteAccept, R.string.accept_invite)
        }
    }

    private fun handleScreenAction(name: ScreenName) {
        when (name) {
            ScreenName.CONNECT_TRACKER -> {
                // The tracker screen is opened with number 100 and the picker with 4.
                startActivityWithDirection(ConnectTrackerActivity.createIntent(this, null), Direction.LEFT, 100)
            }
            ScreenName.AVATAR_NICK_NAME_PICKER -> {
                startActivityWithDirection(ImagePickerActivity.createIntent(
                        this,
                        null,
                        showNickname = true,
                        imageType = GalleryType.CHALLENGE
                ), Direction.TOP, 4)
            }
            ScreenName.CHALLENGE_DETAILS -> {
                // The final step of the joining flow; its outcome arrives through
                // inviteActionState in handleInviteResult.
                inviteViewModel.joinTournament()
            }
            else -> {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Close records the cancellation, then backs out. The method returns false for every item,
        // close included.
        if (id == R.id.action_close) {
            inviteViewModel.trackCancelInvitationClick()
            onBackPressed()
        }
        return false
    }
}
