/*
 * Keeps the picked items in the very list passed to the constructor, so adds and removals here
 * also change the caller's list. Each row is a plain text view.
 */
package de.rennetra.dalnevia.views.filter.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.views.filter.model.FilterItem

/** The items picked from the search; a tap removes one. */
class FilterSearchableAdapter(private val context: Context, private val items: ArrayList<FilterItem>) :
    RecyclerView.Adapter<FilterSearchableAdapter.ViewHolder>() {

    fun getSelectedItems(): ArrayList<FilterItem> = ArrayList(items)

    /** Adds [item] unless an item with its id is already picked. */
    fun addItem(item: FilterItem) {
        // Duplicates are matched by id, so a second object with an id that is already picked is
        // dropped.
        if (items.any { it.id == item.id }) return
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.text = items[position].name
        holder.view.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // NO_POSITION comes back while the row has no current place in the adapter, and the
            // tap is then ignored.
            if (at != RecyclerView.NO_POSITION) { items.removeAt(at); notifyItemRemoved(at) }
        }
    }

    class ViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)
}
