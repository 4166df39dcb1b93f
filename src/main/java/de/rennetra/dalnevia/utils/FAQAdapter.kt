/*
 * Shows question and answer pairs in a RecyclerView, where each row starts collapsed and tapping
 * it shows or hides the answer and swaps the arrow icon. The adapter inflates one row layout per
 * holder and binds items by position. The holder's update sets the texts and resets the expansion,
 * so a recycled row never keeps an earlier row's open state.
 */
package de.rennetra.dalnevia.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R

class FAQAdapter(private val context: Context,
                 private val list: List<QuestionItem>) : RecyclerView.Adapter<FAQAdapter.FAQViewHolder>() {

    override fun onBindViewHolder(holder: FAQViewHolder, position: Int) {
        // Every bind resets the row to collapsed, so an expanded row that scrolls off screen and
        // back comes back collapsed.
        holder.update(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQViewHolder {
        // The parent is passed so the row's layout params resolve, and attachToRoot is false
        // because the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_faq_adapter, parent, false)
        return FAQViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    class FAQViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Binding sets the texts and resets the answer to collapsed with the collapsed arrow icon.
         */
        fun update(item: QuestionItem) {

            val questionText = itemView.findViewById(de.rennetra.dalnevia.R.id.ue) as TextView
            questionText.text = item.question

            val answerText = itemView.findViewById(de.rennetra.dalnevia.R.id.P) as TextView
            answerText.text = item.answer
            // GONE rather than INVISIBLE means a collapsed answer takes no height in the row.
            answerText.visibility = View.GONE
            (itemView.findViewById(de.rennetra.dalnevia.R.id.U) as ImageView).setImageResource(R.drawable.icon_arrow_collapsed)

            // Each bind replaces the listener, and setting a listener makes the view clickable
            // again, so a rebind within the 300 ms lock lifts it early.
            itemView.setOnClickListener {
                // Ignore further clicks until the delay below has passed
                if (!itemView.isClickable) {
                    return@setOnClickListener
                }
                // The clickable flag works as the lock: it is cleared here and set again by the
                // delayed runnable below.
                itemView.isClickable = false
                val answer = itemView.findViewById(de.rennetra.dalnevia.R.id.P) as TextView
                // The expansion state lives only in the answer view's visibility, not in
                // QuestionItem.
                if (answer.visibility == View.GONE) {
                    answer.visibility = View.VISIBLE
                    (itemView.findViewById(de.rennetra.dalnevia.R.id.U) as ImageView).setImageResource(R.drawable.icon_arrow_expanded)
                } else {
                    answer.visibility = View.GONE
                    (itemView.findViewById(de.rennetra.dalnevia.R.id.U) as ImageView).setImageResource(R.drawable.icon_arrow_collapsed)
                }
                itemView.postDelayed({
                    itemView.isClickable = true
                }, 300)
            }
        }
    }

    class QuestionItem(val question: String,
                       val answer: String)
}
