/*
 * Lists MarketProducts in a RecyclerView that uses one row layout. onCreateViewHolder inflates
 * MarketPlaceItemsBinding into a MarketPlaceViewHolder that carries the listener. onBindViewHolder
 * binds the product at each position together with the shared details. Taps are reported through
 * the nested OnClickListener.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.databinding.MarketPlaceItemsBinding
import de.rennetra.dalnevia.marketplace.model.MarketProducts
import de.rennetra.dalnevia.rewards.model.HUnitDetails

class MarketPlaceActivityAdapter(
    private val listener: OnClickListener,
    private val list: List<MarketProducts>,
    private val details : HUnitDetails?
) : RecyclerView.Adapter<MarketPlaceViewHolder>() {

    /**
     * Callback for a tapped product, where productId and productTitle default to null and
     * rewardsItem must always be passed.
     */
    interface OnClickListener {
        fun onProductClick(
            product: MarketProducts,
            productId: String? = null,
            productTitle: String? = null,
            rewardsItem: HUnitDetails?
        )
    }

    /**
     * Accepts only the layout id from getItemViewType, and any other viewType throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketPlaceViewHolder {
        return when (viewType) {
            R.layout.market_place_items -> MarketPlaceViewHolder(
                listener,
                MarketPlaceItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: MarketPlaceViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.market_place_items -> {
                // The same details object is passed to every row.
                holder.bind(list[position], hUnitDetails = details)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every position uses the one row layout, and its resource id serves as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.market_place_items
    }

}
