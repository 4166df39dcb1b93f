/*
 * Shows a booking availability list that mixes headlines, alert rows, body rows, a coach header
 * and expandable day cards. Items are read from differ.currentList: getItemViewType maps each
 * item's class to a view-type constant, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder and binds the item. Day cards keep their expanded flag on the
 * item and share selectedPosition with the adapter, so expanding one card can collapse another.
 * Session taps inside a card's nested SlotsAdapter are passed to onSessionClick.
 */
package com.dalnevia.coaches.ui.adapter.screens.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.databinding.ItemAvailabilityCardBinding
import com.dalnevia.coaches.databinding.ItemAvailabilityHeaderBinding
import com.dalnevia.coaches.databinding.ItemListBodyBinding
import com.dalnevia.coaches.databinding.ItemListHeadlineBinding
import com.dalnevia.coaches.extensions.getDimenPixelSize
import com.dalnevia.coaches.extensions.indexOfOrNull
import com.dalnevia.coaches.extensions.loadImageWithBlurHash
import com.dalnevia.coaches.ui.adapter.BaseAdapter
import com.dalnevia.coaches.ui.adapter.BaseViewHolder
import com.dalnevia.coaches.ui.adapter.holders.BodyAlertViewHolder
import com.dalnevia.coaches.ui.adapter.holders.BodyViewHolder
import com.dalnevia.coaches.ui.adapter.holders.HeadlineViewHolder
import com.dalnevia.coaches.ui.adapter.items.AvailabilityDay
import com.dalnevia.coaches.ui.adapter.items.AvailabilityHeader
import com.dalnevia.coaches.ui.adapter.items.BodyListItem
import com.dalnevia.coaches.ui.adapter.items.BookingAlertListItem
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.utils.DateTimeUtils
import com.dalnevia.coaches.utils.UiOptionManager

class AvailabilityAdapter(
    private val onSessionClick: (Session) -> Unit
) : BaseAdapter() {
    /**
     * Holds the index of the day card last expanded by a click, or null after a collapse or before
     * any expand. collapsePrevious reads it only as a null check; the stored number itself is
     * never used as an index.
     */
    private var selectedPosition: Int? = null

    override val itemCallback: DiffUtil.ItemCallback<Any> get() = diffCallback

    /**
     * areItemsTheSame treats equal items of a known type as the same item, and unknown types never
     * match. areContentsTheSame hands each type to its own comparison helper, so a changed flag
     * such as isExpanded only causes a rebind if that helper compares it.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (oldItem) {
            is HeadlineListItem -> oldItem == newItem
            is BookingAlertListItem -> oldItem == newItem
            is AvailabilityHeader -> oldItem == newItem
            is AvailabilityDay -> oldItem == newItem
            is BodyListItem -> oldItem == newItem
            else -> false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (oldItem) {
            is HeadlineListItem -> oldItem.hasSameContent(newItem)
            is BookingAlertListItem -> oldItem.hasSameContent(newItem)
            is AvailabilityHeader -> oldItem.isSameCoach(newItem)
            is AvailabilityDay -> oldItem.isSameDate(newItem)
            is BodyListItem -> oldItem.hasSameTitle(newItem)
            else -> false
        }
    }

    /**
     * Any item outside these five classes throws, so every submitted list must hold only these
     * types.
     */
    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is HeadlineListItem -> HEADLINE_VIEW_TYPE
        is BookingAlertListItem -> ALERT_VIEW_TYPE
        is AvailabilityHeader -> AVAILABILITY_HEADER_VIEW_TYPE
        is AvailabilityDay -> DAY_VIEW_TYPE
        is BodyListItem -> BODY_VIEW_TYPE
        else -> throw IllegalArgumentException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each constant from getItemViewType must have a branch here; an unmatched value throws.
        return when (viewType) {
            HEADLINE_VIEW_TYPE -> HeadlineViewHolder(
                ItemListHeadlineBinding.inflate(inflater, parent, false)
            )

            ALERT_VIEW_TYPE -> BodyAlertViewHolder(
                ItemListBodyBinding.inflate(inflater, parent, false)
            )

            DAY_VIEW_TYPE -> DayViewHolder(
                ItemAvailabilityCardBinding.inflate(inflater, parent, false)
            )

            // Body rows reuse BodyViewHolder but add the body left margin resource, unlike alert
            // rows that share the same binding.
            BODY_VIEW_TYPE -> BodyViewHolder(
                binding = ItemListBodyBinding.inflate(inflater, parent, false),
                leftMarginRes = R.dimen.body_left_margin
            )

            AVAILABILITY_HEADER_VIEW_TYPE -> AvailabilityHeaderViewHolder(
                ItemAvailabilityHeaderBinding.inflate(inflater, parent, false)
            )

            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe casts mean that a holder of the wrong type skips binding silently instead of
        // crashing.
        when (val item = differ.currentList[position]) {
            is HeadlineListItem -> (holder as? HeadlineViewHolder)?.bind(item)
            is BookingAlertListItem -> (holder as? BodyAlertViewHolder)?.bind(item)
            is BodyListItem -> (holder as? BodyViewHolder)?.bind(item)

            is AvailabilityDay -> (holder as? DayViewHolder)?.bind(item)

            is AvailabilityHeader -> (holder as? AvailabilityHeaderViewHolder)?.bind(item)

        }
    }

    companion object {
        /**
         * These values only need to be distinct from each other within this adapter.
         */
        private const val HEADLINE_VIEW_TYPE = 100101
        private const val AVAILABILITY_HEADER_VIEW_TYPE = 100102
        private const val ALERT_VIEW_TYPE = 100104

        private const val DAY_VIEW_TYPE = 100105
        private const val BODY_VIEW_TYPE = 100106
    }

    inner class DayViewHolder(val binding: ItemAvailabilityCardBinding) :
        BaseViewHolder<AvailabilityDay>(binding) {
        /**
         * Created once per holder and reused across rebinds, so a recycled card swaps lists in
         * place instead of building a new adapter.
         */
        private val adapter by lazy { SlotsAdapter { onSessionClick(it) } }

        fun bind(item: AvailabilityDay) {
            val context = binding.root.context
            val defaultLeftRightMargin = context.getDimenPixelSize(R.dimen.card_horizontal_margin)
            val defaultTopBottomMargin = context.getDimenPixelSize(R.dimen.card_vertical_margin)
            // Sets the expand icon from item.isExpanded before the slot list's visibility is set
            // from the same flag, so the icon and the list agree on a recycled view.
            bindListeners(binding, item)

            binding.titleText.text = DateTimeUtils.formatDate(item.date)
            // The expanded state lives on the item, not the view, so a recycled holder shows the
            // state of whichever day it is now bound to.
            binding.slotsRecyclerView.isVisible = item.isExpanded
            // Animates the layout changes that the following lines make inside the card.
            TransitionManager.beginDelayedTransition(binding.cardView, AutoTransition())
            binding.slotsRecyclerView.adapter = adapter
            // A new FlexboxLayoutManager is attached on every bind.
            binding.slotsRecyclerView.layoutManager = FlexboxLayoutManager(context)
            adapter.submitList(item.sessions)
            // Margins are reset only when the params are RecyclerView.LayoutParams; otherwise the
            // root keeps its current params.
            val layoutParams = binding.root.layoutParams as? RecyclerView.LayoutParams
            layoutParams?.let {
                binding.root.layoutParams = it.apply {
                    setMargins(
                        defaultLeftRightMargin,
                        defaultTopBottomMargin,
                        defaultLeftRightMargin,
                        defaultTopBottomMargin
                    )
                }
            }
            UiOptionManager.styleCardView(binding.cardView)
        }

        private fun bindListeners(
            binding: ItemAvailabilityCardBinding,
            item: AvailabilityDay
        ) {
            updateExpandIcon(binding, item.isExpanded)

            val clickListener = createClickListener(binding, item)

            binding.actionButton.setOnClickListener(clickListener)
            binding.root.setOnClickListener(clickListener)
        }

        /**
         * The listener captures this holder and the item bound at this moment; the next bind
         * replaces it on both the button and the root.
         */
        private fun createClickListener(
            binding: ItemAvailabilityCardBinding,
            item: AvailabilityDay
        ): View.OnClickListener = View.OnClickListener { onCardClick(binding, this, item) }

        private fun onCardClick(
            binding: ItemAvailabilityCardBinding,
            holder: DayViewHolder,
            item: AvailabilityDay
        ) {
            // Must run before selectedPosition is reassigned below, because collapsePrevious
            // decides whether to search using the value left by the previous click.
            holder.collapsePrevious(item)
            // Toggles from the view's visibility rather than the stored flag: visible slots give
            // false (collapse), hidden slots give true (expand).
            item.isExpanded = !(binding.slotsRecyclerView.isVisible)
            binding.slotsRecyclerView.isVisible = item.isExpanded
            TransitionManager.beginDelayedTransition(binding.cardView, AutoTransition())

            // Update icon
            updateExpandIcon(binding, item.isExpanded)

            // Update selected position
            selectedPosition = if (item.isExpanded) {
                // If expanding, track this position
                differ.currentList.indexOfOrNull(item)
            } else {
                // If collapsing, clear selection
                null
            }

        }

        /**
         * Both drawables are fetched on every call and only one is used.
         */
        private fun updateExpandIcon(binding: ItemAvailabilityCardBinding, isExpanded: Boolean) {
            val context = binding.root.context
            val collapsedIcon = ContextCompat.getDrawable(context, R.drawable.ic_collapsed)
            val expandedIcon = ContextCompat.getDrawable(context, R.drawable.ic_expanded)
            binding.actionButton.icon = if (isExpanded) expandedIcon else collapsedIcon
        }

        /**
         * Example: list [header, dayA expanded, dayB] with selectedPosition 1; clicking dayB gives
         * currentPosition 2, the search finds dayA at 1, and because 1 is not 2, dayA is set to
         * collapsed and rebound. Clicking dayA to collapse it finds nothing, since dayA itself is
         * excluded by identity.
         */
        fun collapsePrevious(item: AvailabilityDay) {
            val currentPosition = differ.currentList.indexOf(item)
            // selectedPosition is an index into the list as it was when the card was expanded; the
            // list may have been replaced or reordered since, so the expanded card is looked up
            // again in the current list.
            selectedPosition?.let {
                // indexOfFirst returns -1 when no other expanded day exists, and the takeIf below
                // discards that case.
                differ.currentList.indexOfFirst { other ->
                    other is AvailabilityDay && other.isExpanded && other !== item
                }
            }?.takeIf { it >= 0 && it != currentPosition }?.let { previousPosition ->
                // Collapse only the previously selected item
                (differ.currentList[previousPosition] as? AvailabilityDay)?.isExpanded = false
                // Rebinds that row so its bind reads isExpanded = false and hides its slot list.
                notifyItemChanged(previousPosition)
            }
        }
    }

    /**
     * Binds the coach avatar, name and session length at the top of the list.
     */
    inner class AvailabilityHeaderViewHolder(
        val binding: ItemAvailabilityHeaderBinding,
    ) : BaseViewHolder<AvailabilityHeader>(binding) {
        fun bind(item: AvailabilityHeader) {
            // Passes the avatar URL along with its blur hash to the image-loading extension.
            binding.avatarImage.loadImageWithBlurHash(item.coach.avatarUrl, item.coach.avatarBlurHash)
            binding.titleText.text = item.coach.name

            binding.durationView.durationMinutes = item.sessionDurationMinutes
            // Applied after the text is set, so the coach name uses the bold font from the UI
            // options.
            UiOptionManager.applyTextStyles(binding.titleText to Font.bold)
        }
    }
}
