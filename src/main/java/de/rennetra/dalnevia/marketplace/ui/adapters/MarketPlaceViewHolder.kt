/*
 * Binds one MarketProducts row for the adapter whose listener it receives. It sets the product on
 * the data binding and loads the product image with rounded corners. It loads the unit icon using
 * a rounded-edge transform sized by the card_radius_normal dimension. It then installs a click
 * handler that forwards the product, its id, its type and the unit details, and ignores further
 * taps for 300 ms.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.databinding.MarketPlaceItemsBinding
import de.rennetra.dalnevia.marketplace.model.MarketProducts
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.loadRoundedImage
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation

class MarketPlaceViewHolder
(private val listener: MarketPlaceActivityAdapter.OnClickListener, private val binding: MarketPlaceItemsBinding) : RecyclerView.ViewHolder(binding.root) {

    // A null item, a null image or a null imageUrl simply skips the matching image load.
    fun bind(item: MarketProducts?, hUnitDetails: HUnitDetails?) {
        binding.product = item
        binding.product?.let {
            it.image?.let { image->
                binding.itemImage.loadRoundedImage(binding.root.context,image,50)
            }
        }
        hUnitDetails?.let {
            it.imageUrl?.let { imageUrl ->
                binding.diamondIcon.loadImage(binding.root.context,
                    imageUrl,
                    transformation = RoundedEdgesTransformation(RoundedEdges(
                    true,
                    binding.diamondIcon.context.resources.getDimension(R.dimen.card_radius_normal)
                )
            )
                )
            }
        }
        // The listener is replaced on every bind, so a recycled holder never keeps a handler from
        // its previous row; hUnitDetails is captured from this bind call.
        itemView?.let {
            it.setOnClickListener(object :View.OnClickListener {
                override fun onClick(v: View?) {
                    // This debounces the view: the first tap turns off isClickable, and later taps
                    // return early until the delayed runnable turns it back on.
                    if (!it.isClickable) return
                    it.isClickable = false
                    // The product is read from the binding at click time, not taken from the bind
                    // argument.
                    binding.product?.let { products ->
                        listener.onProductClick(
                            products,
                            products.id,
                            products.type,
                            hUnitDetails
                        )
                    }
                    // Clicks are re-enabled 300 ms after the tap, even when the product was null
                    // and no callback ran.
                    it.postDelayed({ it.isClickable = true }, 300)
                }
            })
        }
    }
}
