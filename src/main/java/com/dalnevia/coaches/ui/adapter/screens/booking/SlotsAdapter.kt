/*
 * Shows one session time slot per row on top of SimpleAdapter. Each row shows the formatted start
 * time, disables the text for unavailable sessions and reports taps through onSessionSlotClick.
 * The base class reads the row binding type from bindingClass and the diff rules from
 * itemCallback.
 */
package com.dalnevia.coaches.ui.adapter.screens.booking

import androidx.recyclerview.widget.DiffUtil
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.databinding.ItemSessionSlotBinding
import com.dalnevia.coaches.ui.adapter.SimpleAdapter
import com.dalnevia.coaches.utils.DateTimeUtils
import com.dalnevia.coaches.utils.UiOptionManager

class SlotsAdapter(
    private val onSessionSlotClick: ((Session) -> Unit)
) : SimpleAdapter<Session, ItemSessionSlotBinding>() {

    private val viewBindingLazy = lazy { ItemSessionSlotBinding::class.java }

    /**
     * A new callback object is made on every read of this property.
     */
    override val itemCallback: DiffUtil.ItemCallback<Session> get() {
        return object : DiffUtil.ItemCallback<Session>() {
            override fun areContentsTheSame(oldItem: Session, newItem: Session): Boolean = oldItem == newItem
            /**
             * Sessions with the same id count as the same slot, so a change of time or
             * availability updates the row in place.
             */
            override fun areItemsTheSame(oldItem: Session, newItem: Session): Boolean = oldItem.id == newItem.id
        }
    }

    override val bindingClass: Class<ItemSessionSlotBinding> get() = viewBindingLazy.value

    override fun bindItem(holder: SimpleViewHolder<ItemSessionSlotBinding>, item: Session) {
        holder.binding.run {
            slotText.text = DateTimeUtils.formatTime(item.start)
            // Only the text is disabled. The root click listener is still set for every session,
            // unavailable ones included.
            slotText.isEnabled = item.isAvailable

            root.setOnClickListener {
                onSessionSlotClick(item)
            }

            UiOptionManager.styleCheckedTextView(slotText)
        }
    }

}
