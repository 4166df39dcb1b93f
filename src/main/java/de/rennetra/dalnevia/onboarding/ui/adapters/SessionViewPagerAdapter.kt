/*
 * Shows session content items as view-pager pages, inflating one layout per item and filling in
 * its title, duration and image. addItems appends items and setContentItems replaces them, and
 * both then notify the pager. Each new page is filled through selecteditem. selecteditem and
 * unSelecteditem differ only in showing text and in elevation, and both store the item as the tag
 * of the click target. Both also wire a debounced click to itemClickCallback, which can only be
 * set through setItemClickCallback.
 */
package de.rennetra.dalnevia.onboarding.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.network.features.session.model.ContentList
import de.rennetra.dalnevia.utils.loadImage

class SessionViewPagerAdapter() : PagerAdapter() {

    /**
     * While this is null, a click still disables the target for 300 ms but calls nothing.
     */
    var itemClickCallback: ((item: ContentList?) -> Unit?)? = null
        private set
    var contentItems: MutableList<ContentList>? = mutableListOf()
        private set

    /**
     * A null list adds nothing, but the pager is still notified.
     */
    fun addItems(items: List<ContentList>?) {
        if (items != null) {
            for (item in items) {
                this.contentItems?.add(item)
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Selected form: title and duration shown, card raised to elevation 10.
     */
    fun selecteditem(view: View, contentItem: ContentList?) {
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.yf)
        view.findViewById<TextView>(R.id.si).text = contentItem?.title
        view.findViewById<TextView>(R.id.li).text = contentItem?.duration
        view.findViewById<ImageView>(R.id.x9).loadImage(view.context, contentItem?.imgUrl ?: "")
        // The click handler reads the item back from this tag, so it receives whatever item the
        // view was last filled with.
        view.findViewById<View>(R.id.yf).tag = contentItem
        view.findViewById<LinearLayout>(R.id.z9).setElevation(
            (10F))
        constraintLayout.layoutParams = constraintLayout.layoutParams
        // Clicks are ignored for 300 ms after one has been handled
        constraintLayout.setOnClickListener {
            if (constraintLayout.isClickable) {
                constraintLayout.isClickable = false
                // as? turns a tag that is not a ContentList into null instead of throwing.
                itemClickCallback?.invoke(constraintLayout.tag as? ContentList?)
                constraintLayout.postDelayed({ constraintLayout.isClickable = true }, 300L)
            }
        }
    }

    /**
     * Unselected form: title and duration cleared, elevation 0, with the same image, tag and click
     * handling as selecteditem.
     */
    fun unSelecteditem(view: View, contentItem: ContentList?) {
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.yf)
        view.findViewById<TextView>(R.id.si).text = ""
        view.findViewById<TextView>(R.id.li).text = ""
        view.findViewById<ImageView>(R.id.x9).loadImage(view.context, contentItem?.imgUrl ?: "")
        view.findViewById<View>(R.id.yf).tag = contentItem
        constraintLayout.layoutParams = view.findViewById<View>(R.id.yf).layoutParams
        view.findViewById<LinearLayout>(R.id.z9).setElevation(
            (0F))
        // Clicks are ignored for 300 ms after one has been handled
        constraintLayout.setOnClickListener {
            if (constraintLayout.isClickable) {
                constraintLayout.isClickable = false
                itemClickCallback?.invoke(constraintLayout.tag as? ContentList?)
                constraintLayout.postDelayed({ constraintLayout.isClickable = true }, 300L)
            }
        }
    }


    override fun getPageTitle(position: Int) = ""

    /**
     * The page key is the view itself, because instantiateItem returns the inflated row.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * A null list counts as zero pages.
     */
    override fun getCount(): Int = this.contentItems?.size ?: 0

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    fun setItemClickCallback(item: (item: ContentList?) -> Unit) {
        itemClickCallback = item
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The pager only asks for positions below getCount, so get stays within the list.
        val item = this.contentItems?.get(position)
        val rowView =
            LayoutInflater.from(container.context)
                .inflate(
                    ch.css.active365.R.layout.session_recommendations_adapter,
                    container,
                    false
                ) as ViewGroup
        // The row must be attached before it is returned, because the view doubles as the page
        // key.
        container.addView(rowView)
        // Every newly created page starts in the selected form.
        selecteditem(rowView, item)
        return rowView
    }
    //need to set the item content to the adapter
    fun setContentItems(data: List<ContentList>) {
        // The list is replaced with an empty one and each item is appended once, so two items give
        // two pages.
        contentItems = mutableListOf()
        for (item in data){
            this.contentItems?.add(item)
        }
        notifyDataSetChanged()
    }



}
