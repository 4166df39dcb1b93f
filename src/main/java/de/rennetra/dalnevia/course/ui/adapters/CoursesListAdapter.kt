/*
 * Binds a fixed list of course overviews into rows of a single layout. Each row holder is built
 * from an inflated view binding and receives the click listener and the compact flag. The list is
 * taken as given and never changed here.
 */
package de.rennetra.dalnevia.course.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.course.model.CourseOverview
import de.rennetra.dalnevia.databinding.CoursesListItemBinding

class CoursesListAdapter(
    private val listener: OnClickListener,
    private val items: List<CourseOverview>,
    resId: Int,
    val compact: Boolean
) : RecyclerView.Adapter<CourseListViewHolder>() {

    override fun onBindViewHolder(holder: CourseListViewHolder, position: Int) {
        // Every position has the same type, so each row is bound to the item at its position.
        when (getItemViewType(position)) {
            R.layout.courses_list_item -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // Only the course layout is expected; any other view type throws.
        R.layout.courses_list_item ->
            CourseListViewHolder(
                listener,
                CoursesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                compact
            )
        else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int) = R.layout.courses_list_item



    interface OnClickListener {
        fun onItemClick(overview: CourseOverview)
    }
}
