/*
 * Row holder for the bulleted layout that writes a possibly null string into the binding's text
 * variable for MultiAnswerAdapter.
 */
package de.rennetra.dalnevia.profile.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.databinding.ViewBulletedLayoutBinding

@StabilityInferred(parameters = 1)
class ProfileBulletedViewHolder(private val binding : ViewBulletedLayoutBinding): RecyclerView.ViewHolder(binding.root){

    fun bindText(text: String?){
        binding.text =text
    }

}
