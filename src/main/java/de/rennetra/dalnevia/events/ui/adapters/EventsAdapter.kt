/*
 * Shows a list of company events in a RecyclerView, one row per event with its title, date range,
 * three status buttons and a marker. The adapter keeps its own copy of the list. setEvents
 * replaces that copy and rebinds every row, while updateEventStatus changes matching items in
 * place and rebinds only those rows. Each bind goes through EventViewHolder.update, which fills
 * the texts, attaches click handlers that forward to the EventsListener given at construction, and
 * sets visibility and selection from the event's canceled, status and seen fields.
 */
package de.rennetra.dalnevia.events.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R as AppR
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.events.model.CompanyEvent
import de.rennetra.dalnevia.events.model.CompanyEventStatus
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.getPhrase

class EventsAdapter(
    private val listener: EventsListener
) : RecyclerView.Adapter<EventsAdapter.EventViewHolder>() {

    /**
     * Callbacks for row taps and status-button taps. The click handlers only report the tap and
     * change no event state themselves, so a row shows a new status only after the receiver calls
     * updateEventStatus or setEvents.
     */
    interface EventsListener {
        fun onEventClicked(event: CompanyEvent)
        fun onStatusChanged(event: CompanyEvent, status: CompanyEventStatus)
    }

    /**
     * Adapter-owned list. The positions used by onBindViewHolder and notifyItemChanged index into
     * it.
     */
    private val events = ArrayList<CompanyEvent>()

    override fun getItemCount(): Int = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(AppR.layout.events_item, parent, false)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.update(events[position])
    }

    /**
     * Copies data into the adapter's own list, so later changes to the caller's list stay hidden
     * until setEvents is called again. An empty list clears all rows.
     */
    fun setEvents(data: List<CompanyEvent>) {
        events.clear()
        events.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Scans the whole list instead of stopping at the first match, so every item sharing the id is
     * updated and rebound. A null status is stored as NONE, and each match is also marked seen,
     * which hides its marker on rebind. If no id matches, nothing changes and nothing is notified.
     */
    fun updateEventStatus(eventId: String, status: CompanyEventStatus?) {
        events.forEachIndexed { idx, item ->
            if (item.id == eventId) {
                item.status = status ?: CompanyEventStatus.NONE
                item.seen = true
                notifyItemChanged(idx)
            }
        }
    }

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs on every bind, so the listeners are replaced each time and capture the event now
         * bound. A recycled holder therefore reports its current item, not a previous one.
         */
        fun update(event: CompanyEvent) {
            val going = itemView.findViewById<Button>(R.id.J1)
            going?.let {
                going.text = getPhrase(it, AppR.string.going_generic)
            }
            val interested = itemView.findViewById<Button>(R.id.O1)
            interested?.let {
                interested.text = getPhrase(it, AppR.string.interested_generic)
            }
            val notgoing = itemView.findViewById<Button>(R.id.L1)
            notgoing?.let {
                notgoing.text = getPhrase(it, AppR.string.notgoing_generic)
            }
            val canceled = itemView.findViewById<TextView>(R.id.E2)
            canceled?.let {
                canceled.text = getPhrase(it, AppR.string.canceled_generic)
            }

            val title = itemView.findViewById<TextView>(R.id.si)
            title.text = event.title

            val date = itemView.findViewById<TextView>(R.id.q5)
            date.text = CommonUtilsKotlin.formatDateRange(event.startDate, event.endDate, true, true)

            // Each click disables the view for 300 ms to ignore repeated taps
            itemView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // The early return makes a second tap within 300 ms do nothing, even if it
                    // reaches this listener.
                    if (!itemView.isClickable) return
                    itemView.isClickable = false
                    listener.onEventClicked(event)
                    itemView.postDelayed({ itemView.isClickable = true}, 300)
                }
            })
            // Each status button has its own 300 ms lock. Tapping two different buttons in quick
            // succession therefore sends two onStatusChanged calls.
            going?.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!going.isClickable) return
                    going.isClickable = false
                    listener.onStatusChanged(event, CompanyEventStatus.GOING)
                    going.postDelayed({ going.isClickable = true }, 300)
                }
            })
            interested?.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!interested.isClickable) return
                    interested.isClickable = false
                    listener.onStatusChanged(event, CompanyEventStatus.INTERESTED)
                    interested.postDelayed({ interested.isClickable = true}, 300)
                }
            })
            notgoing?.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!notgoing.isClickable) return
                    notgoing.isClickable = false
                    listener.onStatusChanged(event, CompanyEventStatus.NOT_GOING)
                    notgoing.postDelayed({ notgoing.isClickable = true }, 300)
                }
            })

            // Canceled rows dim the title and date to half opacity and swap the three buttons for
            // the canceled label. Because rows are recycled, the else branch must reset every one
            // of these properties.
            if (event.canceled) {
                title.alpha = 0.5f
                date.alpha = 0.5f
                canceled.visibility = View.VISIBLE
                going.visibility = View.GONE
                interested.visibility = View.GONE
                notgoing.visibility = View.GONE
            } else {
                title.alpha = 1.0f
                date.alpha = 1.0f
                canceled.visibility = View.GONE
                going.visibility = View.VISIBLE
                interested.visibility = View.VISIBLE
                notgoing.visibility = View.VISIBLE
            }

            // GOING, INTERESTED and NOT_GOING each select exactly one button, and NONE clears all
            // three. For example, after updateEventStatus(id, null) the row rebinds with no button
            // selected.
            when(event.status) {
                CompanyEventStatus.GOING -> {
                    going.isSelected = true
                    interested.isSelected = false
                    notgoing.isSelected = false
                }
                CompanyEventStatus.NOT_GOING -> {
                    going.isSelected = false
                    interested.isSelected = false
                    notgoing.isSelected = true
                }
                CompanyEventStatus.INTERESTED -> {
                    going.isSelected = false
                    interested.isSelected = true
                    notgoing.isSelected = false
                }
                CompanyEventStatus.NONE -> {
                    going.isSelected = false
                    interested.isSelected = false
                    notgoing.isSelected = false
                }
            }

            // The view R.id.mc is visible only while seen is false.
            val mc = itemView.findViewById<ImageView>(R.id.mc)
            if (event.seen) {
                mc.visibility = View.GONE
            } else {
                mc.visibility = View.VISIBLE
            }
        }
    }
}
