/*
 * Binds one CourseOverview to a course list row. The data-binding variable gets the overview, and
 * the logo is loaded with corners rounded by the card_radius_normal dimension. The clickable flag,
 * fixed when the holder is built, chooses between a tap listener that forwards the overview to the
 * CoursesListAdapter.OnClickListener and a dimmed look with no listener.
 */
package de.rennetra.dalnevia.course.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.course.model.CourseOverview
import de.rennetra.dalnevia.databinding.CoursesListItemBinding
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation

class CourseListViewHolder(
    val listener: CoursesListAdapter.OnClickListener,
    val binding: CoursesListItemBinding,
    val clickable: Boolean
)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(course: CourseOverview?) {
        binding.courseOverview = course
        // brand check fixed at build time: hides the diamond views only for the matching brand
        if ("partner" == "platform") {
            binding.activeDiamondIcon?.visibility = View.GONE
            binding.diamondLayout?.visibility = View.GONE
        }
        binding.courseOverview?.logoUrl?.let { logoUrl ->
            binding.courseImage.loadImage(binding.root.context, logoUrl, RoundedEdgesTransformation(RoundedEdges(true, binding.courseImage.context.resources.getDimension(R.dimen.card_radius_normal))))
        }
        if (clickable) {
            // The overview is read back from binding when the tap happens, so the callback gets
            // the item most recently bound to this holder, not one captured when the listener was
            // set.
            itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // prevent from double clicks
                                if (itemView.isClickable.not()) {
                                    return
                                }
                                itemView.isClickable = false
                                binding.courseOverview?.let { listener.onItemClick(it) }
                                // enable click after 300ms
                                itemView.postDelayed({ itemView.isClickable = true }, 300)
                            }
                        })
        } else {
            // Because clickable never changes for a holder, these half-opacity values stay correct
            // when the holder is reused for another overview.
            binding.courseImage.alpha = 0.5f
            binding.courseTitle.alpha = 0.5f
            binding.courseSubTitle.alpha = 0.5f
            binding.hunit.alpha = 0.5f
        }
    }
}
