/*
 * Binds one marketplace components section as a row holding a horizontal list of large item cards.
 * bind stores the section in the binding, then looks up the nested RecyclerView with id ra. It
 * gives that list a horizontal LinearLayoutManager and a fresh LargeMarketPlaceItemAdapter built
 * from the section's marketplaceItems.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.databinding.MarketPlaceItemListLargeBinding
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketplaceComponents
import de.rennetra.dalnevia.rewards.model.HUnitDetails

class LargeMarketPlaceViewHolder(
    private val listener: MarketPlaceV2Adapter.OnClickListener,
    private val binding:
    MarketPlaceItemListLargeBinding
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MarketplaceComponents, marketItemV2: MarketItemV2, details: HUnitDetails?) {
        binding.apply {
            setComponents(item)
        }
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps the previous section's adapter.
        itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ra)?.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                binding.root.context,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                false
            )
        // When marketplaceItems is null, the adapter is set to null and the nested list shows no
        // cards; otherwise the whole section is also passed on as rewardsSectionItems.
        itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ra)?.adapter =
            item.marketplaceItems?.let {
                LargeMarketPlaceItemAdapter(
                    listener,
                    marketItemV2,
                    it,
                    details,
                    item
                )
            }

    }
}
