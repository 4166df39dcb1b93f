/*
 * Shows a quiz result as "points/total" from intent extras, and on a button tap passes the total
 * and points to the view model's finishQuiz, then leaves once the observed finish state reports
 * success or an error. createIntent writes the extras under the same keys that onCreate reads
 * back. The session goes into the view model, which openNextScreen later reads it from. The bonus
 * flag lives in a companion field shared by all instances and is only read when moving on to the
 * program-or-course finished screen.
 */
package de.rennetra.dalnevia.course.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.course.viewmodel.CourseQuizFinishedViewModel
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.sessionflow.ui.view.ProgramOrCourseFinishedActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionFinishedActivity
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.phrase
import org.koin.android.viewmodel.ext.android.viewModel

class QuizFinishedActivity : BaseActivity() {

    //region ViewModel
    private val viewModel: CourseQuizFinishedViewModel by viewModel()
    //endregion

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Null when the extra is missing; it is still stored so that openNextScreen forwards
        // whatever is there.
        val currentSession = intent?.extras?.getParcelable<SessionRoutine>("ARG_QUIZ")
        viewModel.currentSession = currentSession
        // Missing extras fall back to 0, so an intent without score or total shows "0/0".
        val points = intent?.extras?.getInt("ARG_SCORE", 0) ?: 0
        val total = intent?.extras?.getInt("ARG_TOTAL", 0) ?: 0

        findViewById<TextView>(R.id.He).text = String.format("%d/%d", points, total)

        bindTexts()

        // Kept in the companion object, so each newly created instance overwrites the value for
        // every instance.
        isBonusProgram = intent.extras?.getBoolean("IS_BONUS_PROGRAM") ?: false

        // Naechster-Screen erst nach vollstaendigem Verarbeiten der Quiz-Ergebnisse.
        viewModel.getFinishState().observe(this) { state ->
            handleScreenState(state)
        }

        findViewById<Button>(R.id.E1)?.apply {
            setOnClickListener {
                // Together with the 300 ms postDelayed below, this stops repeated taps within that
                // window from calling finishQuiz more than once.
                if (!isClickable) return@setOnClickListener
                isClickable = false

                // The total comes before the points here, which is the reverse of the order on
                // screen.
                viewModel.finishQuiz(total, points)

                postDelayed({ isClickable = true }, 300)
            }
        }

    }

    //endregion

    //region Navigation

    private fun openNextScreen() {
        // Finishing first takes this screen off the back stack before the next one starts.
        finish()
        // If this is the last session, the program-or-course finished screen opens with the bonus
        // flag. Otherwise the session finished screen opens on the programme tab of Discover.
        if (viewModel.isLastSession) {
            startActivityWithDirection(ProgramOrCourseFinishedActivity.createIntent(this, viewModel.currentSession, isBonusProgram), Direction.LEFT)
        } else {
            startActivityWithDirection(SessionFinishedActivity.createIntent(this, viewModel.currentSession, initialDiscoverTab = DiscoverTab.PROGRAMME), Direction.LEFT)
        }
    }

    //endregion

    //region State Management
    private fun handleScreenState(state: ScreenState<Unit>) {
        // Loading shows the spinner. Success and Error both hide it and both lead to
        // openNextScreen. Any other state is ignored.
        when (state) {
            ScreenState.Loading -> findViewById<ProgressBar>(R.id.Pd)?.visibility = View.VISIBLE
            is ScreenState.Success -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
                openNextScreen()
            }
            is ScreenState.Error -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
                // Navigation still happens on an error, but only when showError runs the action it
                // is given.
                showError(phrase(this@QuizFinishedActivity, ch.css.active365.R.string.something_went_wrong), { openNextScreen() })
            }
            else -> {}
        }
    }

    //endregion

    //region UI

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<ConstraintLayout>(R.id.yf)
    }

    private fun bindTexts() {
        findViewById<Button>(R.id.E1)?.apply { text = phrase(ch.css.active365.R.string.finish_generic) }
        findViewById<TextView>(R.id.j4)?.apply { text = phrase(ch.css.active365.R.string.well_done) }
        findViewById<TextView>(R.id.i4)?.apply { text = phrase(ch.css.active365.R.string.course_finished) }
        findViewById<TextView>(R.id.g4)?.apply { text = phrase(ch.css.active365.R.string.your_score) }
    }

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.course_quiz_finished_activity
    //endregion

    override fun onBackPressed() {
        // back press is disabled
    }

    //region Companion Object
    companion object {
        var isBonusProgram = false

        /**
         * Each key here must match the keys read in onCreate; a mismatch silently yields null, 0
         * or false.
         */
        fun createIntent(context: Context, score: Int, totalQuestions: Int, currentSession: SessionRoutine?, isBonusProgram: Boolean): Intent {
            val intent: Intent = Intent(context, QuizFinishedActivity::class.java).also {
                it.putExtra("ARG_SCORE", score)
                it.putExtra(("ARG_TOTAL"), totalQuestions)
                it.putExtra("ARG_QUIZ", currentSession)
                it.putExtra("IS_BONUS_PROGRAM", isBonusProgram)
            }
            return intent
        }
    }
    //endregion
}
