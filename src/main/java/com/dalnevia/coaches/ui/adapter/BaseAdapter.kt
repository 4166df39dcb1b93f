/*
 * Keeps an adapter's rows in an AsyncListDiffer. A submitted list is compared with the current one
 * off the main thread, and the row count always follows the differ's current list.
 */
package com.dalnevia.coaches.ui.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter whose items are managed by an [AsyncListDiffer].
 */
abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val itemCallback: DiffUtil.ItemCallback<Any>
    /**
     * This is lazy so the subclass's itemCallback is first read after construction, not while the
     * base class is still being built.
     */
    val differ: AsyncListDiffer<Any> by lazy { AsyncListDiffer(this, itemCallback) }

    open fun submitList(items: List<Any>) {
        differ.submitList(items)
    }

    override fun getItemCount(): Int = differ.currentList.size
}
