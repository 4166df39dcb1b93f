/*
 * Shows pages of Coach entries in a RecyclerView. The paging library delivers the items, and
 * diffCallback decides which rows changed. Each row inflates the coach list layout into a
 * CoachViewHolder, which reports taps through the onCoachCLick lambda given to the constructor.
 */
package com.dalnevia.coaches.ui.adapter.screens.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.databinding.ItemListCoachBinding
import com.dalnevia.coaches.ui.adapter.holders.CoachViewHolder

class CoachesPagedAdapter(
    private val onCoachCLick: (coach: Coach) -> Unit
) : PagingDataAdapter<Coach, CoachViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: CoachViewHolder, position: Int) {
        // For a position whose item is not loaded yet, getItem returns null, so binding is skipped
        // and the holder keeps whatever it showed before.
        getItem(position)?.let { holder.bind(it) }
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemListCoachBinding.inflate(inflater, parent, false)
        return CoachViewHolder(binding, onCoachClick = onCoachCLick)
    }

    companion object {

        /**
         * Kept in the companion so every adapter instance shares one callback. Matching ids with
         * unequal contents make a row rebind in place instead of being removed and inserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Coach>() {
            override fun areContentsTheSame(oldItem: Coach, newItem: Coach): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Coach, newItem: Coach): Boolean {
                // coaches are the same item when their ids match
                return oldItem.id == newItem.id
            }

        }
    }
}
