/*
 * Binds one RewardsSection to a large row and fills the row's nested horizontal RecyclerView with
 * a LargeRewardsItemAdapter built from the section's type and items.
 */
package de.rennetra.dalnevia.rewards.ui.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.databinding.RewardsItemListLargeBinding
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.rewards.model.RewardsSection

class LargeRewardsViewHolder(
    private val listener: RewardsFragmentAdapter.OnClickListener,
    val binding: RewardsItemListLargeBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(section: RewardsSection?, details: HUnitDetails?) {
        binding.section = section
        binding.root.findViewById<RecyclerView>(R.id.sa)?.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // The adapter is built only when the section, its type and its items are all non-null.
        // Otherwise null is assigned, which drops any adapter left from an earlier bind.
        binding.root.findViewById<RecyclerView>(R.id.sa)?.adapter = section?.type?.let { 
            type -> section.items?.let { 
                items -> LargeRewardsItemAdapter(type, listener, items, details, section) 
            } 
        }
    }
}
