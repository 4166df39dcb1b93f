/*
 * Binds an OnBoardingSingleAnswer row by setting its title and giving the binding a new
 * ProfileQuesAnswerAdapter filled from the row's value list.
 */
package de.rennetra.dalnevia.profile.adapter

import androidx.compose.runtime.internal.StabilityInferred
import de.rennetra.dalnevia.databinding.AdapterQuestionAnswerBinding
import de.rennetra.dalnevia.profile.model.OnBoardingSingleAnswer
import de.rennetra.dalnevia.profile.model.ProfileRowInterface

@StabilityInferred(parameters = 1)
class QuesAnsViewHolder(val binding: AdapterQuestionAnswerBinding) :
    BaseViewHolder(binding) {

    override fun bind(pri: ProfileRowInterface?) {

        // Other row types and null leave the binding unchanged; a null value list leaves the new
        // adapter empty.
        val result = pri as? OnBoardingSingleAnswer
        result?.let{
            binding.title = result.title
            val adapter = ProfileQuesAnswerAdapter()
            binding.adapter = adapter
            adapter.updateItems(result.value)
        }
    }

}
