package com.dalnevia.coaches.ui.adapter.holders

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.ItemListCoachBinding
import com.dalnevia.coaches.extensions.getBindingDimenPixelSize
import com.dalnevia.coaches.extensions.loadImageWithBlurHash
import com.dalnevia.coaches.ui.adapter.BaseViewHolder
import com.dalnevia.coaches.utils.UiOptionManager

/**
 * Appointment-specific card holder that reuses the shared coach-card layout.
 */
class AppointmentViewHolder(
    val binding: ItemListCoachBinding,
    @param:DimenRes val leftMarginRes: Int = R.dimen.h,
    @param:DimenRes val topMarginRes: Int = R.dimen.i,
    @param:DimenRes val rightMarginRes: Int = R.dimen.h,
    @param:DimenRes val bottomMarginRes: Int = R.dimen.i,
    private val onAppointmentClick: (Appointment) -> Unit
) : BaseViewHolder<Appointment>(binding) {

    /**
     * Binds appointment data by delegating visible coach/session fields to the shared binder.
     */
    fun bind(item: Appointment) {
        // With no coach, what the coach branch sets is cleared, so a recycled holder shows none of
        // the coach, date and time it last showed.
        item.coach?.let {
            bindCoachInfo(
                binding = binding,
                coach = it,
                appointment = item
            )
        } ?: run {
            binding.archive.loadImageWithBlurHash(imageUrl = null)
            binding.coachRating.text = null
            binding.coachName.text = null
            binding.coachDescription.text = null
            binding.priceRange.text = null
            binding.coachCategory.text = null
        }
        // Fonts are reapplied on every bind because recycled views may carry styles from another
        // row.
        applyFonts()
        // A new listener captures the current item, so a recycled holder never reports its
        // previous appointment.
        binding.root.setOnClickListener { onAppointmentClick(item) }
        (binding.root.layoutParams as? RecyclerView.LayoutParams
            ?: binding.root.layoutParams as? FlexboxLayoutManager.LayoutParams)?.apply {
            // The margins are applied on the card's own layout params. They work under either a
            // linear RecyclerView layout or Flexbox; other params types are left unchanged.
            setMargins(
                binding.getBindingDimenPixelSize(leftMarginRes),
                binding.getBindingDimenPixelSize(topMarginRes),
                binding.getBindingDimenPixelSize(rightMarginRes),
                binding.getBindingDimenPixelSize(bottomMarginRes)
            )
            // Reassigning the params is what makes the view request a new layout with the new
            // margins.
            binding.root.layoutParams = this
        }
    }

    /**
     * Applies the configured fonts to the text views and styles the avatar.
     */
    private fun applyFonts() {
        // Runs after the coach text is bound, so styling applies to the final text.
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
