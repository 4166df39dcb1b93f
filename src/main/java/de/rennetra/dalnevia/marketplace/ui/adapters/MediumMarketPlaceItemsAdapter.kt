/*
 * Fills one horizontal strip with the items of a single medium component. Every position uses the
 * one layout market_place_item_medium. The inner holder reads this adapter's details and
 * marketItemV2, and it sizes the image through adjustLayoutParams. That method scales the item
 * width from the screen width and the component's imageSize, then derives the image height from
 * that width. A tap sends the item id, the details, the item and marketItemV2 to the listener
 * shared with the outer adapter.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.databinding.MarketPlaceItemMediumBinding
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketplaceComponents
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.utils.loadImage

import java.util.ArrayList

import kotlin.math.roundToInt

class MediumMarketPlaceItemsAdapter(
    val listener: MarketPlaceV2Adapter.OnClickListener,
    val marketItemV2: MarketItemV2,
    private val marketplaceComponents: MarketplaceComponents,
    private val items: ArrayList<MarketplaceItem>,
    val details: HUnitDetails?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the width in pixels from the system display metrics, read once when the adapter is
     * built, not the width of the parent RecyclerView.
     */
    private val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType){
            R.layout.market_place_item_medium -> {
                val binding = MarketPlaceItemMediumBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MarketPlaceViewHolderMedium(listener, binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)){
            R.layout.market_place_item_medium -> {
                (holder as MarketPlaceViewHolderMedium).bind(items[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int = R.layout.market_place_item_medium

    override fun getItemCount(): Int = items.size


    /**
     * Sets the width on the item view's own params and the height on the params passed in, which
     * the caller assigns back to the image. Example: with screenWidth 1080 and percentage 40, the
     * width is 1080 / 84.0 * 40 = 514.28, which rounds to 514. With widthRatio 2, the height is
     * 514 / 2 = 257.
     */
    fun adjustLayoutParams(
        itemView: View,
        layoutParams: ViewGroup.LayoutParams
    ): ViewGroup.LayoutParams {
        val itemParams = itemView.layoutParams
        // itemParams is the very object the view holds, so writing its width below changes the
        // item view's width directly; a null itemParams skips that write.
        itemView.layoutParams = itemParams
        val width = (screenWidth / 84.0 * marketplaceComponents.imageSize.percentage).roundToInt()
        // height is assigned to an Int field, so this is integer division that truncates, and a
        // widthRatio of 0 throws ArithmeticException.
        val height = width / marketplaceComponents.imageSize.widthRatio
        itemParams?.width = width
        layoutParams.height = height
        return layoutParams
    }


    inner class MarketPlaceViewHolderMedium(
        private val listener: MarketPlaceV2Adapter.OnClickListener,
        private val binding: MarketPlaceItemMediumBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The binding variables are set first, then the image is sized, then the two images are
         * loaded from their URLs; a null URL skips that load.
         */
        fun bind(item: MarketplaceItem) {
            binding.item = item
            binding.hUnitDetails = details
            // Assigning the params back makes the image pick up the new height.
            binding.image.layoutParams = adjustLayoutParams(itemView, binding.image.layoutParams)
            itemView.invalidate()
            binding.item?.let { item ->
                item.image?.let {
                    binding.image.loadImage(binding.root.context,it)
                }
            }
            binding.hUnitDetails?.let { details ->
                details.imageUrl?.let{
                    binding.coinImage.loadImage(binding.root.context,it)
                }
            }
            // As in the other holders, each bind replaces the listener, so a recycled view calls
            // back only for the item bound last.
            itemView?.let {
                it.setOnClickListener(object :View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Taps are ignored while isClickable is false, which the delayed runnable
                        // resets 300 ms after the first tap.
                        if (!it.isClickable) return
                        it.isClickable = false
                        // The id is read from the binding at click time, while the item passed
                        // beside it is the bind parameter captured by this listener.
                        binding.item?.let { currentItem ->
                            listener.onItemClick(
                                currentItem.id,
                                details,         // HUnitDetails? type
                                item,            // MarketplaceItem type, never null
                                marketItemV2     // MarketItemV2 type
                            )
                        }
                        it.postDelayed({ it.isClickable = true }, 300)
                    }
                })
            }
        }
    }
}
