/*
 * Holds a list of achieved days and shows each one as a row whose day text view carries the day
 * number, with the day's drawable as its background. prependDays puts new entries ahead of the
 * existing ones, and the RecyclerView reads them back by position through getItemCount and bind.
 */
package de.rennetra.dalnevia.challenge.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.challenge.model.AchievedDay

class AchievementAdapter : RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder>() {

    /**
     * Backing list read by position, where index 0 is the first row shown.
     */
    private var achievedDays: MutableList<AchievedDay> = mutableListOf()

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) =
        holder.bind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder =
        AchievementViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.achievement_item_layout, parent, false)
        )

    fun prependDays(list: List<AchievedDay>?) {
        if (list != null) {
            // Inserting at index 0 keeps the batch's own order, so prepending [3,4] to [5,6] gives
            // [3,4,5,6]. A null batch leaves the list unchanged.
            achievedDays.addAll(0, list)
        }
    }

    override fun getItemCount(): Int = achievedDays.size

    inner class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.day_text).text =
                achievedDays[position].day.toString()
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.day_text).background =
                achievedDays[position].drawable
        }
    }
}
