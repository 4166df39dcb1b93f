/*
 * A ConstraintLayout that inflates the milestone data-binding layout into itself and hands it a
 * MilestoneImage together with a fixed text style.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.MilestoneImage
import de.rennetra.dalnevia.databinding.ViewMilestoneImageBinding

/**
 * The constructor is protected, so only subclasses can create this view.
 */
open class MileStoneImageView protected constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  var binding: ViewMilestoneImageBinding =
    ViewMilestoneImageBinding.inflate(LayoutInflater.from(context), this, true)

  fun setMilestoneImage(data: MilestoneImage) {
    binding.milestoneImage = data
    // milestoneValue receives a style resource id, not a number derived from data.
    binding.milestoneValue = R.style.Title
  }
}
