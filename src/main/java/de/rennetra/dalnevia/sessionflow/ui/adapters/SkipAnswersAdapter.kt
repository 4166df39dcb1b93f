/*
 * Shows answers as a single-choice radio list. Tapping a row records its position, redraws every
 * row so only that one is checked, and reports the answer's id to the listener.
 */
package de.rennetra.dalnevia.sessionflow.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.model.Answer

class SkipAnswersAdapter(
        private val list: List<Answer>,
        private val listener: SkipAnswersListener
) : RecyclerView.Adapter<SkipAnswersAdapter.AnswerViewHolder>() {

    /**
     * Stays null until the first tap, and holds an adapter position rather than an answer id.
     */
    var selectedPosition: Int? = null

    inner class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val answer = list[position]
            itemView.findViewById<RadioButton>(de.rennetra.dalnevia.R.id.Se)?.text = answer.text
            // Null maps to -1, which matches no position, so no row starts checked.
            itemView.findViewById<RadioButton>(de.rennetra.dalnevia.R.id.Se)?.isChecked = position == (selectedPosition
                    ?: -1)
            itemView.setOnClickListener {
                // Tap guard: the row stays unclickable for 300 ms after a tap, so repeated taps in
                // that window are dropped and the listener fires once.
                if (!itemView.isClickable) {
                    return@setOnClickListener
                }

                itemView.isClickable = false
                selectedPosition = adapterPosition
                // The full rebind is what unchecks the row that was chosen before.
                notifyDataSetChanged()
                listener.onAnswerSelected(answer.id)

                itemView.postDelayed({
                    itemView.isClickable = true
                }, 300L)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        return AnswerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.session_item_skip_answer,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bind(position)
    }

    interface SkipAnswersListener {
        fun onAnswerSelected(answerId: Int)
    }
}
