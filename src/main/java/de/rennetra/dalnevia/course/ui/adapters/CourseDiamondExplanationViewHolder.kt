package de.rennetra.dalnevia.course.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.course.model.Course
import de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation

class CourseDiamondExplanationViewHolder(
    val listener: CourseDiamondExplanationAdapter.OnClickListener,
    val binding: CoursesExplanationListItemBinding
)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null course clears the binding, and the logo load and click dispatch are then skipped.
     */
    fun bind(course: Course?) {
        binding.course = course
        // The image is cleared first and the logo is loaded only when a URL exists, so a recycled
        // row without one shows no image.
        binding.courseImage.setImageDrawable(null)
        binding.course?.logoUrl?.let { logoUrl ->
            binding.courseImage.loadImage(binding.root.context, logoUrl, RoundedEdgesTransformation(RoundedEdges(true, binding.courseImage.context.resources.getDimension(R.dimen.card_radius_normal))))
        }

        // The listener reads binding.course when clicked, not the course passed here, so a rebound
        // row reports its current course.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // prevent from double clicks
                if (itemView.isClickable.not()) {
                    return
                }
                // Clicks are blocked for 300 ms after each tap, which stops one quick double tap
                // from calling onItemClick twice.
                itemView.isClickable = false
                binding.course?.let { listener.onItemClick(it) }
                // enable click after 300ms
                itemView.postDelayed({ itemView.isClickable = true }, 300)
            }
        })
    }
}
