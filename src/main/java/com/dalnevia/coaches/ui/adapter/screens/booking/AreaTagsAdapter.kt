/*
 * Shows one RecyclerView list that mixes headline rows, body rows and selectable area tags, and
 * passes tag taps to the constructor callback. The items come from the differ's current list
 * supplied by BaseAdapter. The diff callback decides identity and equality for each item kind.
 * getItemViewType maps each item class to a private constant, onCreateViewHolder builds the holder
 * for that constant, and onBindViewHolder binds only when the holder and item kinds agree.
 */
package com.dalnevia.coaches.ui.adapter.screens.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.databinding.ItemAreaTagBinding
import com.dalnevia.coaches.databinding.ItemListBodyBinding
import com.dalnevia.coaches.databinding.ItemListHeadlineBinding
import com.dalnevia.coaches.ui.adapter.BaseAdapter
import com.dalnevia.coaches.ui.adapter.BaseViewHolder
import com.dalnevia.coaches.ui.adapter.holders.BodyViewHolder
import com.dalnevia.coaches.ui.adapter.holders.HeadlineViewHolder
import com.dalnevia.coaches.ui.adapter.items.BodyListItem
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.utils.UiOptionManager

class AreaTagsAdapter(private val onCoachAreaTagClick: (AreaTag) -> Unit) : BaseAdapter() {

    companion object {
        /**
         * These view-type constants must match between getItemViewType and onCreateViewHolder. Any
         * mismatch reaches the throwing else branch.
         */
        private const val HEADLINE_LIST_ITEM_TYPE_VALUE = 100101
        private const val BODY_LIST_ITEM_TYPE_VALUE = 100102
        private const val AREA_TAG_ITEM_TYPE_VALUE = 100103
    }

    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
        // Each item kind judges its own identity. An old item of any other class never matches, so
        // DiffUtil treats it as removed and the new item as inserted.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when (oldItem) {
                is HeadlineListItem -> oldItem.hasSameTitle(newItem)
                is BodyListItem -> oldItem.hasSameTitle(newItem)
                is AreaTag -> oldItem.isSameItem(newItem)
                else -> false
            }
        }

        // DiffUtil only calls this for pairs already judged the same item. The check uses equals,
        // so any changed field, such as isChecked, triggers a rebind.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when (oldItem) {
                is HeadlineListItem -> oldItem == newItem
                is BodyListItem -> oldItem == newItem
                is AreaTag -> oldItem == newItem
                else -> false
            }
        }
    }

    /**
     * Hands the callback to BaseAdapter for its differ.
     */
    override val itemCallback: DiffUtil.ItemCallback<Any> get() = diffCallback

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        // An item of any other class, for example a String in the list, throws here during layout.
        return when (item) {
            is HeadlineListItem -> HEADLINE_LIST_ITEM_TYPE_VALUE

            is BodyListItem -> BODY_LIST_ITEM_TYPE_VALUE

            is AreaTag -> AREA_TAG_ITEM_TYPE_VALUE

            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]

        // If the holder and item kinds do not match, the row is left with whatever it showed
        // before.
        if (holder is HeadlineViewHolder && item is HeadlineListItem) {
            item.let {
                holder.bind(it)
            }
        } else if (holder is BodyViewHolder && item is BodyListItem) {
            item.let {
                holder.bind(it)
            }
        } else if (holder is CoachAreaTagViewHolder && item is AreaTag) {
            item.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val viewHolder: RecyclerView.ViewHolder = when (viewType) {

            // The second argument is the left padding, so both sides get the same horizontal
            // padding.
            HEADLINE_LIST_ITEM_TYPE_VALUE -> HeadlineViewHolder(
                ItemListHeadlineBinding.inflate(inflater, parent, false),
                R.dimen.list_item_horizontal_padding,
                paddingRight = R.dimen.list_item_horizontal_padding
            )

            // Body rows also get the bottom spacing, which keeps a gap before the next row.
            BODY_LIST_ITEM_TYPE_VALUE -> BodyViewHolder(
                ItemListBodyBinding.inflate(inflater, parent, false),
                R.dimen.list_item_horizontal_padding,
                rightMarginRes = R.dimen.list_item_horizontal_padding,
                bottomMarginRes = R.dimen.list_item_bottom_padding
            )

            AREA_TAG_ITEM_TYPE_VALUE -> CoachAreaTagViewHolder(
                ItemAreaTagBinding.inflate(inflater, parent, false)
            )

            else -> throw IllegalArgumentException()
        }

        return viewHolder
    }

    /**
     * The class is inner so that bind can reach the adapter's onCoachAreaTagClick.
     */
    inner class CoachAreaTagViewHolder(val binding: ItemAreaTagBinding) :
        BaseViewHolder<AreaTag>(binding) {
        fun bind(item: AreaTag) {
            binding.tagView.text = item.title
            binding.tagView.isChecked = item.isChecked
            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows, not an earlier one.
            binding.tagView.setOnClickListener {
                onCoachAreaTagClick(item)
            }
            // This runs after isChecked is assigned, so it sees the bound checked state.
            UiOptionManager.styleCheckedState(binding.tagView)
        }
    }

}
