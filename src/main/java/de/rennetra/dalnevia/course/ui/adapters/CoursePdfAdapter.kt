/*
 * Lists a course's units in a RecyclerView. Each row shows a numbered label, the title, an
 * optional PDF button and a lock overlay, and taps are sent to AdapterListener. Rows are inflated
 * with the constructor's context and bound by position from items. readOnly overrides the lock and
 * completion rules, so every unit shows its PDF button, the button_text color and no overlay. A
 * row tap reports the unit and its position, and a PDF tap reports unit.pdf.
 */
package de.rennetra.dalnevia.course.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.course.model.CourseUnit
import de.rennetra.dalnevia.utils.getPhrase

class CoursePdfAdapter(val context: Context,
                       val items: List<CourseUnit>,
                       val listener: AdapterListener,
                       val readOnly: Boolean)
    : RecyclerView.Adapter<CoursePdfAdapter.ViewHolder>() {

    interface AdapterListener {
        fun onPdfClick(pdf: String)
        fun onUnitClick(unit: CourseUnit, position: Int)
    }

    override fun onBindViewHolder(holder: CoursePdfAdapter.ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoursePdfAdapter.ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.training_item_course_pdf, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val unit = items[position]
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.unit_title).text = unit.title
            // For orderNo 3 the label is the unit_generic phrase, a space, then 3.
            val number = String.format("%s %d", context.getPhrase(R.string.unit_generic), unit.orderNo)
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.unit_number).text = number

            // && binds tighter than ||, so this reads (done and not locked) or readOnly. A done,
            // unlocked unit shows the button. A done but locked unit hides it unless readOnly is
            // set.
            itemView.findViewById<ImageButton>(de.rennetra.dalnevia.R.id.pdf_button).visibility = if (unit.done && unit.locked.not() || readOnly)  View.VISIBLE else View.GONE
            // Units that are neither done nor locked get button_text. Done or locked units get
            // dark_grey, so a finished unit shows its PDF button next to grey text.
            val color = if (unit.done.not() && unit.locked.not() || readOnly)  ContextCompat.getColor(context, R.color.button_text) else ContextCompat.getColor(context, R.color.dark_grey)
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.unit_title).setTextColor(color)
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.unit_number).setTextColor(color)

            // Locked units get the overlay and no row listener; in readOnly mode the lock is
            // ignored.
            if (unit.locked && readOnly.not()) {
                itemView.findViewById<View>(de.rennetra.dalnevia.R.id.lock_overlay).visibility = View.VISIBLE
                itemView.setOnClickListener(null)
            } else {
                itemView.findViewById<View>(de.rennetra.dalnevia.R.id.lock_overlay).visibility = View.GONE
                // Each bind installs a new listener that replaces the one from the holder's
                // previous item. The position passed on is the value captured at bind time.
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // prevent from double clicks
                        if (itemView.isClickable.not()) {
                            return
                        }
                        itemView.isClickable = false
                        listener.onUnitClick(unit, position)
                        // enable click after 300ms
                        itemView.postDelayed({ itemView.isClickable = true }, 300)
                    }
                })
            }
            // The safe call skips this when the layout has no pdf_button. The button has its own
            // 300 ms guard, separate from the row's, so a recent row tap does not block it.
            itemView.findViewById<ImageButton>(de.rennetra.dalnevia.R.id.pdf_button)?.let { pdfButton ->
                pdfButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // prevent from double clicks
                        if (pdfButton.isClickable.not()) {
                            return
                        }
                        pdfButton.isClickable = false
                        listener.onPdfClick(unit.pdf)
                        // enable click after 300ms
                        pdfButton.postDelayed({ pdfButton.isClickable = true }, 300)
                    }
                })
            }
        }

    }

}
