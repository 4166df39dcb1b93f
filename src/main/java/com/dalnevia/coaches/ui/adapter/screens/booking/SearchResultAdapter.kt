/*
 * Shows one search result list that mixes headlines, area tags and coaches in a single
 * RecyclerView. getItemViewType maps each entry of differ.currentList, by its class, to one of
 * three view type constants. onCreateViewHolder inflates the holder for that constant, and
 * onBindViewHolder casts the holder back and binds the item. Taps on coach and area tag rows go to
 * the SearchResultClickListener given to the constructor. An item of any other class throws in
 * getItemViewType.
 */
package com.dalnevia.coaches.ui.adapter.screens.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.databinding.ItemAreaTagResultBinding
import com.dalnevia.coaches.databinding.ItemListCoachBinding
import com.dalnevia.coaches.databinding.ItemListHeadlineBinding
import com.dalnevia.coaches.ui.adapter.BaseAdapter
import com.dalnevia.coaches.ui.adapter.BaseViewHolder
import com.dalnevia.coaches.ui.adapter.holders.CoachViewHolder
import com.dalnevia.coaches.ui.adapter.holders.HeadlineViewHolder
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.utils.UiOptionManager

class SearchResultAdapter(
    private val listener: SearchResultClickListener
) : BaseAdapter() {

    /**
     * Decides row identity and row content for the three item classes, so list updates animate per
     * item.
     */
    private object DiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Only the class of oldItem picks the branch, and an item of none of the three classes
            // always counts as changed.
            return when (oldItem) {
                is HeadlineListItem -> {
                    oldItem == newItem
                }
                is AreaTag -> {
                    oldItem == newItem
                }
                is Coach -> {
                    oldItem == newItem
                }
                else -> false
            }
        }

        /**
         * Identity is left to each item's isSameItem. Unknown classes are never the same item, so
         * DiffUtil handles them as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when (oldItem) {
                is HeadlineListItem -> {
                    oldItem.isSameItem(newItem)
                }
                is AreaTag -> {
                    oldItem.isSameItem(newItem)
                }
                is Coach -> {
                    oldItem.isSameItem(newItem)
                }
                else -> false
            }
        }

    }

    /**
     * Every read returns the same single callback object.
     */
    override val itemCallback: DiffUtil.ItemCallback<Any>
        get() = DiffCallback

    /**
     * viewType comes from getItemViewType, so the two when blocks must list the same constants;
     * any other value throws here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADLINE -> HeadlineViewHolder(
                binding = ItemListHeadlineBinding.inflate(layoutInflater, parent, false),
                paddingLeft = R.dimen.j,
                paddingRight = R.dimen.j,
                paddingBottom = R.dimen.i
            )
            VIEW_TYPE_AREA_TAG -> AreaTagResultViewHolder(
                binding = ItemAreaTagResultBinding.inflate(layoutInflater, parent, false),
                onAreaTagClick = listener::onAreaTagClick
            )
            VIEW_TYPE_COACH -> CoachViewHolder(
                binding = ItemListCoachBinding.inflate(layoutInflater, parent, false),
                leftMarginRes = R.dimen.j,
                rightMarginRes = R.dimen.j,
                onCoachClick = listener::onCoachClick
            )
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Throws for an item of none of the three classes before any holder is created for it.
        return when (differ.currentList[position]) {
            is HeadlineListItem -> VIEW_TYPE_HEADLINE
            is AreaTag -> VIEW_TYPE_AREA_TAG
            is Coach -> VIEW_TYPE_COACH
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each safe cast skips binding if the holder does not match the item, and an item of
        // another class reaches no branch.
        when (val currentItem = differ.currentList[position]) {
            is HeadlineListItem -> {
                (holder as? HeadlineViewHolder)?.bind(currentItem)
            }
            is AreaTag -> {
                (holder as? AreaTagResultViewHolder)?.bind(currentItem)
            }
            is Coach -> {
                (holder as? CoachViewHolder)?.run {
                    // A coach directly after an area tag gets a smaller top margin, any other
                    // coach the default one, so a recycled holder takes the margin of its place.
                    topMarginRes = if (position - 1 in differ.currentList.indices && differ.currentList[position - 1] is AreaTag) R.dimen.e else R.dimen.i
                    // The margin is set before bind. For the list [headline, tag, coach], the
                    // coach at position 2 follows the tag at position 1 and gets R.dimen.e. A
                    // coach at position 0 fails the index check and gets R.dimen.i.
                    bind(currentItem)
                }
            }
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    inner class AreaTagResultViewHolder(
        private val binding: ItemAreaTagResultBinding,
        private val onAreaTagClick: ((areaTag: AreaTag) -> Unit)
    ) : BaseViewHolder<AreaTag>(binding) {
        fun bind(item: AreaTag) {
            with(binding) {
                resultText.text = item.title

                // The listener is replaced on every bind, so a recycled row reports the item it
                // shows now.
                root.setOnClickListener {
                    onAreaTagClick(item)
                }

                // Styling is applied after the title is set.
                UiOptionManager.styleTagText(resultText)
            }
        }

    }

    /**
     * Headline rows have no callback here; only coach and area tag rows report taps.
     */
    interface SearchResultClickListener {
        fun onCoachClick(coach: Coach)
        fun onAreaTagClick(areaTag: AreaTag)
    }

    companion object {
        /**
         * These values only need to differ from each other. getItemViewType returns them and
         * onCreateViewHolder matches them.
         */
        private const val VIEW_TYPE_HEADLINE = 100101
        private const val VIEW_TYPE_AREA_TAG = 100102
        private const val VIEW_TYPE_COACH = 100103
    }
}
