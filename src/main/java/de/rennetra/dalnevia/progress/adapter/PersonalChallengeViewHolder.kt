/*
 * Holds one data-bound personal challenge row and hands the layout both the item and the shared
 * ProgressViewModel.
 */
package de.rennetra.dalnevia.progress.adapter

import androidx.recyclerview.widget.RecyclerView

import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.databinding.ProgressPersonalListItemBinding
import de.rennetra.dalnevia.progress.veiwmodel.ProgressViewModel

class PersonalChallengeViewHolder(val binding: ProgressPersonalListItemBinding) : RecyclerView.ViewHolder(binding.root){

    /**
     * Sets both binding variables on every bind, so recycled rows show the new item.
     */
    fun bind(item: PersonalChallengeInfo, progressViewModel: ProgressViewModel){
        binding.challengeInfo =  item
        binding.viewModel = progressViewModel
    }
}
