/*
 * Row holder that passes the whole QueAnswer object to the binding's answer variable, leaving the
 * choice of fields to show to the layout.
 */
package de.rennetra.dalnevia.profile.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.databinding.ViewQuesAnswerBinding
import de.rennetra.dalnevia.profile.model.QueAnswer

@StabilityInferred(parameters = 1)
class ProfileQuesAnswerViewHolder(private val binding: ViewQuesAnswerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: QueAnswer) {
        binding.answer = item
    }

}
