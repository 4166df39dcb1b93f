/*
 * Supplies a RecyclerView with one row per entry of courses, each inflated from a single layout
 * and bound by CourseDiamondExplanationViewHolder, which also receives onClickListener. Both
 * lateinit properties must be assigned before the RecyclerView asks for the count or for rows,
 * because getItemCount reads courses and onCreateViewHolder reads onClickListener, and an
 * unassigned one throws UninitializedPropertyAccessException.
 */
package de.rennetra.dalnevia.course.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.course.model.Course
import de.rennetra.dalnevia.databinding.CoursesExplanationListItemBinding

class CourseDiamondExplanationAdapter : RecyclerView.Adapter<CourseDiamondExplanationViewHolder>() {

    lateinit var courses: MutableList<Course>
    lateinit var onClickListener: CourseDiamondExplanationAdapter.OnClickListener

    interface OnClickListener {
        fun onItemClick(course: Course)
    }

    /**
     * Every position maps to the layout resource id, so the view type and the layout are the same
     * value, and onCreateViewHolder rejects any other id.
     */
    override fun getItemViewType(position: Int): Int {
        when (position) {
            else -> return R.layout.courses_explanation_list_item
        }
    }

    override fun onBindViewHolder(holder: CourseDiamondExplanationViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.courses_explanation_list_item -> {
                holder.bind(courses[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseDiamondExplanationViewHolder {
        when (viewType) {
            R.layout.courses_explanation_list_item -> {
                val binding = CoursesExplanationListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
                return CourseDiamondExplanationViewHolder(
                    onClickListener,
                    binding
                )
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun getItemCount(): Int {
        return courses.size
    }

}
