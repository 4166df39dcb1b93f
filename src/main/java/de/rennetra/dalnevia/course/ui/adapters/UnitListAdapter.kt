/*
 * Lists course units as tappable rows and reports the chosen unit's id and session type to
 * UnitAdapterListener. Each bind sets the title, image and duration, shows or hides the lock
 * views, and sets or removes the row's click listener. When unlockAll is true, every row appears
 * unlocked and responds to taps whatever its lock flag says.
 */
package de.rennetra.dalnevia.course.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.course.model.UnitRoutine
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.loadImage

class UnitListAdapter(
    val context: Context,
    private val items: List<UnitRoutine>,
    val listener: UnitAdapterListener,
    val unlockAll: Boolean
) : RecyclerView.Adapter<UnitListAdapter.ViewHolder>() {

    interface UnitAdapterListener {
        fun onUnitSelected(unitId: Int, sessionType: CommonUtils.CourseSessionType)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Oa and Qa are shown only for a locked item while unlockAll is false. In every other case
         * they are GONE, so they take no layout space.
         */
        fun setLockVisible(visible: Boolean) {
            if (visible && !unlockAll) {
                itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.Oa).visibility = View.VISIBLE
                itemView.findViewById<View>(de.rennetra.dalnevia.R.id.Qa).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.Oa).visibility = View.GONE
                itemView.findViewById<View>(de.rennetra.dalnevia.R.id.Qa).visibility = View.GONE
            }
        }

        fun bind(item: UnitRoutine){
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.si).text = item.title

            itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.x9).loadImage(context, item.imageUrl)

            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.m6).text = item.duration

            setLockVisible(item.lock)

            // A locked item has its listener removed here, so a recycled view does not keep the
            // listener of an earlier unlocked item.
            if (!item.lock || unlockAll) {
                itemView.setOnClickListener { it ->
                    // ignore repeated taps until the delay below has passed
                    if (!it.isClickable) {
                        return@setOnClickListener
                    }
                    it.isClickable = false
                    // The id and type come from the item captured at bind time, so a tap reports
                    // the unit this row was last bound to.
                    listener.onUnitSelected(item.id, item.type)
                    it.postDelayed({ it.isClickable = true }, 300)
                }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.training_item_unit_routine, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
