/*
 * Renders a vertical list of discover sections, choosing one of three row layouts from each
 * section's style and binding each section's items into a nested horizontal list. The layout
 * resource id doubles as the view type, so getItemViewType and onCreateViewHolder must stay in
 * step. context, sections and listener are lateinit and must be set before the RecyclerView asks
 * for the count or for rows, or access throws. Section button clicks go to the one
 * DiscoverListener, which is also handed to every nested item adapter.
 */
package de.rennetra.dalnevia.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.home.model.ContentStyle
import de.rennetra.dalnevia.home.model.ContentType
import de.rennetra.dalnevia.home.model.DiscoverSection
import de.rennetra.dalnevia.home.model.DiscoverSectionItem
import de.rennetra.dalnevia.home.model.DiscoverTeaserItem
import de.rennetra.dalnevia.utils.CenterSnapHelper
import de.rennetra.dalnevia.views.carousel.CarouselAdapter
import de.rennetra.dalnevia.views.carousel.CarouselRecyclerView

class DiscoverAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    /**
     * Read by position on every count and bind, so after changing its entries the caller must
     * notify the adapter for rows to refresh.
     */
    lateinit var sections: ArrayList<DiscoverSection>
    lateinit var listener: DiscoverListener

    override fun getItemCount(): Int = sections.count()

    /**
     * LARGE and MEDIUM get their own layouts; every other style, including any style added later,
     * falls to the teaser layout.
     */
    override fun getItemViewType(position: Int): Int = when (sections[position].style) {
        ContentStyle.LARGE -> R.layout.home_item_list_large
        ContentStyle.MEDIUM -> R.layout.home_item_list_medium
        else -> R.layout.home_item_list_teaser
    }

    /**
     * Any view type other than the large or medium layout id lands in the teaser branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.home_item_list_large -> LargeFeatureViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false))
        R.layout.home_item_list_medium -> MediumFeatureViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false))
        else -> {
            // Each teaser holder owns its own snap helper, which bind attaches to that holder's
            // list.
            val snapHelper = CenterSnapHelper()
            TeaserFeatureViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false), snapHelper)
        }
    }

    /**
     * Each holder reads the section at position afresh, so a recycled row is fully rebound for its
     * new section.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LargeFeatureViewHolder) {
            holder.bind(sections[position])
        } else if (holder is MediumFeatureViewHolder) {
            holder.bind(sections[position])
        } else if (holder is TeaserFeatureViewHolder) {
            holder.bind(sections[position])
        }
    }

    /**
     * Sets VISIBLE explicitly in each non-null branch, so a recycled row that hid a view for an
     * earlier section shows it again.
     */
    inner class LargeFeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: DiscoverSection) {
            if (item.title == null) {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.largeSectionTitle).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.largeSectionTitle).visibility = View.VISIBLE
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.largeSectionTitle).text = item.title
            }

            if (item.description == null) {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.largeSectionDescription).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.largeSectionDescription).visibility = View.VISIBLE
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.largeSectionDescription).text = item.description
            }

            if (item.btnText == null) {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.largeSectionButton).visibility = View.GONE
            } else {
                val button = itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.largeSectionButton)
                button.visibility = View.VISIBLE
                button.text = item.btnText
                // Ignores further clicks until the delay has passed
                button?.setOnClickListener {
                    // A tap at 0 ms fires onSectionClick and clears the flag; a second tap at 100
                    // ms returns here, and taps work again once the 300 ms callback restores the
                    // flag.
                    if (!it.isClickable) {
                        return@setOnClickListener
                    }
                    it.isClickable = false
                    listener.onSectionClick(item.type)
                    it.postDelayed(
                        {
                            it.isClickable = true
                        },
                        300
                    )
                }
            }

            // A new carousel adapter is built on every bind, so a recycled row never keeps the
            // items of its previous section.
            val itemsAdapter: CarouselAdapter<DiscoverSectionItem> = LargeItemAdapter(context, item.type, listener)
            itemsAdapter.replaceItems(item.items, null)

            itemView.findViewById<CarouselRecyclerView>(de.rennetra.dalnevia.R.id.largeSectionCarousel).adapter = itemsAdapter
        }
    }

    /**
     * Handles title, description and button the same way as the large row, but shows items in a
     * plain horizontal list instead of a carousel.
     */
    inner class MediumFeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: DiscoverSection) {
            if (item.title == null) {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.mediumSectionTitle).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.mediumSectionTitle).visibility = View.VISIBLE
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.mediumSectionTitle).text = item.title
            }

            if (item.description == null) {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.mediumSectionDescription).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.mediumSectionDescription).visibility = View.VISIBLE
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.mediumSectionDescription).text = item.description
            }

            if (item.btnText == null) {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.mediumSectionButton).visibility = View.GONE
            } else {
                val button = itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.mediumSectionButton)
                button.visibility = View.VISIBLE
                button.text = item.btnText
                // Ignores further clicks until the delay has passed
                button?.setOnClickListener {
                    if (!it.isClickable) {
                        return@setOnClickListener
                    }
                    it.isClickable = false
                    listener.onSectionClick(item.type)
                    it.postDelayed(
                        {
                            it.isClickable = true
                        },
                        300
                    )
                }
            }

            // Layout manager and adapter are both replaced on each bind, and the item adapter also
            // gets the section style.
            itemView.findViewById<RecyclerView>(de.rennetra.dalnevia.R.id.mediumSectionList).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(de.rennetra.dalnevia.R.id.mediumSectionList).adapter = SectionItemsAdapter(context, item.type, item.style, item.items, listener)
        }
    }

    /**
     * Has no title, description or button handling; the row consists only of the horizontal teaser
     * list.
     */
    inner class TeaserFeatureViewHolder(view: View, private val snapHelper: CenterSnapHelper) : RecyclerView.ViewHolder(view) {

        fun bind(item: DiscoverSection) {
            itemView.findViewById<RecyclerView>(de.rennetra.dalnevia.R.id.teaserSectionList).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Unlike the medium row, the teaser list also passes the section description to its
            // item adapter.
            itemView.findViewById<RecyclerView>(de.rennetra.dalnevia.R.id.teaserSectionList).adapter = SectionItemsAdapter(context, item.type, item.style, item.items, listener, item.description)

            // Passing null first detaches the helper from whatever list it was attached to before,
            // then it is attached again to this row's list.
            snapHelper.attachToRecyclerView(null)
            snapHelper.attachToRecyclerView(itemView.findViewById(de.rennetra.dalnevia.R.id.teaserSectionList))
        }
    }

    /**
     * Implemented by the host screen; section buttons call onSectionClick here, and the same
     * listener is passed on to the nested item adapters.
     */
    interface DiscoverListener {
        fun onTeaserClick(item: DiscoverTeaserItem)
        fun onSectionClick(type: ContentType)
        fun onSectionItemClick(type: ContentType, item: DiscoverSectionItem)
    }
}
