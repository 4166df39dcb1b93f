/*
 * Shows one bold alert line for a booking item, built from followCount and totalCount. Equal
 * counts pick one string and color resource, and unequal counts pick another. Both strings take
 * the two counts as text arguments. Padding comes from the four dimension resources passed in, and
 * the body font is applied last.
 */
package com.dalnevia.coaches.ui.adapter.holders

import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.ItemListBodyBinding
import com.dalnevia.coaches.extensions.getFormattedString
import com.dalnevia.coaches.extensions.getViewDimenPixelSize
import com.dalnevia.coaches.ui.adapter.BaseViewHolder
import com.dalnevia.coaches.ui.adapter.items.BookingAlertListItem
import com.dalnevia.coaches.utils.UiOptionManager

/**
 * Alert row in the booking list showing two counts.
 */
class BodyAlertViewHolder(
    val binding: ItemListBodyBinding,
    @param:DimenRes val leftMarginRes: Int = R.dimen.h,
    @param:DimenRes val topMarginRes: Int = R.dimen.f,
    @param:DimenRes val rightMarginRes: Int = R.dimen.h,
    @param:DimenRes val bottomMarginRes: Int = R.dimen.f
) : BaseViewHolder<BookingAlertListItem>(binding) {

    /**
     * Binds the alert message; text and color depend on whether both counts are equal.
     */
    fun bind(item: BookingAlertListItem) {
        // For example, followCount 3 with totalCount 3 picks R.color.c, and 2 of 3 picks
        // R.color.d. The same comparison picks the string below.
        val textColor = ContextCompat.getColor(
            binding.root.context,
            if (item.followCount == item.totalCount) R.color.c else R.color.d
        )

        val text = if (item.followCount == item.totalCount) {
            binding.bodyText.context.getFormattedString(
                R.string.n,
                item.followCount.toString(),
                item.totalCount.toString()
            )
        } else {
            binding.bodyText.context.getFormattedString(
                R.string.m,
                item.followCount.toString(),
                item.totalCount.toString()
            )
        }

        binding.bodyText.apply {
            this.text = text
            // The dimension is read in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
            // second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.l)
            )
            // This keeps the current typeface family and adds bold to it.
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(
                textColor
            )
            // The margin resources become inner padding of the text view here, not margins of the
            // row.
            setPadding(
                getViewDimenPixelSize(leftMarginRes),
                getViewDimenPixelSize(topMarginRes),
                getViewDimenPixelSize(rightMarginRes),
                getViewDimenPixelSize(bottomMarginRes)
            )
        }

        // This runs after the bold setTypeface above, so any typeface it sets replaces that one.
        UiOptionManager.setTextViewTypeface(
            binding.bodyText,
            FontBody.regular
        )
    }
}
