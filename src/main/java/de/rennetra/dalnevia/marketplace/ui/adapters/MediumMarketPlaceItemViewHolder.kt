/*
 * Binds a medium-style component row. It puts the component on the binding, gives the nested
 * RecyclerView with id lb a horizontal LinearLayoutManager, and attaches a new
 * MediumMarketPlaceItemsAdapter over the component's items.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.databinding.MarketPlaceItemListMediumBinding
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketplaceComponents
import de.rennetra.dalnevia.rewards.model.HUnitDetails

class MediumMarketPlaceItemViewHolder(val listener: MarketPlaceV2Adapter.OnClickListener, val binding: MarketPlaceItemListMediumBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MarketplaceComponents, list: MarketItemV2, hUnitDetails: HUnitDetails?) {
        binding.components = item
        // A fresh layout manager and adapter are created on every bind, so a recycled row holds no
        // scroll or adapter state from its previous component.
        itemView.findViewById<RecyclerView>(R.id.lb)?.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // When marketplaceItems is null, the let yields null and the adapter is cleared, which
        // leaves the strip empty.
        itemView.findViewById<RecyclerView>(R.id.lb)?.adapter = item.marketplaceItems?.let {
            MediumMarketPlaceItemsAdapter(listener, list, item, it, hUnitDetails)
        }
    }
}
