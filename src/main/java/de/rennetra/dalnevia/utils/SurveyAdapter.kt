/*
 * The adapter keeps the selection in its own list of ids and rebinds every row after each tap, so
 * the check marks follow selectedIds. The listener hears only the tapped position, not the
 * resulting selection. getSelectedAnswerIds hands out a fresh copy of the ids.
 */
package de.rennetra.dalnevia.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.model.Answer

/**
 * The answers of a survey question as checkable rows. With [multiple] each tap toggles its answer;
 * otherwise a tap selects only that answer. [answerIds] are the answers given before.
 */
class SurveyAdapter(
    private val context: Context,
    private val list: List<Answer>,
    private val listener: SurveyListener,
    private val multiple: Boolean,
    answerIds: ArrayList<Int>?
) : RecyclerView.Adapter<SurveyAdapter.AnswerViewHolder>() {

    /**
     * The copy keeps taps from changing the caller's list, and null starts with nothing selected.
     */
    private val selectedIds = ArrayList(answerIds ?: arrayListOf())

    fun getSelectedAnswerIds(): ArrayList<Int> = ArrayList(selectedIds)

    inner class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val answer = list[position]
            // The cast holds because onCreateViewHolder inflates simple_list_item_multiple_choice,
            // whose root is a CheckedTextView.
            val row = itemView as CheckedTextView
            row.text = answer.text
            row.isChecked = selectedIds.contains(answer.id)
            row.setOnClickListener {
                // Tapping a checked answer unchecks it in both modes, so single choice can end
                // with nothing selected.
                if (selectedIds.contains(answer.id)) selectedIds.remove(answer.id)
                else {
                    // Given ids [3], a tap on answer 5 gives [5] in single mode and [3, 5] in
                    // multiple mode.
                    if (!multiple) selectedIds.clear()
                    selectedIds.add(answer.id)
                }
                // Every row is rebound because a single-choice tap can uncheck a row other than
                // the tapped one.
                notifyDataSetChanged()
                listener.onAnswerSelected(adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
    )

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) = holder.bind(position)

    interface SurveyListener {
        fun onAnswerSelected(index: Int)
    }
}
