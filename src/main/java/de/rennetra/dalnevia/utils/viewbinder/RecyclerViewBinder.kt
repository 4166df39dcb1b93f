/*
 * Adds a vertical list divider, drawn with a drawable resource, to a RecyclerView when the layout
 * binds one.
 */
package de.rennetra.dalnevia.utils.viewbinder

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("dividerDrawable")
fun bindDividerDrawable(recyclerView: RecyclerView, dividerDrawable: Int?) {
    dividerDrawable?.let { drawable ->
        val itemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        // Each bind adds another decoration; if the id resolves to no drawable, nothing is added.
        ContextCompat.getDrawable(recyclerView.context, drawable)?.let {
            itemDecoration.setDrawable(it)
            recyclerView.addItemDecoration(itemDecoration)
        }
    }
}
