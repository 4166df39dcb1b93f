/*
 * Builds the home screen list from a mixed list held by BaseAdapter's differ: headlines,
 * appointments, a find-a-coach entry and booking alerts. getItemViewType maps each item's class to
 * a view type constant, onCreateViewHolder turns that constant into a layout and holder, and
 * onBindViewHolder hands the item at that position to its holder. Clicks on appointments and on
 * the find entry go to the HomeListItemClickListener passed in. diffCallback reaches BaseAdapter
 * through itemCallback.
 */
package com.dalnevia.coaches.ui.adapter.screens.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.databinding.ItemFindYourCoachBinding
import com.dalnevia.coaches.databinding.ItemListBodyBinding
import com.dalnevia.coaches.databinding.ItemListCoachBinding
import com.dalnevia.coaches.databinding.ItemListHeadlineBinding
import com.dalnevia.coaches.ui.adapter.BaseAdapter
import com.dalnevia.coaches.ui.adapter.holders.AppointmentViewHolder
import com.dalnevia.coaches.ui.adapter.holders.BodyAlertViewHolder
import com.dalnevia.coaches.ui.adapter.holders.HeadlineViewHolder
import com.dalnevia.coaches.ui.adapter.holders.SearchForCoachViewHolder
import com.dalnevia.coaches.ui.adapter.items.BookingAlertListItem
import com.dalnevia.coaches.ui.adapter.items.FindCoachItem
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem

class HomeAdapter(
    private val listener: HomeAdapter.HomeListItemClickListener
) : BaseAdapter() {

    /**
     * Both checks switch on the class of oldItem and return false for any other class, so such an
     * item is never matched and is removed and inserted instead of updated.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when (oldItem) {
                is HeadlineListItem -> oldItem == newItem
                is Appointment -> oldItem == newItem
                is FindCoachItem -> oldItem == newItem
                is BookingAlertListItem -> oldItem == newItem
                else -> false
            }
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when (oldItem) {
                is HeadlineListItem -> oldItem.isSameItem(newItem)
                is Appointment -> oldItem.isSameItem(newItem)
                is FindCoachItem -> newItem is FindCoachItem
                is BookingAlertListItem -> oldItem.hasSameTitle(newItem)
                else -> false
            }
        }

    }

    override val itemCallback: DiffUtil.ItemCallback<Any> get() = diffCallback

    override fun getItemViewType(position: Int): Int {
        // Every item put into the list must be one of these four classes; for example, a String at
        // position 3 throws here as soon as that row is laid out.
        return when (differ.currentList[position]) {
            is HeadlineListItem -> HEADLINE
            is Appointment -> APPOINTMENT
            is FindCoachItem -> FIND_COACH
            is BookingAlertListItem -> BODY_ALERT
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            HEADLINE -> {
                val binding = ItemListHeadlineBinding.inflate(inflater, parent, false)
                HeadlineViewHolder(binding)
            }
            BODY_ALERT -> {
                val binding = ItemListBodyBinding.inflate(inflater, parent, false)
                BodyAlertViewHolder(binding)
            }
            APPOINTMENT -> {
                val binding = ItemListCoachBinding.inflate(inflater, parent, false)
                // Appointments reuse the coach row layout, and the lambda forwards the tapped
                // appointment to the listener.
                AppointmentViewHolder(binding, onAppointmentClick = { appointment ->
                    listener.onAppointmentClick(appointment)
                })
            }
            FIND_COACH -> {
                val binding = ItemFindYourCoachBinding.inflate(inflater, parent, false)
                SearchForCoachViewHolder(binding, onFindClick = { listener.onFindCoachClick() })
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // The view type comes from the item's class, so a holder normally receives an item of its
        // own class; if the classes ever disagree, the row is left unbound with its old contents.
        when (holder) {
            is HeadlineViewHolder -> if (item is HeadlineListItem) holder.bind(item)
            is AppointmentViewHolder -> if (item is Appointment) holder.bind(item)
            is SearchForCoachViewHolder -> if (item is FindCoachItem) holder.bind(item)
            is BodyAlertViewHolder -> if (item is BookingAlertListItem) holder.bind(item)
        }
    }
    interface HomeListItemClickListener {
        fun onFindCoachClick()
        fun onAppointmentClick(appointment: Appointment)
    }

    /**
     * These values only need to differ from each other within this adapter; getItemViewType and
     * onCreateViewHolder must agree on the constant for each class.
     */
    companion object {
        // view types
        private const val HEADLINE = 100101
        private const val BODY_ALERT = 100102
        private const val APPOINTMENT = 100103
        private const val FIND_COACH = 100104
    }
}
