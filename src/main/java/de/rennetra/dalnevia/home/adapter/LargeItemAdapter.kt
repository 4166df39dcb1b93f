/*
 * Shows discover section items as large image cards in a carousel, using the item list and context
 * that CarouselAdapter holds. onCreateViewHolder builds an ItemViewHolder for every position.
 * onBindViewHolder lets the base class bind first, then passes the item to ItemViewHolder.update.
 * That method fills in the image, title and category and wires a click that reports the adapter's
 * contentType and the item to the DiscoverListener.
 */
package de.rennetra.dalnevia.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.BuildConfig
import ch.css.active365.R
import de.rennetra.dalnevia.home.model.ContentType
import de.rennetra.dalnevia.home.model.DiscoverArticleItem
import de.rennetra.dalnevia.home.model.DiscoverNutritionItem
import de.rennetra.dalnevia.home.model.DiscoverSectionItem
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.views.carousel.CarouselAdapter
import kotlinx.android.synthetic.main.home_section_large_item.view.*

class LargeItemAdapter(
    context: Context,
    val contentType: ContentType,
    private val listener: DiscoverAdapter.DiscoverListener,
    sectionTitle: String? = null
) : CarouselAdapter<DiscoverSectionItem>(context) {

    // Every position uses the same layout and holder type, which is what lets onBindViewHolder
    // cast the holder without checking.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_section_large_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // CarouselAdapter's own binding for this position runs before the card contents are filled
        // in.
        super.onBindViewHolder(holder, position)
        val item = (holder as ItemViewHolder)
        item.update(items[position])
    }

    inner class ItemViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        fun update(item: DiscoverSectionItem) {
            // The click listener is set again on every bind, so a recycled view reports the item
            // it now shows rather than the one it was first bound to.
            itemView.let {
                it.itemImage.loadImage(context, item.image)
                it.itemTitle.text = item.title

                // Nutrition items always show their category. Article items show it in the
                // "dalnevia" flavor and hide it in "helsana". Any other item hides it.
                if (item is DiscoverNutritionItem) {
                    it.itemCategory.visibility = View.VISIBLE
                    it.itemCategory.text = item.category
                } else if (item is DiscoverArticleItem) {
                    if (BuildConfig.FLAVOR == "dalnevia") {
                        it.itemCategory.visibility = View.VISIBLE
                        it.itemCategory.text = item.category
                    }
                    if (BuildConfig.FLAVOR == "helsana") {
                        it.itemCategory.visibility = View.GONE
                    }
                } else {
                    it.itemCategory.visibility = View.GONE
                }

                // The view stays unclickable for 300 ms after a click to swallow repeated taps
                it.setOnClickListener { _ ->
                    if (!it.isClickable) return@setOnClickListener
                    it.isClickable = false
                    listener.onSectionItemClick(contentType, item)
                    it.postDelayed({ it.isClickable = true }, 300L)
                }
            }
        }
    }
}
