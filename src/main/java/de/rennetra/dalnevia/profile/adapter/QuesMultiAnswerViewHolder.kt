/*
 * Binds an OnBoardingMultipleAnswer row by setting its title and attaching a new
 * MultiAnswerAdapter as the binding's answerAdapter.
 */
package de.rennetra.dalnevia.profile.adapter

import androidx.compose.runtime.internal.StabilityInferred
import de.rennetra.dalnevia.databinding.AdapterProfileBulletedBinding
import de.rennetra.dalnevia.profile.model.OnBoardingMultipleAnswer
import de.rennetra.dalnevia.profile.model.ProfileRowInterface

@StabilityInferred(parameters = 1)
class QuesMultiAnswerViewHolder(val binding: AdapterProfileBulletedBinding) :
    BaseViewHolder(binding) {
    override fun bind(pri: ProfileRowInterface?) {
        val bulletedValue = pri as? OnBoardingMultipleAnswer
        bulletedValue?.let {
            binding.title = bulletedValue.title

            // Each bind builds a new adapter, so a recycled row does not reuse the answer list of
            // its previous item.
            val adapter = MultiAnswerAdapter()
            binding.answerAdapter = adapter

            // A null value or a null answer list leaves the adapter with its initial empty list.
            adapter.updateAnswers(bulletedValue.value?.answer)

        }
    }
}
