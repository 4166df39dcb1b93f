package com.dalnevia.coaches.ui.adapter.holders

import androidx.annotation.DimenRes

import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.databinding.ItemListHeadlineBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.getViewDimenPixelSize
import com.dalnevia.coaches.ui.adapter.BaseViewHolder
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.utils.UiOptionManager

/**
 * Padding arguments are dimension resource ids, not pixels; they are resolved to pixel sizes on
 * every bind, so callers can pass different dimens per list.
 */
class HeadlineViewHolder(
    private val binding: ItemListHeadlineBinding,
    @DimenRes private val paddingLeft: Int = R.dimen.headline_padding_horizontal,
    @DimenRes private val paddingTop: Int = R.dimen.headline_padding_vertical,
    @DimenRes private val paddingRight: Int = R.dimen.headline_padding_horizontal,
    @DimenRes private val paddingBottom: Int = R.dimen.headline_padding_vertical
) : BaseViewHolder<HeadlineListItem>(binding) {

    fun bind(item: HeadlineListItem) {
        with(binding.headlineText) {
            text = binding.getBindingString(item.titleRes)
            // Padding is set on each bind because a recycled holder keeps whatever padding the
            // view had before. The holder's padding resources are named explicitly: inside this
            // block the bare names would be the text view's own paddings.
            setPadding(
                getViewDimenPixelSize(this@HeadlineViewHolder.paddingLeft),
                getViewDimenPixelSize(this@HeadlineViewHolder.paddingTop),
                getViewDimenPixelSize(this@HeadlineViewHolder.paddingRight),
                getViewDimenPixelSize(this@HeadlineViewHolder.paddingBottom)
            )
            // Bold font is applied after text and padding so the style from UiOptionManager is the
            // last change to the view.
            UiOptionManager.applyTextStyles(
                binding.headlineText to Font.bold
            )
        }
    }
}
