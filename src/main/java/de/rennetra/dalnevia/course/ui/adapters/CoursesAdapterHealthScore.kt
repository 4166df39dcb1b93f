/*
 * Shows course rows in a RecyclerView followed by one trailing progress row, and passes clicks on
 * a row or on its details button to a CoursesListener. Rows come from an internal list that
 * setItems replaces wholesale and appendItems extends, and each call notifies the adapter. The
 * view type is the layout resource id, so the position equal to the list size gets the progress
 * layout. setItems also records the one position at which the progress bar is hidden.
 */
package de.rennetra.dalnevia.course.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.course.model.CourseOverview
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase

class CoursesAdapterHealthScore(
    private val context: Context,
    private val listener: CoursesListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val courses = ArrayList<CourseOverview>()
    /**
     * Only compared with the progress row's position, which equals courses.size; for example,
     * setItems with 5 items and hiddenPosition 5 hides the bar. The default 0 hides it while the
     * list is empty.
     */
    private var hiddenPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is itself a layout id, so it is inflated directly; any id other than the
        // course layout yields a ProgressViewHolder.
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.coach_courses_list_item_old -> CourseViewHolder(view)
            else -> ProgressViewHolder(view)
        }
    }

    fun appendItems(items: ArrayList<CourseOverview>) {
        val lastSize = courses.size
        courses.addAll(lastSize, items)
        // New rows go before the progress row, which shifts down: with 10 rows, appending 5
        // inserts positions 10–14 and moves the progress row to 15. hiddenPosition is left
        // unchanged here.
        notifyItemRangeInserted(lastSize, items.size)
    }

    fun setItems(items: ArrayList<CourseOverview>, hiddenPosition: Int) {
        courses.clear()
        courses.addAll(items)
        this.hiddenPosition = hiddenPosition
        notifyDataSetChanged()
    }

    /**
     * The extra slot is the progress row, so the count is at least 1 even with no courses.
     */
    override fun getItemCount(): Int = courses.size + 1

    override fun getItemViewType(position: Int) =
        if (position == courses.size) {
            R.layout.item_list_progress
        } else {
            R.layout.coach_courses_list_item_old
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseViewHolder) {
            holder.bind(courses[position])
        } else if (holder is ProgressViewHolder) {
            holder.progressBar.visibility = if (hiddenPosition == position) View.GONE else View.VISIBLE
        }
    }


    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: CourseOverview) {
            val button = itemView.findViewById<Button>(de.rennetra.dalnevia.R.id.detailsButton)
            // The layout may lack a details button, so it is only relabelled when found.
            if (button != null) {
                button.text = button.phrase(R.string.view_details)
            }

            item.logoUrl?.let { url ->
                itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.logoImage).loadImage(context, url)
            }

            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.titleText).text = item.title

            // Repeated clicks are ignored for 300 ms after a click
            itemView.setOnClickListener {
                // Row and details button gate themselves separately, so a row click and a button
                // click are not throttled against each other.
                if (!itemView.isClickable) return@setOnClickListener
                itemView.isClickable = false
                listener.onCourseClick(item)
                itemView.postDelayed({ itemView.isClickable = true }, 300L)
            }

            // Each bind replaces the previous listeners, so a recycled holder reports the item it
            // was last bound to.
            itemView.findViewById<Button>(de.rennetra.dalnevia.R.id.detailsButton)?.let { detailsButton ->
                detailsButton.setOnClickListener {
                    if (!detailsButton.isClickable) return@setOnClickListener
                    detailsButton.isClickable = false
                    listener.onCourseClick(item)
                    detailsButton.postDelayed({ detailsButton.isClickable = true }, 300L)
                }
            }
        }
    }


    /**
     * Receives the CourseOverview whose row or details button was tapped.
     */
    interface CoursesListener {
        fun onCourseClick(overview: CourseOverview)
    }
}
