/*
 * Shows a marketplace as a vertical list in which each row is one component of marketItem.
 * getItemViewType turns a component's imageSize into a layout resource id, and that id is used as
 * the view type. onCreateViewHolder inflates the binding for that layout, and onBindViewHolder
 * casts the holder back using the same id. Each holder gets the component, the whole marketItem
 * and unitDetails. The one listener is handed to every holder, so item clicks from every row go to
 * the same callback.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.databinding.MarketPlaceItemListLargeBinding
import de.rennetra.dalnevia.databinding.MarketPlaceItemListMediumBinding
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketPlaceStyle
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem
import de.rennetra.dalnevia.rewards.model.HUnitDetails

/**
 * marketItem and unitDetails are vals that this class never reassigns, so the rows always reflect
 * what was passed at construction.
 */
class MarketPlaceV2Adapter (val listener: OnClickListener, val marketItem: MarketItemV2?, val unitDetails: HUnitDetails?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickListener {
        /**
         * The medium item holder passes the item id, the unit details, the tapped item and the
         * whole MarketItemV2, in that order.
         */
        fun onItemClick(id: String?, hUnitDetails: HUnitDetails?, marketplaceItem: MarketplaceItem? ,marketItem: MarketItemV2?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id returned by getItemViewType, so these branches match that
        // method's results.
        return when (viewType) {
            R.layout.market_place_item_list_large -> {
                val binding = MarketPlaceItemListLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LargeMarketPlaceViewHolder(listener, binding)
            }
            R.layout.market_place_item_list_medium -> {
                val binding = MarketPlaceItemListMediumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MediumMarketPlaceItemViewHolder(listener, binding)
            }
            else -> { // Default to MediumMarketPlaceItemViewHolder
                val binding = MarketPlaceItemListMediumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MediumMarketPlaceItemViewHolder(listener, binding)
            }
        }
    }

    /**
     * A null marketItem or null component list counts as zero rows, so an empty list is shown.
     */
    override fun getItemCount() = marketItem?.marketplaceComponents?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // The list index is safe only because RecyclerView asks for positions below getItemCount.
        // For example, MEDIUM or a null imageSize both map to the medium layout.
        return when (marketItem?.marketplaceComponents?.get(position)?.imageSize) {
            MarketPlaceStyle.LARGE -> R.layout.market_place_item_list_large
            MarketPlaceStyle.MEDIUM -> R.layout.market_place_item_list_medium
            else -> R.layout.market_place_item_list_medium
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again from position instead of from the holder's class; the
        // cast holds because onCreateViewHolder built the holder for that same type.
        when (getItemViewType(position)) {
            // getItemCount is zero when marketItem or its list is null, so no bind happens then
            // and the !! operands are non-null; a null element inside the list would still throw
            // here.
            R.layout.market_place_item_list_large -> (holder as LargeMarketPlaceViewHolder).bind(marketItem?.marketplaceComponents?.get(position)!!,marketItem!!, unitDetails)
            R.layout.market_place_item_list_medium -> (holder as MediumMarketPlaceItemViewHolder).bind(marketItem?.marketplaceComponents?.get(position)!!,marketItem!!, unitDetails)
        }
    }
}
