/*
 * Shows streaks in a RecyclerView, one row per Streak, each with an icon and a formatted phrase
 * chosen by the streak's type. Streaks are only ever appended, through addStreaks, which reports
 * just the inserted range. The view holder reads its Streak from the adapter's list when it is
 * bound, so the list and the reported positions must stay in step.
 */
package de.rennetra.dalnevia.progress.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.progress.model.Streak
import de.rennetra.dalnevia.progress.model.StreaksType
import de.rennetra.dalnevia.utils.formatPhrase

import kotlinx.android.synthetic.main.adapter_progress_streak.view.*

class ProgressStreaksAdapter : RecyclerView.Adapter<ProgressStreaksAdapter.StreakViewHolder>() {

    private val list = ArrayList<Streak>()

    fun addStreaks(items: List<Streak>) {
        // New items go after the current end. For example, with 3 rows and 2 new streaks,
        // positions 3 and 4 are reported as inserted and the existing rows are not rebound.
        val positionStart = list.size
        list.addAll(positionStart, items)
        notifyItemRangeInserted(positionStart, items.size)
    }

    override fun onBindViewHolder(holder: StreakViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreakViewHolder =
        StreakViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_progress_streak, parent, false))

    override fun getItemCount(): Int = list.size

    inner class StreakViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val streak: Streak = list[position]
            val imageView = itemView.iconStreak
            val textView = itemView.nameStreak
            // The type picks both the phrase resource and the icon, and a null value is shown as
            // 0. Any other case falls to the empty branch, which sets neither the text nor the
            // icon.
            when (streak.type) {
                StreaksType.MINDFULNESS -> {
                    textView.text = itemView.context
                        .formatPhrase(R.string.progress_overview_mindful_android, streak.value ?: 0)
                    imageView.setImageResource(R.drawable.ic_mindful_star_circle)
                }
                StreaksType.EDUCATIONAL -> {
                    textView.text = itemView.context
                        .formatPhrase(R.string.progress_overview_educational_android, streak.value ?: 0)
                    imageView.setImageResource(R.drawable.ic_education_star_circle)
                }
                StreaksType.PHYSICAL -> {
                    textView.text = itemView.context
                        .formatPhrase(R.string.progress_overview_physical_android, streak.value ?: 0)
                    imageView.setImageResource(R.drawable.ic_physical_start_circle)
                }
                else -> {}
            }
        }
    }
}
