/*
 * Shows a list of AdapterItem rows in a RecyclerView, each with a title, a description and an
 * image loaded from a URL. The context, the list and the listener are set once in the constructor
 * and never reassigned, so getItemCount and onBindViewHolder always read the same list. Each bind
 * sets a new click listener that reports the row's number to CategoriesOverviewListener.
 */
package de.rennetra.dalnevia.progress.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.utils.loadImage

class CategoriesOverviewAdapter : RecyclerView.Adapter<CategoriesOverviewAdapter.CategoryViewHolder> {

    private val context: Context
    private val items: List<AdapterItem>
    private val listener: CategoriesOverviewListener

    constructor(
        context: Context,
        list: List<AdapterItem>,
        listener: CategoriesOverviewListener
    ) : super() {
        this.context = context
        this.items = list
        this.listener = listener
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so that the row's layout params are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.progress_item_categories, parent, false)
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.update(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CategoryViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

        fun update(item: AdapterItem) {
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.category_title).text = item.title
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.category_description).text = item.description
            itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.category_image).loadImage(
                context = context, url = item.image
            )
            // Ignore further taps until 300 ms after a handled click
            itemView.setOnClickListener {
                // A row left unclickable by the previous tap stops here, so a quick double tap
                // reports the number only once.
                if (!it.isClickable) {
                    return@setOnClickListener
                }
                it.isClickable = false
                listener.onItemClick(item.number)
                // The row accepts taps again 300 ms later; the runnable is posted to the view, so
                // it runs on the main thread.
                it.postDelayed({
                    it.isClickable = true
                }, 300L)
            }
        }
    }

    fun interface CategoriesOverviewListener {
        fun onItemClick(number: Int)
    }
}
