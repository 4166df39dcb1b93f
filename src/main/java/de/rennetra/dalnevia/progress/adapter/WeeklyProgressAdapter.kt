/*
 * Lists weekly progress entries. Each entry's weekDate goes into a leaderboard-style row, and a
 * second row type with a progress bar is chosen by position. The layout resource id doubles as the
 * view type, which lets onCreateViewHolder inflate it directly.
 */
package de.rennetra.dalnevia.progress.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.progress.model.WeeklyProgressHistory
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder

internal class WeeklyProgressAdapter(list: ArrayList<WeeklyProgressHistory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val list: ArrayList<WeeklyProgressHistory> = list
    /**
     * This is compared against position - 1 when binding a progress row, so the default 0 hides
     * the bar of a progress row at position 1.
     */
    var hiddenPosition = 0

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only a position equal to list.size maps to the progress layout. Every position from 0 to
     * list.size - 1 maps to the leaderboard item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) R.layout.item_list_progress else R.layout.challenge_leaderboard_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.challenge_leaderboard_item){
            LeaderboardViewHolder(view)
        } else {
          ProgressViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LeaderboardViewHolder -> holder.bind(position)
            is ProgressViewHolder -> holder.progressBar.visibility = if (hiddenPosition == position -1 ) View.GONE else View.VISIBLE
        }
    }

    inner class LeaderboardViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int) {
            // Receives the adapter position from onBindViewHolder, so index 0 of the list belongs to
            // adapter position 0.
            val leader = list[position]
            // The safe call leaves the row unchanged if the inflated layout has no viewTopName
            // view.
            view.findViewById<TextView?>(de.rennetra.dalnevia.R.id.viewTopName)?.text = leader.weekDate

        }
    }

}
