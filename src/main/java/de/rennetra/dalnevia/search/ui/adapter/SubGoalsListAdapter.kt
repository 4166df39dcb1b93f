/*
 * Shows sub-goals as cards, each with a rounded image, title and caption, and reports taps to a
 * SubGoalListListener. setSubGoals replaces the whole list, stores a selected position and redraws
 * every row. Each holder binds the sub-goal at its adapter position. Taps on a row are ignored for
 * 300 ms after one is handled.
 */
package de.rennetra.dalnevia.search.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import de.rennetra.dalnevia.search.model.SubGoal
import de.rennetra.dalnevia.utils.loadImage

class SubGoalsListAdapter(
    private val context: Context,
    private val listener: SubGoalListListener
) : RecyclerView.Adapter<SubGoalsListAdapter.SubGoalViewHolder>() {
    private val subGoals = ArrayList<SubGoal>()
    /**
     * Stays -1 until setSubGoals is first called.
     */
    private var selectedPosition = -1

    interface SubGoalListListener {
        fun onSubGoalClick(position: Int, item: SubGoal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubGoalViewHolder {
        // Uses the constructor's context rather than parent.context.
        val layoutInflater = LayoutInflater.from(context)
        return SubGoalViewHolder(
            layoutInflater.inflate(
                R.layout.search_program_subgoal_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return subGoals.size
    }

    fun setSubGoals(items: List<SubGoal>, selectedPosition: Int) {
        this.selectedPosition = selectedPosition

        // Clears and copies into the adapter's own list, so a later change to the caller's list
        // does not alter the rows until setSubGoals runs again.
        subGoals.clear()
        subGoals.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SubGoalViewHolder, position: Int) {
        val item = subGoals[position]
        holder.bindSubGoal(item)
    }

    inner class SubGoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindSubGoal(item: SubGoal) {
            itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.image).loadImage(
                context,
                item.image,
                RoundedCorners(context.resources.getDimension(R.dimen.card_radius_small).toInt())
            )
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.subGoalTitle).text = item.title
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.subGoalCaption).text = item.caption

            // The listener is set again on each bind, so a recycled row reports the item it
            // currently shows.
            val clickView = itemView.takeIf { it != null }
            clickView?.setOnClickListener {
                // A second tap within 300 ms finds the row unclickable and is dropped, so the
                // listener fires only once.
                if (!clickView.isClickable) {
                    return@setOnClickListener
                }
                clickView.isClickable = false
                listener.onSubGoalClick(selectedPosition, item)
                clickView.postDelayed({ clickView.isClickable = true }, 300)
            }
        }
    }
}
