/*
 * Fills a RecyclerView with four fixed FAQ rows, each pairing a question string resource with an
 * answer string resource; the list is built once in init and never changed. onCreateViewHolder
 * inflates one row layout, onBindViewHolder passes the entry at that position to the holder, and
 * the holder's click handler opens or closes the answer, telling the FAQListener only when it
 * opens.
 */
package de.rennetra.dalnevia.challenge.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.FAQQuestion
import kotlinx.android.synthetic.main.challenge_personal_faq_list_item.view.*

class SetupStartQuestionsAdapter(private val listener: FAQListener) :
        RecyclerView.Adapter<SetupStartQuestionsAdapter.SetupStartQuestionsViewHolder>() {

    // Holds resource ids, not text; getItemCount reads its size, so every entry added in init
    // becomes a row.
    private val questions = ArrayList<FAQQuestion>()

    init {
        questions.add(FAQQuestion(
                R.string.tracker_faq,
                R.string.tracker_faq_description))
        questions.add(FAQQuestion(
                R.string.tracker_faq_units,
                R.string.tracker_faq_units_a))
        questions.add(FAQQuestion(
                R.string.tracker_sync_phone,
                R.string.tracker_sync_phone_a))
        questions.add(FAQQuestion(
                R.string.tracker_sync_wearables,
                R.string.tracker_sync_wearables_a))
    }

    inner class SetupStartQuestionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(faqQuestion: FAQQuestion) {
            // Resolved once per bind, so the same text is shown and later handed to the listener.
            val question = itemView.context.getString(faqQuestion.question)
            with(itemView) {
                txtQuestion.text = question
                txtAnswer.setText(faqQuestion.answer)
                // Each bind resets the row to closed because a recycled view may still show
                // another row's open state; open state is stored nowhere, so a row scrolled away
                // and back returns closed.
                imgQuestion.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                txtAnswer.visibility = View.GONE

                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Clicks within 300 ms of the last accepted one are dropped: the handler
                        // turns isClickable off below and the delayed post turns it back on.
                        if (!isClickable) {
                            return
                        }

                        isClickable = false
                        if (txtAnswer.visibility == View.GONE) {
                            // The listener hears only about opening, and receives the question
                            // text rather than the answer.
                            listener.onAnswerShown(question)
                            txtAnswer.visibility = View.VISIBLE
                            imgQuestion.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                        } else {
                            txtAnswer.visibility = View.GONE
                            imgQuestion.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                        }

                        postDelayed({ isClickable = true }, 300L)
                    }
                })
            }
        }
    }

    override fun onBindViewHolder(holder: SetupStartQuestionsViewHolder, position: Int) {
        holder.bind(questions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetupStartQuestionsViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.challenge_personal_faq_list_item, parent, false)

        return SetupStartQuestionsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    interface FAQListener {
        /**
         * Receives the question text of the row whose answer was just opened.
         */
        fun onAnswerShown(answer: String)
    }
}
