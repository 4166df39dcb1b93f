/*
 * Renders one discover section as a list whose row layout depends on the section's ContentStyle
 * and, for teasers, on each item's type and size. getItemViewType returns a layout resource id,
 * which onCreateViewHolder inflates directly. It picks one of three holders. onBindViewHolder then
 * dispatches on the holder class. Plain items are sized as a share of the screen width and report
 * clicks through onSectionItemClick. Teasers report clicks through onTeaserClick.
 */
package de.rennetra.dalnevia.home.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.home.model.ContentStyle
import de.rennetra.dalnevia.home.model.ContentType
import de.rennetra.dalnevia.home.model.DiscoverSectionItem
import de.rennetra.dalnevia.home.model.DiscoverTeaserItem
import de.rennetra.dalnevia.home.model.TeaserType
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import kotlinx.android.synthetic.main.discover_teaser_item.view.*
import kotlinx.android.synthetic.main.home_section_item.view.*
import kotlinx.android.synthetic.main.home_section_item_teaser.view.*
import kotlin.math.roundToInt

class SectionItemsAdapter(
    private val context: Context,
    val contentType: ContentType,
    var style: ContentStyle,
    private val items: List<DiscoverSectionItem>,
    private val listener: DiscoverAdapter.DiscoverListener,
    val sectionTitle: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Full display width in pixels, read once when the adapter is built. ItemViewHolder sizes each
     * card as a percentage of this width.
     */
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.discover_teaser_item -> {
                val view = LayoutInflater.from(context).inflate(viewType, parent, false)
                DiscoverTeaserViewHolder(view)
            }
            R.layout.home_section_item_teaser -> {
                val view = LayoutInflater.from(context).inflate(viewType, parent, false)
                TeaserViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(viewType, parent, false)
                ItemViewHolder(view)
            }
        }
    }
    override fun getItemCount() = items.size
    /**
     * The returned view type is a layout id that onCreateViewHolder inflates as is, so any new
     * type has to be a layout and be handled in both methods.
     */
    override fun getItemViewType(position: Int): Int {
        if (style == ContentStyle.TEASER) {
            // In TEASER style every item must be a DiscoverTeaserItem, or this cast throws
            // ClassCastException. ACUTE_RELIEF, QUALITRAIN and LARGE-sized teasers get the
            // discover teaser layout, and all other teasers get the plain teaser layout.
            val item = items[position] as DiscoverTeaserItem
            if (item.type == TeaserType.ACUTE_RELIEF || item.type == TeaserType.QUALITRAIN || item.sizestyle == ContentStyle.LARGE) return R.layout.discover_teaser_item
        }
        return when (style) {
            ContentStyle.TEASER -> R.layout.home_section_item_teaser
            ContentStyle.DISCOVER_TEASER -> R.layout.discover_teaser_item
            else -> R.layout.home_section_item
        }
    }
    /**
     * The casts below rely on getItemViewType having given teaser layouts only to
     * DiscoverTeaserItem entries, a check that DISCOVER_TEASER style never makes before this
     * point.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.update(items[position])
        } else if (holder is TeaserViewHolder) {
            holder.update(items[position] as DiscoverTeaserItem)
        } else if (holder is DiscoverTeaserViewHolder) {
            holder.bind(items[position] as DiscoverTeaserItem)
        }
    }
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun update(item: DiscoverSectionItem) {
            itemView.let {
                // The params objects are changed in place, so the new width and height land on the
                // same objects that the view and its image already hold.
                val itemLayoutParams = it.layoutParams
                val imageLayoutParams = it.itemImage.layoutParams
                it.layoutParams = itemLayoutParams
                // Example: a 1080 px screen with a percentage of 40 gives 1080 / 100.0 * 40 =
                // 432.0, which rounds to 432 px wide. With a widthRatio of 2, the image is 432 / 2
                // = 216 px tall, computed by integer division.
                val width = (screenWidth / 100.0 * style.percentage).roundToInt()
                val height = width / style.widthRatio
                itemLayoutParams.width = width
                imageLayoutParams.height = height
                it.itemImage.layoutParams = imageLayoutParams
                it.invalidate()
                it.itemImage.loadImage(context, item.image)
                it.itemTitle.text = item.title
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
    inner class TeaserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun update(item: DiscoverTeaserItem) {
            itemView.let {
                // The button first gets the phrased learn_more text, and a non-null btnText below
                // replaces it. A null btnText leaves the button's visibility unchanged.
                it.teaserButton?.let { button -> button.text = button.phrase(R.string.learn_more) }
                it.teaserTitle.text = item.title
                it.teaserSubtitle.text = item.subtitle
                if (item.btnText != null) {
                    it.teaserButton.visibility = View.VISIBLE
                    it.teaserButton.text = item.btnText
                }
                // sectionTitle belongs to the adapter, so every teaser in this section shows the
                // same heading, or none.
                if (sectionTitle == null) {
                    it.teaserSectionTitle.visibility = View.GONE
                } else {
                    it.teaserSectionTitle.visibility = View.VISIBLE
                    it.teaserSectionTitle.text = sectionTitle
                }
                // A tapped teaser card reports only the item, through onTeaserClick, with the same
                // 300 ms lockout as plain items.
                it.teaserCard?.let { card ->
                    card.setOnClickListener {
                        if (!card.isClickable) return@setOnClickListener
                        card.isClickable = false
                        listener.onTeaserClick(item)
                        card.postDelayed({ card.isClickable = true }, 300L)
                    }
                }
                it.teaserImage.loadImage(context, item.image)
            }
        }
    }
    inner class DiscoverTeaserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: DiscoverTeaserItem) {
            itemView.let {
                it.discoverTeaserTitle.text = item.title
                it.discoverTeaserSubtitle.text = item.subtitle
                // In this layout only the button takes clicks, and it gets a listener only when
                // button text exists. Without button text it is hidden.
                if (item.btnText != null) {
                    it.discoverTeaserButton.visibility = View.VISIBLE
                    it.discoverTeaserButton.text = item.btnText
                    it.discoverTeaserButton?.let { button ->
                        button.setOnClickListener {
                            if (!button.isClickable) return@setOnClickListener
                            button.isClickable = false
                            listener.onTeaserClick(item)
                            button.postDelayed({ button.isClickable = true }, 300L)
                        }
                    }
                } else {
                    it.discoverTeaserButton.visibility = View.GONE
                }
                it.discoverTeaserImage.loadImage(context, item.image)
            }
        }
    }
}
