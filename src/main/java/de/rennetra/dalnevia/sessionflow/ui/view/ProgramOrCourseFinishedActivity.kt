/*
 * Closing screen shown once all sessions of a program or course are done. onCreate reads the
 * routine and bonus flag from the intent built by createIntent and hands the routine to
 * ProgramFinishedViewModel. It closes at once if the routine is absent; otherwise it shows the
 * routine image and texts and wires the finish button. Pressing that button asks the view model to
 * finish the session, and renderState reacts to the screen state the view model publishes: a
 * spinner while loading, closing on success, and an error whose retry also closes the screen.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.sessionflow.viewmodel.ProgramFinishedViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import org.koin.android.viewmodel.ext.android.viewModel

class ProgramOrCourseFinishedActivity : BaseActivity() {
    private val viewModel: ProgramFinishedViewModel by viewModel()

    companion object {
        // Lives in the companion object, so it is shared by all instances and overwritten by each
        // onCreate.
        private var isBonusProgram: Boolean = false

        // The extra keys must match those read in onCreate; the routine travels as a Parcelable.
        fun createIntent(context: Context, routine: SessionRoutine?, isBonusProgram: Boolean) =
                Intent(context, ProgramOrCourseFinishedActivity::class.java).apply {
                    putExtra("ARG_SESSION", routine)
                    putExtra("IS_BONUS_PROGRAM", isBonusProgram)
                }
    }

    override fun getLayoutResId(): Int = R.layout.session_program_finished_activity
    override fun createSnackbarContainer(): ViewGroup = findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.yf)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Runs before the routine check, so these texts are set even when the screen closes right
        // away.
        bindStaticTexts()

        // A missing extra or a missing extras bundle reads as false.
        isBonusProgram = intent.extras?.getBoolean("IS_BONUS_PROGRAM") ?: false
        val routine: SessionRoutine? = intent?.extras?.getParcelable("ARG_SESSION")
        viewModel.routine = routine

        // With no routine, nothing is observed or wired, so the screen only finishes.
        if (routine == null) {
            finish()
        } else {
            viewModel.screenState.observe(this) {
                renderState(it)
            }

            findViewById<CircleImageView?>(de.rennetra.dalnevia.R.id.x9)?.let {
                it.loadImage(
                        context = this,
                        url = routine.image
                )
            }

            findViewById<TextView?>(de.rennetra.dalnevia.R.id.kh)?.let {
                it.text = it.getPhrase(R.string.all_sessions_finished)
            }

            findViewById<Button?>(de.rennetra.dalnevia.R.id.E1)?.let {
                it.setOnClickListener {
                    if (!it.isClickable) {
                        return@setOnClickListener
                    }

                    // Disabled for 300 ms after a tap, so a double tap does not call finishSession
                    // twice.
                    it.isClickable = false
                    viewModel.finishSession(isBonus = isBonusProgram)

                    it.postDelayed({
                        it.isClickable = true
                    }, 300L)
                }
            }
        }
    }

    /**
     * Loading, Success and Error each toggle the spinner; any other state is ignored.
     */
    private fun renderState(screenState: ScreenState<Unit>) {
        when (screenState) {
            ScreenState.Loading -> {
                findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.qe).visibility = View.VISIBLE
            }

            is ScreenState.Success -> {
                findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.qe).visibility = View.GONE

                finish()
            }

            is ScreenState.Error -> {
                findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.qe).visibility = View.GONE

                // Retry does not repeat the request; it closes the screen, as success does.
                showError(
                        screenState.errorMessage,
                        onRetry = { finish() }
                )
            }
            else -> {}
        }
    }

    private fun bindStaticTexts() {
        findViewById<TextView?>(de.rennetra.dalnevia.R.id.I7)?.let {
            it.text = it.getPhrase(R.string.done_generic)
        }

        findViewById<Button?>(de.rennetra.dalnevia.R.id.E1)?.let {
            it.text = it.getPhrase(R.string.finish_generic)
        }
    }
}
