/*
 * Binds a body item to a single text view. The text comes from a string resource and the color
 * from a color resource. Padding comes from four dimension resources, and the regular body font is
 * applied last.
 */
package com.dalnevia.coaches.ui.adapter.holders

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.ItemListBodyBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.getViewDimenPixelSize
import com.dalnevia.coaches.ui.adapter.BaseViewHolder
import com.dalnevia.coaches.ui.adapter.items.BodyListItem
import com.dalnevia.coaches.utils.UiOptionManager

/**
 * Plain text row with a configurable text color.
 */
class BodyViewHolder(
    val binding: ItemListBodyBinding,
    @param:DimenRes val leftMarginRes: Int = R.dimen.h,
    @param:DimenRes val topMarginRes: Int = R.dimen.f,
    @param:DimenRes val rightMarginRes: Int = R.dimen.h,
    @param:DimenRes val bottomMarginRes: Int = R.dimen.f
) : BaseViewHolder<BodyListItem>(binding) {

    /**
     * Binds the item's text and color.
     */
    fun bind(item: BodyListItem) {
        binding.bodyText.apply {
            // titleRes is resolved on every bind, so a recycled holder shows the new item's text
            // rather than the old one.
            this.text = binding.getBindingString(item.titleRes)

            // The color resource is resolved against the root view's context, so theme-dependent
            // colors follow that context.
            setTextColor(
                ContextCompat.getColor(binding.root.context, item.textColorRes)
            )
            // The margin resources are applied as inner padding of the text view.
            setPadding(
                getViewDimenPixelSize(leftMarginRes),
                getViewDimenPixelSize(topMarginRes),
                getViewDimenPixelSize(rightMarginRes),
                getViewDimenPixelSize(bottomMarginRes)
            )
        }

        // Styling comes last, so it acts on the text and color already set.
        UiOptionManager.applyTextStyles(
            binding.bodyText to FontBody.regular
        )
    }
}
