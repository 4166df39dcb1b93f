/*
 * Base adapter for horizontal carousels that keeps a mutable item list and a hasMore flag for
 * subclasses. The init sizes one shared layout params object to 84% of screen width with a 2%
 * right margin. onBindViewHolder puts it on every item view, so subclasses need to call super. The
 * list changes through removeItem and replaceItems, each of which notifies the adapter.
 */
package de.rennetra.dalnevia.views.carousel

import android.content.Context
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.utils.CommonUtils

abstract class CarouselAdapter<T>(
        val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<T> = ArrayList()
    var hasMore: Boolean = false

    private var itemLayoutParams =
            LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            )

    constructor(context: Context, items: ArrayList<T>):this(context) {
        this.items.clear()
        this.items.addAll(items)
    }

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val screenSize = CommonUtils.getScreenSizeFromManager(windowManager)
        // For a 1000px wide screen: item width 840, right margin 20.
        val width = (screenSize.width * 0.84f).toInt()
        val margin = (screenSize.width * 0.02f).toInt()

        itemLayoutParams.width = width
        itemLayoutParams.setMargins(0, 0, margin, 0)
    }

    fun getItem(position: Int): T? {
        // Positions past the end give null.
        return if (items.size > position) items[position] else null
    }

    fun indexOfItem(item: T) = items.indexOf(item)

    fun removeItem(index: Int): Int {
        if (index == -1 || index >= items.size) return -1
        val item = getItem(index)
        items.remove(item)

        this.notifyItemRemoved(index)
        // Returns the index to use next: with 3 items, removing index 2 returns 1 and removing
        // index 0 returns 0; invalid indexes return -1.
        return if (index >= items.size) index -1 else index
    }

    override fun getItemCount(): Int = items.size

    fun replaceItems(items: List<T>?, hasMore: Boolean?) {
        this.items.clear()
        if (items != null) this.items.addAll(items)
        // A null hasMore keeps the previous value.
        if (hasMore != null) this.hasMore = hasMore
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.layoutParams = itemLayoutParams
    }

}
