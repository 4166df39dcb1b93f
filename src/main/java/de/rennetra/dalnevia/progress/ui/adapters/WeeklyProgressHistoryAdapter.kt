/*
 * Lists weekly progress history rows in a RecyclerView, with an optional loading row at the end
 * driven by footerCount. getItemCount adds that row only when there is data, and getItemViewType
 * marks the position just past the last item as the loading row. onCreateViewHolder uses the
 * returned layout id both to inflate the view and to choose the holder. Callers append pages with
 * appendItems or addItems and switch the loading row with showFooter and hideFooter; each of these
 * redraws the whole list. Row taps go to onItemClickListener with the tapped item.
 */
package de.rennetra.dalnevia.progress.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.progress.model.StreaksType
import de.rennetra.dalnevia.progress.model.WeeklyProgressHistory
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder

import kotlinx.android.synthetic.main.adapter_weekly_progress_history.view.*

class WeeklyProgressHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = ArrayList<WeeklyProgressHistory>()

    var onItemClickListener: ((item: WeeklyProgressHistory) -> Unit)? = null

    // viewType is itself a layout resource id returned by getItemViewType, so it is inflated
    // directly. Any id other than the history row layout gets the progress holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.adapter_weekly_progress_history) {
            LeaderboardViewHolder(view)
        } else {
            ProgressViewHolder(view)
        }
    }

    // Either 0 or 1: the number of loading rows after the data.
    private var footerCount = 0

    fun showFooter() {
        footerCount = 1
        notifyDataSetChanged()
    }

    fun appendItems(items: List<WeeklyProgressHistory>) {
        list.addAll(list.size, items)
        notifyDataSetChanged()
    }

    fun hideFooter() {
        footerCount = 0
        notifyDataSetChanged()
    }

    fun addItems(items: List<WeeklyProgressHistory>) {
        list.addAll(list.size, items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, even with the footer on. For example, 5 items with
        // footerCount 1 give 6 positions, and the last one is the loading row.
        return if (list.size == 0) 0 else list.size + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        // Only position list.size can be the footer, since getItemCount never goes past list.size
        // + 1.
        return if (position == list.size) {
            R.layout.item_list_progress
        } else {
            R.layout.adapter_weekly_progress_history
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeaderboardViewHolder) {
            // Ignores further taps until 300 ms after a handled click
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!holder.itemView.isClickable) return
                    holder.itemView.isClickable = false
                    // The item is looked up by the position given when the row was bound.
                    onItemClickListener?.invoke(list[position])
                    holder.itemView.postDelayed({ holder.itemView.isClickable = true }, 300)
                }
            })
            holder.bind(position)
        } else if (holder is ProgressViewHolder) {
            holder.progressBar.visibility = View.VISIBLE
        }
    }

    inner class LeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Reads the item at this position from the adapter's list and fills in the week date and
         * the three type stars.
         */
        fun bind(position: Int) {
            val weeklyProgressHistory = list[position]

            itemView.tvWeekDate.text = weeklyProgressHistory.weekDate
            // All stars start unselected, so a null progress list or a missing type shows an
            // unselected star rather than the previous item's.
            itemView.ivMindfulnessStarFull.setImageResource(R.drawable.ic_unselected_star)
            itemView.ivStarEducationFull.setImageResource(R.drawable.ic_unselected_star)
            itemView.ivStartPhysicalFull.setImageResource(R.drawable.ic_unselected_star)
            // A null progress list skips the loop, and null entries fall to the else branch. If
            // several entries share a type, the last one decides that star.
            weeklyProgressHistory.progress?.forEach { progressBreakdown ->
                when (progressBreakdown?.streaksType) {
                    StreaksType.MINDFULNESS -> {
                        if (progressBreakdown.status) {
                            itemView.ivMindfulnessStarFull.setImageResource(R.drawable.mindfull_star_icon)
                        } else {
                            itemView.ivMindfulnessStarFull.setImageResource(R.drawable.ic_unselected_star)
                        }
                    }
                    StreaksType.EDUCATIONAL -> {
                        if (progressBreakdown.status) {
                            itemView.ivStarEducationFull.setImageResource(R.drawable.ic_education_star)
                        } else {
                            itemView.ivStarEducationFull.setImageResource(R.drawable.ic_unselected_star)
                        }
                    }
                    StreaksType.PHYSICAL -> {
                        if (progressBreakdown.status) {
                            itemView.ivStartPhysicalFull.setImageResource(R.drawable.ic_physical)
                        } else {
                            itemView.ivStartPhysicalFull.setImageResource(R.drawable.ic_unselected_star)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
