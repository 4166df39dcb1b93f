/*
 * Fills the find-a-coach card from the resource ids held by a FindCoachItem, resolving texts
 * through the binding. It wires the button to onFindClick, then styles the card through
 * UiOptionManager.
 */
package com.dalnevia.coaches.ui.adapter.holders

import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.ItemFindYourCoachBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.ui.adapter.BaseViewHolder
import com.dalnevia.coaches.ui.adapter.items.FindCoachItem
import com.dalnevia.coaches.utils.UiOptionManager

class SearchForCoachViewHolder(
    private val binding: ItemFindYourCoachBinding,
    private val onFindClick: () -> Unit
) : BaseViewHolder<FindCoachItem>(binding) {

    fun bind(item: FindCoachItem) {
        binding.apply {
            coachQualificationTxt.text = getBindingString(item.descriptionRes)
            coachNameTxt.text = getBindingString(item.labelHint)
            letsConnect.text = getBindingString(item.buttonText)
            coachImageView.setImageResource(item.imageRes)
            // The callback takes no arguments, so every card of this kind leads to the same
            // action, whatever its item.
            binding.letsConnect.setOnClickListener { onFindClick() }
            // Styling runs after the texts are set, so formatButtonText gets letsConnect with this
            // bind's text already in place.
            applyStyle()
        }
    }

    private fun applyStyle() {
        binding.apply {
            UiOptionManager.stylePrimaryButton(letsConnect)
            UiOptionManager.applyTextStyles(coachQualificationTxt to Font.bold, coachNameTxt to FontBody.regular)
            UiOptionManager.styleLayoutBackground(coachRoot)
            UiOptionManager.formatButtonText(letsConnect)
            UiOptionManager.tintFindCoachImage(coachImageView)
        }
    }
}
