/*
 * Runs a quiz over the exercises of a SessionRoutine passed in the intent, showing them in a
 * carousel with a line indicator and a points counter. QuizAdapter reports answers, moves to the
 * next question and signals the end of the quiz back to this activity. Each reported answer plays
 * a flying-points animation, after which the view model's questionIndex is raised and shown as the
 * score. At the end the score and the exercise count go to QuizFinishedActivity, and when that
 * screen returns, the quiz closes with result 3.
 */
package de.rennetra.dalnevia.course.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.course.ui.adapters.QuizAdapter
import de.rennetra.dalnevia.course.ui.custom.PointsView
import de.rennetra.dalnevia.course.viewmodel.CourseQuizViewModel
import de.rennetra.dalnevia.model.Position
import de.rennetra.dalnevia.sessionflow.model.RoutineExercise
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.views.carousel.CarouselAdapter
import de.rennetra.dalnevia.views.carousel.CarouselRecyclerView
import de.rennetra.dalnevia.views.lineIndicator.LineIndicator
import org.koin.android.viewmodel.ext.android.viewModel

class QuizActivity : BaseActivity(),
    QuizAdapter.QuizAdapterListener,
    LineIndicator.LineIndicatorListener {

    private val viewModel by viewModel<CourseQuizViewModel>()

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<RelativeLayout>(de.rennetra.dalnevia.R.id.root)
    }

    /**
     * The counter update and finishCallback run only once the animation ends, so the adapter
     * continues after it. questionIndex serves as the point count: after two answers it is 2 and
     * the points view shows 2.
     */
    override fun onAnswerSelected(position: Position, finishCallback: () -> Unit) = playCorrectAnimation(position) {
        viewModel.questionIndex++
        findViewById<PointsView>(de.rennetra.dalnevia.R.id.pointsView)?.setPoint(viewModel.questionIndex)
        finishCallback()
    }

    /**
     * Restarts the line indicator for the new question, then scrolls the carousel to the index the
     * adapter gives.
     */
    override fun onNextQuestion(index: Int) {
        updateIndicator()
        findViewById<CarouselRecyclerView>(de.rennetra.dalnevia.R.id.quizRecyclerView)?.smoothScrollToPosition(index)
    }

    /**
     * The score is questionIndex and the maximum is the adapter's item count, which is 0 when no
     * adapter is set, as when onCreate finds no exercises. The companion's isBonusProgram is
     * forwarded too.
     */
    override fun onQuizFinished() {
        val correctPoints = viewModel.questionIndex
        val adapter = findViewById<CarouselRecyclerView>(de.rennetra.dalnevia.R.id.quizRecyclerView).adapter
        val maxPoints = adapter?.itemCount ?: 0
        val pinResult = QuizFinishedActivity.createIntent(this, correctPoints, maxPoints, viewModel.routine, isBonusProgram)
        startActivityWithDirection(pinResult, Direction.LEFT, 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the finished screen closes the quiz as well
        if (requestCode == 3) {
            val returnData = Intent()
            setResult(3, returnData)
            finish()
        }
    }

    override fun onBackPressed() {
        // Continue does nothing and keeps the quiz open; only Quit calls the base back handling,
        // which leaves the screen.
        showAlertDialog(
            getPhraseString(R.string.answers_not_saved),
            getPhraseString(R.string.quit_quiz),
            getPhraseString(R.string.continue_generic),
            {},
            getPhraseString(R.string.quit_generic),
            {
                super.onBackPressed()
            }
        )
    }

    override fun getLayoutResId() = R.layout.course_quiz_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Stores the routine in the view model and copies the bonus flag into the companion, with
        // false when the extra is missing.
        viewModel.routine = intent?.extras?.getParcelable(ARG_QUIZ)
        isBonusProgram = intent.extras?.getBoolean(IS_BONUS_PROGRAM) ?: false

        // A missing routine, or one with no exercises, goes straight to onQuizFinished. Otherwise
        // the exercises fill the adapter and the indicator gets their count: 5 exercises give
        // setStoriesCount(5).
        if ((viewModel.routine?.exercises?.size ?: 0) > 0) {
            val quizAdapter: CarouselAdapter<RoutineExercise> = QuizAdapter(this, this)
            quizAdapter.replaceItems(viewModel.routine!!.exercises, null)
            findViewById<CarouselRecyclerView>(de.rennetra.dalnevia.R.id.quizRecyclerView)?.run {
                adapter = quizAdapter
                smoothScrollToPosition(0)
            }
            findViewById<LineIndicator>(de.rennetra.dalnevia.R.id.lineIndicator)?.setStoriesCount(viewModel.routine!!.exercises.size)
        } else {
            onQuizFinished()
        }

        // Shows the score held by the view model, so the counter matches questionIndex from the
        // start.
        findViewById<PointsView>(de.rennetra.dalnevia.R.id.pointsView)?.setPoint(viewModel.questionIndex)
        findViewById<LineIndicator>(de.rennetra.dalnevia.R.id.lineIndicator)?.listener = this

        updateIndicator()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is routed through onBackPressed, so it raises the same confirm dialog.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Adds a temporary points image at the tapped position, flies it to the points view and
     * removes it when the flight ends.
     */
    private fun playCorrectAnimation(position: Position, finishCallback: () -> Unit) {
        val relativeLayout = findViewById<RelativeLayout>(de.rennetra.dalnevia.R.id.root)

        val pointsImage = ImageView(this)
        val pointsDrawable = ContextCompat.getDrawable(this, R.drawable.quiz_points)
        pointsImage.setImageDrawable(pointsDrawable)
        relativeLayout.addView(pointsImage)

        // Centres the image on the tap: a 40 px wide drawable tapped at x 200 gets its left edge
        // at 180.
        pointsImage.x = position.x - pointsDrawable!!.intrinsicWidth / 2
        pointsImage.y = position.y - pointsDrawable.intrinsicHeight / 2

        // X and Y animate separately, decelerating vertically and accelerating horizontally,
        // toward the points view's position shifted 10 px right and down.
        val animatorY = ObjectAnimator.ofFloat(pointsImage, "y", findViewById<PointsView>(de.rennetra.dalnevia.R.id.pointsView).y + 10f)
        animatorY.interpolator = DecelerateInterpolator(0.57f)
        val animatorX = ObjectAnimator.ofFloat(pointsImage, "x", findViewById<PointsView>(de.rennetra.dalnevia.R.id.pointsView).x + 10f)
        animatorX.interpolator = AccelerateInterpolator(1f)

        val set = AnimatorSet().apply {
            playTogether(animatorX, animatorY)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {}
                // Only the end of the animation removes the image and calls back; cancel does
                // neither.
                override fun onAnimationEnd(p0: Animator?) {
                    relativeLayout.removeView(pointsImage)
                    finishCallback()
                }
                override fun onAnimationCancel(p0: Animator?) {}
                override fun onAnimationStart(p0: Animator?) {}
            })
            duration = 800
        }
        set.start()
    }

    private fun updateIndicator() {
        findViewById<LineIndicator>(de.rennetra.dalnevia.R.id.lineIndicator)?.restart()
    }

    companion object  {
        /**
         * Kept in the companion, so it is shared by all instances and holds the last value set in
         * onCreate, which onQuizFinished reads.
         */
        var isBonusProgram = false

        fun createIntent(context: Context, quiz: SessionRoutine, isBonusProgram: Boolean): Intent {
            val quizActivity = Intent(context, QuizActivity::class.java)
            // The routine is cast to Parcelable for the extra and read back with getParcelable
            // under the same key.
            quizActivity.putExtra(ARG_QUIZ, quiz as Parcelable)
            quizActivity.putExtra(IS_BONUS_PROGRAM, isBonusProgram)
            return quizActivity
        }

        private const val ARG_QUIZ = "ARG_QUIZ"
        private const val IS_BONUS_PROGRAM = "IS_BONUS_PROGRAM"
    }
}
