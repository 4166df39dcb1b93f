/*
 * Shows each MarketplaceItem of one components section as a large card in a RecyclerView, with
 * every position using the single large item layout. onCreateViewHolder inflates
 * MarketPlaceItemLargeBinding for that layout id. onBindViewHolder passes the item at the
 * position, together with the shared rewardsSectionItems, to MarketPlaceViewHolderLarge.bind. bind
 * fills the binding, loads two images and attaches a click handler. Clicks reach the listener
 * along with the adapter-wide marketItemV2 and details, and each card ignores repeat clicks for
 * 300 ms after one is handled.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.databinding.MarketPlaceItemLargeBinding
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketplaceComponents
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.utils.loadImage
import java.util.ArrayList

/**
 * items is the list of cards to show, while marketItemV2, details and rewardsSectionItems are the
 * same for every row.
 */
class LargeMarketPlaceItemAdapter(
    private val listener: MarketPlaceV2Adapter.OnClickListener,
    val marketItemV2: MarketItemV2,
    private val items: ArrayList<MarketplaceItem>,
    val details: HUnitDetails?,
    private val rewardsSectionItems: MarketplaceComponents
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Only the layout id returned by getItemViewType is accepted, and any other viewType throws
     * IllegalArgumentException, so a new row type has to be added here and in getItemViewType
     * together.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.market_place_item_large -> {
                MarketPlaceViewHolderLarge(
                    listener,
                    MarketPlaceItemLargeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * The count follows items directly, so an empty list shows no cards.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because getItemViewType gives the large layout for every position, and
     * onCreateViewHolder maps that layout only to MarketPlaceViewHolderLarge.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.market_place_item_large -> {
                (holder as MarketPlaceViewHolderLarge).bind(items[position], rewardsSectionItems)
            }
        }
    }

    /**
     * Returns the layout resource id itself as the view type, the same for every position.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.market_place_item_large
    }

    /**
     * Declared inner so bind and the click handler can read the enclosing adapter's details and
     * marketItemV2.
     */
    inner class MarketPlaceViewHolderLarge(
        private val listener: MarketPlaceV2Adapter.OnClickListener,
        private val binding: MarketPlaceItemLargeBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the binding variables first, then loads images from them, and finally replaces any
         * click listener left on the recycled itemView.
         */
        fun bind(item: MarketplaceItem, marketplaceComponentsItems: MarketplaceComponents) {
            binding.apply {
                setItem(item)
                setUnitDetails(details)
                // The thumbnail comes from the item's own image, and no load call is made when the
                // item or its image is null.
                binding.item?.image?.let {
                    thumbnailImage.loadImage(
                        root.context,
                        url = it
                    )
                }
                // The main image comes from the adapter-wide details, so every card in this list
                // loads the same url when one is present.
                unitDetails?.imageUrl?.let {
                    mainImage.loadImage(
                        root.context,
                        url = it
                    )
                }
            }

            // Ignore further clicks until 300 ms after a handled click
            itemView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // isClickable doubles as the lock: while it is false, a click returns at once
                    // without reaching the listener.
                    if (!itemView.isClickable) {
                        return
                    } else {
                        // Cleared before the listener runs, so taps delivered before the delayed
                        // reset below are dropped.
                        itemView.isClickable = false
                        // If binding.item is null, no click is reported, but the lock is still
                        // taken and released later.
                        binding.item?.let {
                            listener.onItemClick(
                                id = it.id,
                                hUnitDetails = details,
                                marketplaceItem = item,
                                marketItem = marketItemV2,
                            )
                        }
                        // Re-enables clicks 300 ms later through the view's message queue; for
                        // example, taps at 0 ms and 200 ms report once, and a tap at 350 ms
                        // reports again.
                        itemView.postDelayed(object : Runnable {
                            override fun run() {
                                itemView.isClickable = true
                            }
                        }, 300)
                    }
                }

            })
        }

    }

}
