/*
 * Binds one CoachLanguage row: it shows the title and flag image, checks the radio button from
 * item.isSelected, and passes the item to onLanguageClick when either the card or the radio button
 * is tapped.
 */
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

    fun bind(item: CoachLanguage) {
        // Styling is applied again on every bind, before any data is set.
        applyStyle()
        binding.coachRatings.isChecked = item.isSelected
        binding.coachQualificationTxt.text = item.title
        binding.optionImage.loadImageWithBlurHash(item.flagUrl)

        // The card and the radio button both report the same item, so the caller decides the
        // selection; the check mark shown follows item.isSelected on the next bind.
        binding.wholeView.setOnClickListener { onLanguageClick(item) }
        binding.coachRatings.setOnClickListener { onLanguageClick(item) }
    }

    private fun applyStyle() {
        UiOptionManager.tintRadioButton(binding.coachRatings)
        UiOptionManager.applyTextStyles(binding.coachQualificationTxt to FontBody.bold)
        UiOptionManager.styleCardView(binding.wholeView)
    }
}
