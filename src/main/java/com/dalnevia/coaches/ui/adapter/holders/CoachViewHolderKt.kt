@file:JvmName("CoachViewHolderKt")

package com.dalnevia.coaches.ui.adapter.holders

import android.view.View
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.databinding.ItemListCoachBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.loadImageWithBlurHash
import com.dalnevia.coaches.utils.DateTimeUtils

/**
 * Shared coach-card binder used by both coach and appointment rows.
 *
 * The avatar, expertise and name always show the coach.
 * The date/time block depends on context:
 * - the appointment's session start when present
 * - otherwise the coach's next available session start
 * - otherwise a fallback text
 * The time view is only visible when the appointment or the coach has a session start.
 */
fun bindCoachInfo(
    binding: ItemListCoachBinding,
    coach: Coach,
    appointment: Appointment? = null
) {
    // True when either the appointment's session start or the coach's next session start sets the time text.
    val hasAvailableSession =
        appointment?.session?.start != null || coach.nextAvailableSession?.start != null

    binding.archive.loadImageWithBlurHash(
        imageUrl = coach.avatarUrl,
        blurHash = coach.avatarBlurHash
    )
    binding.coachRating.text = coach.expertise
    binding.coachName.text = coach.name

    when {
        appointment?.session?.start != null -> {
            // The smart cast is allowed because the when condition has just checked that start is
            // non-null.
            val start = appointment.session.start
            binding.coachDescription.text = DateTimeUtils.formatDate(start)
            binding.priceRange.text = DateTimeUtils.formatTime(start)
            binding.coachCategory.text = binding.getBindingString(R.string.i)
        }

        coach.nextAvailableSession?.start != null -> {
            val nextStart = coach.nextAvailableSession.start
            binding.coachDescription.text = DateTimeUtils.formatDate(nextStart)
            binding.priceRange.text = DateTimeUtils.formatTime(nextStart)
            binding.coachCategory.text = binding.getBindingString(R.string.j0)
        }

        else -> {
            // priceRange keeps its old text here, but the visibility line below hides it.
            binding.coachDescription.text = binding.getBindingString(R.string.k0)
            binding.coachCategory.text = binding.getBindingString(R.string.j0)
        }
    }

    // Visibility is set on every bind because recycled views may have been hidden earlier.
    binding.priceRange.visibility = if (hasAvailableSession) View.VISIBLE else View.GONE
}
