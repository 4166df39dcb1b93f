/*
 * Filter chips in a list that the arrow toggles between one horizontal row and wrapping rows, with
 * a short click lock. Both layout managers share one adapter, so the items and the selection
 * survive the toggle. setItems passes new items to that adapter and reports the resulting
 * selection, and chip clicks are forwarded to `listener` as id lists. The title comes either from
 * XML attributes or from setItems.
 */
package de.rennetra.dalnevia.views.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ch.css.active365.R
import com.google.android.flexbox.FlexboxLayoutManager
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.views.filter.adapters.FilterListAdapter
import de.rennetra.dalnevia.views.filter.model.FilterItem
import kotlinx.android.synthetic.main.view_filter_buttons.view.*

class FilterButtons @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), FilterListAdapter.FilterAdapterListener {

    private var expanded: Boolean = false
    // Created once and reattached on every toggle, so its items and selection persist.
    private val adapter: FilterListAdapter = FilterListAdapter(context, this)
    private val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    // The wrapped layout used when the list is expanded: rows that wrap, filled from the start.
    private val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
        flexWrap = 1
        flexDirection = 0
        justifyContent = 0
    }
    var listener: FilterButtonsListener? = null

    init {

        LayoutInflater.from(context).inflate(R.layout.view_filter_buttons, this)

        val itemDivider = SpacingItemDecoration(resources.getDimension(R.dimen.list_spacing).toInt())

        rv.addItemDecoration(itemDivider)
        // Also attaches the adapter, which setItems relies on through its rv.adapter null check.
        applyExpandedState()

        arrow?.setOnClickListener {
            // Ignore further clicks until the delay has passed
            if (!(it as ImageButton).isClickable) return@setOnClickListener
            // Disabling the button before toggling blocks rapid repeat clicks from flipping the
            // state several times.
            it.isClickable = false
            expanded = !expanded
            applyExpandedState()

            it.postDelayed(Runnable {
                // Re-enabled after 300 ms.
                it.isClickable = true
            }, 300)
        }

        // Runs after inflation because it writes to tvTitle.
        applyStyledAttributes(attrs)
    }

    fun applyStyledAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, de.rennetra.dalnevia.R.styleable.Filter, 0, 0)

            val titleText = typedArray.getString(2)
            // A missing attribute hides the title instead of leaving an empty header.
            if (titleText == null) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = titleText
            }

            // TypedArray must be recycled after use.
            typedArray.recycle()
        }
    }

    // keepSelection is passed to the adapter, and the selection it yields is then reported through
    // onSelectionChanged, so the listener sees the state after the update.
    fun setItems(list: List<FilterItem>, visible: Boolean, keepSelection: Boolean, title: String?) {

        if (rv.adapter != null) {
            (rv.adapter as FilterListAdapter).updateItems(list, keepSelection)

            listener?.onSelectionChanged((rv.adapter as FilterListAdapter).getSelectedItems().toIdList())
        }

        if (!visible) {
            FrameFilter.visibility = View.GONE
        } else {
            FrameFilter.visibility = View.VISIBLE
        }

        // A null title leaves the current title unchanged; it does not hide it.
        if (title != null) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
    }

    // Swaps the arrow icon and layout manager to match `expanded`, then sets the adapter again so
    // the list lays out under the new manager.
    private fun applyExpandedState() {
        if (expanded) {
            arrow.setImageResource(R.drawable.icon_arrow_expanded)
            rv.layoutManager = flexboxLayoutManager
        } else {
            arrow.setImageResource(R.drawable.icon_arrow_collapsed)
            rv.layoutManager = linearLayoutManager
        }
        rv.adapter = adapter
    }

    override fun onFilterItemClick(clickedItem: FilterItem, selectedItems: ArrayList<FilterItem>) {
        listener?.onItemClicked(clickedItem, selectedItems.toIdList())
    }

    // Keeps the selection order; an empty list gives an empty id list.
    fun ArrayList<FilterItem>.toIdList(): ArrayList<Int> {
        val result = arrayListOf<Int>()
        map { result.add(it.id) }
        return result
    }

    interface FilterButtonsListener {
        fun onItemClicked(clickedItem: FilterItem, selectedIds: ArrayList<Int>)
        fun onSelectionChanged(ids: ArrayList<Int>)
    }
}
