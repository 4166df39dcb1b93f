/*
 * Shows a yes/no quiz exercise: the fragment reads an ExerciseQuizModel and a last-exercise flag
 * from its arguments, keeps the model in a QuizViewModel, and fills the image, question and answer
 * views. Tapping yes or no compares the choice with the model's correct flag. A match ends the
 * session through the listener. A mismatch vibrates, shakes the tapped button and then advances
 * vfController to its next view. Instances need to be built with newInstance so that initView
 * finds its arguments, and without an exercise the session ends at once.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.sessionflow.model.ExerciseQuizModel
import de.rennetra.dalnevia.sessionflow.viewmodel.QuizViewModel
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import kotlinx.android.synthetic.main.session_quiz_fragment.*
import org.koin.android.viewmodel.ext.android.viewModel

class SessionQuizExerciseFragment : SessionFragment() {

    private val viewModel by viewModel<QuizViewModel>()

    companion object {

        private const val ARG_EXERCISE = "ARG_EXERCISE"
        private const val ARG_IS_LAST = "ARG_IS_LAST"

        // Packs the exercise, and whether it is the final one, into the arguments bundle so both
        // survive fragment re-creation; isLast only changes the label of the next button.
        fun newInstance(exercise: ExerciseQuizModel, isLast: Boolean): SessionQuizExerciseFragment {
            return SessionQuizExerciseFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_EXERCISE, exercise)
                    putBoolean(ARG_IS_LAST, isLast)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.session_quiz_fragment
    }

    override fun initView() {
        setHasOptionsMenu(true)

        // prepare user interface
        showWrongHint()

        // load quiz model to be used with ui
        viewModel.quizModel = arguments?.getParcelable(ARG_EXERCISE)

        // A missing exercise ends the session before any view reads the model, which keeps the
        // later !! accesses from failing.
        if (viewModel.quizModel == null) {
            listener.onSessionFinished()
            return
        }

        image.loadImage(context!!, viewModel.quizModel!!.image)

        question.text = viewModel.quizModel!!.statement
        answer.text = viewModel.quizModel!!.answer

        // Only an explicit true shows the finish label; missing arguments fall back to the next
        // label.
        nextButton.text = if (arguments?.getBoolean(ARG_IS_LAST) == true) {
            // finish
            phrase(R.string.finish_generic)
        } else {
            // use default
            phrase(R.string.next_generic)
        }

        nextButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The clickable flag works as a 300 ms throttle: the first tap clears it, further
                // taps return early, and the posted runnable sets it again.
                if (!nextButton.isClickable) // prevent multiple clicks
                    return
                nextButton.isClickable = false
                listener.onSessionFinished()

                // prevent multiple clicks (~ throttle)
                nextButton.postDelayed(object : Runnable {
                    override fun run() {
                        nextButton.isClickable = true
                    }
                }, 300)
            }
        })

        yesButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!yesButton.isClickable) // prevent multiple clicks
                    return
                yesButton.isClickable = false

                // prevent user double clicks
                enableNavButtons(false)

                // evaluate answer
                val quizModel = viewModel.quizModel!!
                // Passes true for the yes button, so a model with correct set to true finishes the
                // session, while false makes yesButton shake.
                onAnswerChecked(quizModel.correct, true)

                // prevent multiple clicks (~ throttle)
                yesButton.postDelayed(object : Runnable {
                    override fun run() {
                        yesButton.isClickable = true
                    }
                }, 300)
            }
        })
        noButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!noButton.isClickable) // prevent multiple clicks
                    return
                noButton.isClickable = false

                // prevent user double clicks
                enableNavButtons(false)

                // evaluate answer
                val quizModel = viewModel.quizModel!!
                onAnswerChecked(quizModel.correct, false)

                // prevent multiple clicks (~ throttle)
                noButton.postDelayed(object : Runnable {
                    override fun run() {
                        noButton.isClickable = true
                    }
                }, 300)
            }
        })
    }

    /**
     * Vibrates, then plays the shake animation on the given button; the flip to the next
     * vfController view waits for the animation to end, so the wrong choice stays visible while it
     * plays.
     */
    fun shakeButton(button: ImageButton) {
        // vibrate
        DrawingUtils.vibrate(context!!)

        // shake wrong button
        val shake = AnimationUtils.loadAnimation(context, R.anim.shake)

        shake.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                vfController.showNext()
            }
        })

        button.startAnimation(shake)
    }

    private fun enableNavButtons(enable: Boolean) {
        yesButton.isEnabled = enable
        noButton.isEnabled = enable
    }

    private fun onAnswerChecked(correct: Boolean, yes: Boolean) {
        // For example, correct = false and a tap on no gives false == false, so the answer counts
        // as right and the session finishes.
        if (correct == yes) {
            listener.onSessionFinished()
        } else {
            val button = if (yes) yesButton else noButton
            shakeButton(button)
        }
    }

    fun showWrongHint() {
        // Sets the wrong-answer text only when the wrong view is present.
        wrong?.let { it.text = it.phrase(R.string.quiz_wrong) }
    }

    override fun onBackClicked() {
        val quizModel = viewModel.quizModel
        // Reports completion with the exercise id, or 0 when no model was loaded, together with a
        // null result and an empty callback.
        listener.onExerciseCompleted(quizModel?.id ?: 0, null, {})
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the mute action if the menu contains it; this callback runs because initView calls
        // setHasOptionsMenu(true).
        menu.findItem(R.id.action_mute)?.isVisible = false
    }

    override fun setControlsEnabled(enabled: Boolean) {
        // intentionally empty
    }
}
