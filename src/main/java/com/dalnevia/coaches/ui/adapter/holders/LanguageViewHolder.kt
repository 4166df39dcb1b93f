package com.dalnevia.coaches.ui.adapter.holders

import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.ItemRadioBtnBinding
import com.dalnevia.coaches.extensions.loadImageWithBlurHash
import com.dalnevia.coaches.ui.adapter.BaseViewHolder
import com.dalnevia.coaches.utils.UiOptionManager

class LanguageViewHolder(
    private val binding: ItemRadioBtnBinding,
    private val onLanguageClick: (CoachLanguage) -> Unit
) : BaseViewHolder<CoachLanguage>(binding) {

    override fun bind(item: CoachLanguage) {
        applyStyle()
        // Checked state comes only from the item; the holder keeps no selection of its own, so the
        // click handler must update the data and rebind.
        binding.radioBtn.isChecked = item.isChecked
        binding.labelText.text = item.title
        binding.iconIv.loadImageWithBlurHash(item.flagUrl)

        // Both the card and the radio button forward the same item, so a tap on either one reports
        // the same language.
        binding.btnContainer.setOnClickListener { onLanguageClick(item) }
        binding.radioBtn.setOnClickListener { onLanguageClick(item) }
    }

    private fun applyStyle() {
        UiOptionManager.tintRadioButton(binding.radioBtn)
        UiOptionManager.applyTextStyles(binding.labelText to FontBody.bold)
        UiOptionManager.styleCardView(binding.btnContainer)
    }
}
