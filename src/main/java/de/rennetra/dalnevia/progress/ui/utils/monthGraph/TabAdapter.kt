/*
 * Supplies RecyclerTabLayout's tabs as plain TextViews showing each item's date formatted as a
 * month. RecyclerTabLayout owns the selection: it writes selectedPosition and calls
 * notifyDataSetChanged. Each rebind then compares that position with the holder's to pick the
 * Title or SubTitle style. Clicks on dated items go back through TabListener, and dateless items
 * are not reported.
 */
package de.rennetra.dalnevia.progress.ui.utils.monthGraph

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.setTextAppearanceCompat
import java.util.Date

/**
 * A visibleTabCount above 0 fixes every tab to an equal share of the parent's width. Otherwise the
 * pixel bounds apply.
 */
class TabAdapter(
    var items: List<TabItem>,
    private val visibleTabCount: Int,
    @param:Px private val maxTabWidth: Int,
    @param:Px private val minTabWidth: Int,
    private val listener: TabListener
) :
    RecyclerView.Adapter<TabAdapter.TabViewHolder>() {
    /**
     * Written by RecyclerTabLayout and starts at 0.
     */
    var selectedPosition: Int = 0

    fun createLayoutParams(): RecyclerView.LayoutParams {
        // -2 is WRAP_CONTENT width and -1 is MATCH_PARENT height.
        return RecyclerView.LayoutParams(-2, -1)
    }

    val selectedItem: TabItem
        get() = items[selectedPosition]

    override fun onBindViewHolder(tabViewHolder: TabViewHolder, i: Int) {
        tabViewHolder.bind(items[i])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TabViewHolder {
        val textView = TextView(viewGroup.context)
        // 1 is Gravity.CENTER_HORIZONTAL.
        textView.gravity = 1
        textView.maxLines = 2
        textView.ellipsize = TextUtils.TruncateAt.END
        if (visibleTabCount > 0) {
            // Read when the holder is created, so a parent that is not yet measured yields 0. For
            // example, 360 px over 1 gives 360.
            val locWidth: Int = viewGroup.measuredWidth / visibleTabCount
            textView.maxWidth = locWidth
            textView.minWidth = locWidth
        } else {
            // A maxTabWidth of 0 leaves the TextView's maximum width unset.
            if (maxTabWidth > 0) {
                textView.maxWidth = maxTabWidth
            }
            textView.minWidth = minTabWidth
        }

        textView.layoutParams = createLayoutParams()
        return TabViewHolder(textView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(i: Int): TabItem {
        return items[i]
    }

    interface TabListener {
        fun onTabClick(position: Int)
    }

    /**
     * A month tab; items without a date pad both ends of the list.
     */
    class TabItem(val date: Date?)

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var titleView: TextView

        init {
            this.titleView = itemView as TextView
        }

        fun bind(tabItem: TabItem) {
            titleView.text = CommonUtilsKotlin.formatDateString("MMM", tabItem.date) ?: ""
            // Selection state is recomputed on every bind, which is why selection changes are
            // followed by notifyDataSetChanged.
            titleView.isSelected = (selectedPosition == this.adapterPosition)
            if (titleView.isSelected()) {
                titleView.setTextAppearanceCompat(
                    R.style.Title
                )
            } else {
                titleView.setTextAppearanceCompat(
                    R.style.SubTitle
                )
            }
            // A new listener is set on each bind, so it captures the currently bound tabItem.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!itemView.isClickable()) {
                        return
                    }
                    // Clickable is cleared for 300 ms, so repeated taps within that window are
                    // ignored.
                    itemView.isClickable = false
                    if (tabItem.date != null) {
                        val backvalue: Int = this@TabViewHolder.adapterPosition
                        // NO_POSITION means the holder no longer maps to an adapter position.
                        if (backvalue != RecyclerView.NO_POSITION) {
                            listener.onTabClick(backvalue)
                        }
                    }
                    itemView.postDelayed(object : Runnable {
                        override fun run() {
                            itemView.isClickable = true
                        }
                    }, 300)
                }
            })
        }
    }
}
