/*
 * Shows one true-or-false question per carousel page and moves the quiz forward through
 * QuizAdapterListener. update fills a page from a RoutineExercise, resets its ViewFlipper to the
 * first child and wires the two answer buttons and the X1 button. A tapped answer goes to
 * checkAnswer. A match hands the button's on-screen center to onAnswerSelected and advances only
 * when the listener calls back. A mismatch vibrates, shakes the button and flips the ViewFlipper
 * to its next child. goToNext ends the quiz on the last item and otherwise requests the next
 * index.
 */
package de.rennetra.dalnevia.course.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.model.Position
import de.rennetra.dalnevia.sessionflow.model.RoutineExercise
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.carousel.CarouselAdapter

class QuizAdapter(context: Context, private val listener: QuizAdapterListener) : CarouselAdapter<RoutineExercise>(context) {

    /**
     * The host implements this. onAnswerSelected receives a callback, and the adapter moves on
     * only when the host invokes it, so the host decides when its own work at anchorPosition is
     * done.
     */
    interface QuizAdapterListener {
        fun onAnswerSelected(anchorPosition: Position, onAnimationFinishedListener: () -> Unit)
        fun onNextQuestion(nextQuestionIndex: Int)
        fun onQuizFinished()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.training_item_quiz_fragment, parent, false)
        return QuizViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates QuizViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val exercicesHolder = holder as QuizViewHolder
        exercicesHolder.update(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class QuizViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Returns the view's center in window coordinates, shifted up by the action bar and status
         * bar heights. Example: a 200×100 button at window (100, 400), with a 56 px action bar and
         * a 24 px status bar, gives (200, 370). width / 2 is integer division, so a width of 201
         * adds 100.
         */
        fun centerOf(v: View): Position {
            val coords = IntArray(2)
            v.getLocationInWindow(coords)

            val centerX = coords[0].toFloat() + v.width / 2
            val centerY = coords[1].toFloat() + v.height / 2

            return Position(centerX, centerY - DrawingUtils.getActionBarHeight(context) - DrawingUtils.getStatusBarHeight(context))
        }

        /**
         * correctAnswer is the question's correct value and selectedAnswer the value the tapped
         * button stands for; a match advances, a mismatch shakes the button.
         */
        fun checkAnswer(correctAnswer: Boolean, selectedAnswer: Boolean, button: ImageButton, position: Int) {

            if (correctAnswer == selectedAnswer) {
                listener.onAnswerSelected(centerOf(button)) {
                    goToNext(position)
                }
            } else {
                shake(button)
            }
        }

        /**
         * The ViewFlipper flips only after the shake ends, so the two animations play one after
         * the other. The flip uses the grow and shrink animations that update installs.
         */
        fun shake(button: ImageButton) {
            DrawingUtils.vibrate(context)
            val anim = AnimationUtils.loadAnimation(context, R.anim.shake)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {

                }

                override fun onAnimationEnd(p0: Animation?) {
                    itemView.findViewById<ViewFlipper>(de.rennetra.dalnevia.R.id.R7).showNext()
                }

                override fun onAnimationStart(p0: Animation?) {

                }
            })
            button.startAnimation(anim)
        }

        /**
         * With 5 items, position 4 calls onQuizFinished and position 2 calls onNextQuestion(3). A
         * correct answer's callback reaches this, and so does the X1 button.
         */
        fun goToNext(position: Int) {
            if (position == itemCount - 1) {
                listener.onQuizFinished()
            } else {
                listener.onNextQuestion(position + 1)
            }
        }

        /**
         * Every piece of view state is reset here because the holder may be recycled from a
         * question that was already answered or flipped.
         */
        fun update(question: RoutineExercise, position: Int) {
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.M4)?.text = phrase(itemView.findViewById(de.rennetra.dalnevia.R.id.M4), R.string.quiz_wrong)

            // The in and out animations are cleared before displayedChild is set to 0, so the
            // return to the first child is not animated. They are set again below for later flips.
            itemView.findViewById<ViewFlipper>(de.rennetra.dalnevia.R.id.R7).inAnimation = null
            itemView.findViewById<ViewFlipper>(de.rennetra.dalnevia.R.id.R7).outAnimation = null
            itemView.findViewById<ViewFlipper>(de.rennetra.dalnevia.R.id.R7).displayedChild = 0
            itemView.findViewById<ImageButton>(de.rennetra.dalnevia.R.id.B1)?.isEnabled = true
            itemView.findViewById<ImageButton>(de.rennetra.dalnevia.R.id.t2)?.isEnabled = true
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.X1)?.isEnabled = true

            itemView.findViewById<ViewFlipper>(de.rennetra.dalnevia.R.id.R7).outAnimation = AnimationUtils.loadAnimation(context, R.anim.shrink_to_middle)
            itemView.findViewById<ViewFlipper>(de.rennetra.dalnevia.R.id.R7).inAnimation = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle)

            itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.Be).loadImage(context, question.exercise.image)

            val exerciseQuestion = question.exercise.question

            // The answer buttons get new listeners only when the exercise has a question.
            if (exerciseQuestion != null) {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.Fe).text = exerciseQuestion.statement
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.Ae).text = exerciseQuestion.answer

                itemView.findViewById<ImageButton>(de.rennetra.dalnevia.R.id.B1)?.setOnClickListener {
                    // ignore repeated taps until the delay below has passed
                    if (!it.isClickable) {
                        return@setOnClickListener
                    }
                    it.isClickable = false

                    // Both answer buttons are disabled after the first tap and are enabled again
                    // only when the holder is bound, so each question takes one answer per bind.
                    itemView.findViewById<ImageButton>(de.rennetra.dalnevia.R.id.B1).isEnabled = false
                    itemView.findViewById<ImageButton>(de.rennetra.dalnevia.R.id.t2).isEnabled = false

                    // B1 stands for the answer false, so it matches only when the question's
                    // correct value is false.
                    checkAnswer(exerciseQuestion.correct, false, itemView.findViewById(de.rennetra.dalnevia.R.id.B1), position)

                    it.postDelayed({ it.isClickable = true }, 300)
                }
                itemView.findViewById<ImageButton>(de.rennetra.dalnevia.R.id.t2)?.setOnClickListener {
                    if (!it.isClickable) {
                        return@setOnClickListener
                    }
                    it.isClickable = false

                    itemView.findViewById<ImageButton>(de.rennetra.dalnevia.R.id.B1).isEnabled = false
                    itemView.findViewById<ImageButton>(de.rennetra.dalnevia.R.id.t2).isEnabled = false

                    // t2 stands for the answer true.
                    checkAnswer(exerciseQuestion.correct, true, itemView.findViewById(de.rennetra.dalnevia.R.id.t2), position)

                    it.postDelayed({ it.isClickable = true }, 300)
                }
            }

            // The last page shows the finish label and every other page the next label, which
            // matches the branch goToNext takes for the same position.
            if (position == itemCount - 1) {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.X1).text = phrase(context, R.string.finish_generic)
            } else {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.X1).text = phrase(context, R.string.next_generic)
            }

            // X1 advances without an answer. It is disabled after one tap and enabled again on the
            // next bind.
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.X1)?.setOnClickListener {
                if (!it.isClickable) {
                    return@setOnClickListener
                }
                it.isClickable = false

                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.X1).isEnabled = false

                goToNext(position)

                it.postDelayed({ it.isClickable = true }, 300)
            }
        }
    }
}
