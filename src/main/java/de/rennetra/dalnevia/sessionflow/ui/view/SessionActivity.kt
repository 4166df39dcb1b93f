/*
 * Hosts one session routine as a chain of full-screen fragments driven by a SessionViewModel.
 * onCreate reads the routine and options from the intent, loads the routine into the view model
 * and observes its state LiveData; each emitted SessionFlowState is passed to showState, which
 * swaps the fragment in the container or starts a finished screen. Fragments report back through
 * the listener callbacks, which either rewind the view model, move it to the next state or ask the
 * user to confirm leaving. Back presses go first to the tagged SessionFragment and reach the
 * activity only when none is found.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ch.css.active365.R
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.sessionflow.model.SessionFlowState
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.sessionflow.model.toAudioExerciseModel
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionViewModel
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.lineIndicator.LineIndicator
import de.rennetra.session.api.SessionManger
import de.rennetra.session.lib.presentation.base.ExerciseListener
import de.rennetra.session.lib.presentation.yoga.YogaSessionFragment
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class SessionActivity :
    Hilt_SessionActivity(),
    SessionExerciseListener,
    ExerciseListener {

    companion object {

        /**
         * Builds the launch intent; the extra keys must match the ones onCreate reads, and a null
         * tab is stored as a null extra, which onCreate reads back as null.
         */
        fun createIntent(
            context: Context,
            sessionRoutine: SessionRoutine,
            isBonusProgram: Boolean,
            type: String,
            tab: DiscoverTab?
        ): Intent {
            val intent = Intent(context, SessionActivity::class.java)
            intent.putExtra("ARG_SESSION", sessionRoutine)
            intent.putExtra("IS_BONUS_PROGRAM", isBonusProgram)
            intent.putExtra("ARG_DISCOVER_TAB", tab)
            intent.putExtra("TYPE", type)
            return intent
        }
    }

    /**
     * Read from the intent in onCreate and only forwarded to ProgramOrCourseFinishedActivity when
     * the flow ends.
     */
    private var bonusProgram = false

    /**
     * Resolved through Koin on first access, so the manager is looked up only when an audio or
     * yoga state needs its UI interactor.
     */
    private val sessionManagerLazy: Lazy<SessionManger> = inject<SessionManger>()

    private val sessionViewModelLazy = viewModel<SessionViewModel>()

    private val sessionManager: SessionManger
        get() = sessionManagerLazy.value

    /**
     * Passed on to SessionFinishedActivity so that screen knows which discover tab the session
     * came from.
     */
    private var discoverTab: DiscoverTab? = null

    private val sessionViewModel: SessionViewModel
        get() = sessionViewModelLazy.value

    override fun getLayoutResId(): Int = R.layout.session_activity

    override fun createSnackbarContainer(): ViewGroup =
        findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.root)

    /**
     * Rewinds the view model to the given sequence number; the new state then arrives through the
     * observer in showState.
     */
    override fun onExerciseProgress(exerciseId: Int, sequenceNumber: Int) {
        sessionViewModel.rewindToExercise(sequenceNumber)
    }

    override fun onExerciseChanged(exerciseId: Int, sequenceNumber: Int) {
        // The skip screen uses the same tag as other session fragments, so navigateBack and
        // setMuted look it up under that tag.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                SessionSkipFragment.newInstance(exerciseId, sequenceNumber),
                SessionFragment::class.java.simpleName
            )
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 10234 from any started activity is passed back to this activity's
        // caller, and this activity finishes.
        if (resultCode == 10234) {
            setResult(10234, Intent())
            finish()
        }
        // 3 is the request code used when ProgramOrCourseFinishedActivity is started from
        // showState, so returning from it closes the session as well.
        if (requestCode == 3) {
            setResult(3, Intent())
            finish()
        }
    }

    override fun onSessionFinished() {
        // Advancing the view model makes it emit the next state, which showState turns into the
        // next fragment or finished screen.
        sessionViewModel.moveToNextState()
    }

    override fun onBackPressed() {
        // Routed through navigateBack so a visible session fragment can handle the press first.
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val sessionRoutine = intent?.extras?.getParcelable<SessionRoutine>("ARG_SESSION")
        sessionViewModel.loadRoutine(sessionRoutine)
        val lineIndicator: LineIndicator = findViewById(de.rennetra.dalnevia.R.id.lineIndicator)
        // One indicator segment per exercise; a missing routine or exercise list gives zero
        // segments.
        lineIndicator.setStoriesCount(sessionRoutine?.exercises?.size ?: 0)
        bonusProgram = intent.extras?.getBoolean("IS_BONUS_PROGRAM") ?: false
        // An empty type is used when the extra is absent; it is only forwarded to
        // SessionFinishedActivity.
        val string = intent.extras?.getString("TYPE") ?: ""
        discoverTab = intent?.extras?.get("ARG_DISCOVER_TAB") as DiscoverTab?
        sessionViewModel.sessionStateLiveData.observe(this, Observer { showState(it, string) })
        sessionViewModel.checkNewSessionFlow()
        if ("sample" == "sample") {
            sessionViewModel.trackSessionScreen()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark_mute_dark, menu)
        val item = menu.findItem(R.id.action_mute)
        // The checked state mirrors the view model's sound setting each time the menu is built.
        item?.isChecked = sessionViewModel.isSoundOn()
        updateMuteIcon(item)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> {
                onBackPressed()
                // Close is handled like a back press, so a running session fragment can intercept
                // it.
                return false
            }
            R.id.action_mute -> {
                // Toggles the checked state by hand, because menu items are not checked
                // automatically on selection.
                item.isChecked = !item.isChecked
                setMuted(item.isChecked)
                updateMuteIcon(item)
            }
        }
        return false
    }

    override fun onExerciseSelected(exerciseId: Int, timestamp: Long?, block: (() -> Unit)?) {
        onExerciseCompleted(exerciseId, timestamp, block)
    }

    override fun skipExercise(exerciseId: Int, exerciseNumber: Int) = onExerciseChanged(exerciseId, exerciseNumber)

    override fun restartExercise(exerciseId: Int, exerciseNumber: Int) = sessionViewModel.rewindToExercise(exerciseNumber)

    override fun onExerciseBack(exerciseId: Int, position: Long?, block: (() -> Unit)?) = onExerciseSelected(exerciseId, position, block)

    override fun onExerciseLoadFailed() = onExerciseCancelled()

    override fun onExerciseCancelled() {
        sessionViewModel.moveToNextState()
    }

    /**
     * Records the interruption first, then asks whether to leave; block runs only if the user
     * chooses to stay.
     */
    override fun onExerciseCompleted(exerciseId: Int, timestamp: Long?, block: (() -> Unit)?) {
        sessionViewModel.trackInterrupt(exerciseId, timestamp)
        DrawingUtils.showConfirmDialog(
            this,
            phrase(this, R.string.leave_session_progress_android, "exampleapp"),
            phrase(this, R.string.leave_session),
            phrase(this, R.string.quit_generic),
            phrase(this, R.string.stay_generic),
            {
                // Confirming ends the session in the view model and calls super.onBackPressed,
                // which skips the override and navigateBack, so the fragment is not asked again.
                sessionViewModel.confirmEnding(exerciseId)
                super.onBackPressed()
            },
            {
                sessionViewModel.trackEndingConfirmation(exerciseId, false)
                block?.invoke()
            }
        )
    }

    private fun updateMuteIcon(item: MenuItem?) {
        // The icon is chosen from isSoundInstructionReady alone, independent of the item's checked
        // state.
        if (sessionViewModel.isSoundInstructionReady()) {
            item?.setIcon(R.drawable.icon_volume_off)
        } else {
            item?.setIcon(R.drawable.icon_volume_up)
        }
    }

    private fun setMuted(muted: Boolean) {
        // Only the fragment stored under the SessionFragment tag and of that type is affected; if
        // none is found nothing changes.
        val sessionFragment = findTypedFragment(
            SessionFragment::class.java.simpleName,
            SessionFragment::class.java
        )
        sessionFragment?.setControlsEnabled(muted)
    }

    private fun navigateBack() {
        val fragment = findTypedFragment(
            SessionFragment::class.java.simpleName, SessionFragment::class.java
        )
        // With no session fragment present the normal back behaviour applies and the activity
        // closes.
        if (fragment == null) {
            super.onBackPressed()
        } else {
            fragment.onBackClicked()
        }
    }

    private fun showState(state: SessionFlowState?, type: String) {
        val lineIndicator: LineIndicator = findViewById(de.rennetra.dalnevia.R.id.lineIndicator)
        // The indicator moves one segment only for states that ask for it, so breaks or repeated
        // loops can leave it unchanged.
        if (state?.updateIndicator == true) {
            lineIndicator.next()
        }

        val layout: ConstraintLayout = findViewById(de.rennetra.dalnevia.R.id.root)
        // The screen is kept on for every state except Audio, including null.
        layout.keepScreenOn = state !is SessionFlowState.Audio
        // Visibility is reset on each state because the Audio and Yoga branches hide the indicator
        // and later states must show it again.
        lineIndicator.visibility = View.VISIBLE

        when (state) {

            is SessionFlowState.Loop -> {
                replaceFragment(SessionLoopExerciseFragment.newInstance(state.exercise))
            }

            is SessionFlowState.Audio -> {
                lineIndicator.visibility = View.GONE
                replaceFragment(
                    sessionManager.getAudioSessionUIInteractor().createFragment(
                        state.exercise.toAudioExerciseModel(), this
                    )
                )
            }

            is SessionFlowState.Quiz -> {
                replaceFragment(SessionQuizExerciseFragment.newInstance(state.exercise, state.isLast))
            }

            is SessionFlowState.Tip -> {
                replaceFragment(SessionTipExerciseFragment.newInstance(state.exercise, state.isLast))
            }

            is SessionFlowState.Break -> {
                replaceFragment(
                    SessionBreakFragment.newInstance(
                        state.duration,
                        state.id,
                        state.nextExerciseTitle
                    )
                )
            }

            is SessionFlowState.Finished -> {
                val lastSession = state.session
                // Only a session flagged as the last one leads to the program-or-course finished
                // screen; otherwise the single-session finished screen is shown.
                if (lastSession?.isLastSession == true) {
                    startActivityWithDirection(
                        ProgramOrCourseFinishedActivity.createIntent(
                            this, state.session, bonusProgram
                        ), Direction.LEFT, 3
                    )
                } else {
                    startActivityWithDirection(
                        SessionFinishedActivity.createIntent(
                            this, state.session, type, discoverTab
                        ), Direction.LEFT, 10234
                    )
                    // This activity closes right after starting the finished screen, so a back
                    // press from there does not return to the session.
                    finish()
                }
            }
            is SessionFlowState.Yoga -> {
                lineIndicator.visibility = View.GONE

                // A running yoga fragment is fed the next loop instead of being replaced
                val tag = "YOGA_FRAGMENT"
                // Looked up by its own tag, not the shared SessionFragment tag, so later Yoga
                // states reach the same fragment.
                val loopFragment = supportFragmentManager.findFragmentByTag(tag) as? YogaSessionFragment
                if (loopFragment == null) {
                    replaceFragment(
                        sessionManager.getYogaSessionUIInteractor().createFragment(
                            sessionViewModel.toYogaLoopModel(
                                state.exercise
                            ), this
                        ),
                        tag
                    )
                } else {
                    loopFragment.loadLoop(sessionViewModel.toYogaLoopModel(state.exercise))
                }
            }
            // A null state is treated as the end of the flow: the finished screen is started with
            // no session.
            null -> {
                startActivityWithDirection(
                    ProgramOrCourseFinishedActivity.createIntent(
                        this, null, bonusProgram
                    ), Direction.LEFT, 3
                )
            }

        }
    }

    /**
     * Every fragment shown without an explicit tag shares the SessionFragment tag, which
     * navigateBack and setMuted depend on.
     */
    private fun replaceFragment(fragment: Fragment,
                                tag: String = SessionFragment::class.java.simpleName) {
        // commitAllowingStateLoss does not throw if state was already saved, but the swap can then
        // be lost when the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .commitAllowingStateLoss()
    }
}
