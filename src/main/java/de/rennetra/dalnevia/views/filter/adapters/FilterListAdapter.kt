/*
 * Shows filter items as checkable rows, all held in one list. updateItems replaces the list and
 * can carry the selection over by id. Each tap flips the item's isSelected flag, redraws that row
 * and reports the clicked item together with the whole current selection.
 */
package de.rennetra.dalnevia.views.filter.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.views.filter.model.FilterItem

/** The filter chips: a tap toggles an item and tells the listener the new selection. */
class FilterListAdapter(private val context: Context, private val listener: FilterAdapterListener) :
    RecyclerView.Adapter<FilterListAdapter.ViewHolder>() {

    private val items = ArrayList<FilterItem>()

    /** Shows [list]; with [keepSelection] the items selected before stay selected. */
    fun updateItems(list: List<FilterItem>, keepSelection: Boolean) {
        // The ids are collected before the list is cleared, because getSelectedItems reads the old
        // items.
        val selectedIds = if (keepSelection) getSelectedItems().map { it.id }.toSet() else emptySet()
        items.clear()
        // onEach sets isSelected on the caller's own item objects. Items whose id is not in
        // selectedIds keep the flag they arrived with.
        items.addAll(list.onEach { if (it.id in selectedIds) it.isSelected = true })
        notifyDataSetChanged()
    }

    fun getSelectedItems(): ArrayList<FilterItem> = ArrayList(items.filter { it.isSelected })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(CheckedTextView(context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.view.text = item.name
        holder.view.isChecked = item.isSelected
        holder.view.setOnClickListener {
            item.isSelected = !item.isSelected
            // The position is read at click time, because rows may have moved since they were
            // bound.
            notifyItemChanged(holder.bindingAdapterPosition)
            listener.onFilterItemClick(item, getSelectedItems())
        }
    }

    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    interface FilterAdapterListener {
        fun onFilterItemClick(clickedItem: FilterItem, selectedItems: ArrayList<FilterItem>)
    }
}
