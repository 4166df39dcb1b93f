/*
 * A RecyclerView adapter for one view type. Subclasses supply a DiffUtil callback, a binding class
 * and bindItem. Submitted lists go through an AsyncListDiffer. Each holder is created by calling
 * the binding class's static inflate(LayoutInflater, ViewGroup, boolean) by reflection. Each bind
 * passes the item at the holder's position in the differ's current list to bindItem.
 */
package com.dalnevia.coaches.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleAdapter<T, VB: ViewDataBinding>
    : RecyclerView.Adapter<SimpleAdapter<T, VB>.SimpleViewHolder<VB>>() {

    inner class SimpleViewHolder<VB : ViewDataBinding> (val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun bindItem(holder: SimpleViewHolder<VB>, item: T)
    abstract val itemCallback: DiffUtil.ItemCallback<T>
    /**
     * This is lazy so the abstract itemCallback is read only once the subclass has set it.
     */
    val differ by lazy { AsyncListDiffer(this, itemCallback) }

    open fun submitList(items: List<T>) {
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<VB>, position: Int) {
        // The position indexes the same current list whose size getItemCount reports.
        bindItem(holder, differ.currentList[position])
    }

    @MainThread
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleAdapter<T, VB>.SimpleViewHolder<VB> {
        // The binding class is inflated through its static generated inflate method
        val inflateMethod = bindingClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // For a static method the receiver argument is ignored. attachToParent is false because
        // RecyclerView attaches the item view itself.
        val binding = inflateMethod.invoke(
            ViewDataBinding::class.java,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as VB

        return SimpleViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size

    abstract val bindingClass: Class<VB>
}
