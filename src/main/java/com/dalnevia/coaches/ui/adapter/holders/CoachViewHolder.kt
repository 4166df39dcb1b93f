/*
 * Fills the shared coach card for one coach. bindCoachInfo sets the avatar, expertise, name and
 * the session date/time block. applyFonts then sets the typefaces and the avatar's card shape, and
 * a click anywhere on the card reports the coach. Finally, margins from four dimension resources
 * are written into the root's layout params. The margin ids are vars, so a change takes effect at
 * the next bind.
 */
package com.dalnevia.coaches.ui.adapter.holders

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.ItemListCoachBinding
import com.dalnevia.coaches.extensions.getBindingDimenPixelSize
import com.dalnevia.coaches.ui.adapter.BaseViewHolder
import com.dalnevia.coaches.utils.UiOptionManager

/**
 * Coach list card holder.
 */
class CoachViewHolder(
    val binding: ItemListCoachBinding,
    @param:DimenRes var leftMarginRes: Int = R.dimen.h,
    @param:DimenRes var topMarginRes: Int = R.dimen.i,
    @param:DimenRes var rightMarginRes: Int = R.dimen.h,
    @param:DimenRes var bottomMarginRes: Int = R.dimen.i,
    private val onCoachClick: (Coach) -> Unit
) : BaseViewHolder<Coach>(binding) {

    /**
     * Binds a coach into the shared card layout and applies margins and fonts.
     */
    fun bind(item: Coach) {
        // No appointment is passed, so the date block shows the coach's next available session
        // start or the fallback text.
        bindCoachInfo(
            binding = binding,
            coach = item
        )
        applyFonts()

        // The listener is replaced on every bind, so it captures the current item and not one from
        // an earlier bind of a recycled holder.
        binding.root.setOnClickListener {
            onCoachClick(item)
        }

        (binding.root.layoutParams as? RecyclerView.LayoutParams
            ?: binding.root.layoutParams as? FlexboxLayoutManager.LayoutParams)?.apply {
            // RecyclerView.LayoutParams is tried first, then FlexboxLayoutManager.LayoutParams. If
            // neither cast matches, no margins are set.
            setMargins(
                binding.getBindingDimenPixelSize(leftMarginRes),
                binding.getBindingDimenPixelSize(topMarginRes),
                binding.getBindingDimenPixelSize(rightMarginRes),
                binding.getBindingDimenPixelSize(bottomMarginRes)
            )
            // Reassigning the params makes the view request a new layout, so the changed margins
            // take effect.
            binding.root.layoutParams = this
        }
    }

    /**
     * Applies the configured fonts to the text views and styles the avatar.
     */
    private fun applyFonts() {
        // Each pair maps a text view to the font it gets.
        UiOptionManager.applyTextStyles(
            (binding.coachRating to Font.regular),
            (binding.coachName to FontBody.bold),
            (binding.coachDescription to Font.regular),
            (binding.priceRange to Font.regular),
            (binding.coachCategory to Font.bold)
        )
        UiOptionManager.applyCardShape(binding.archive)
    }
}
