/*
 * Base for the profile-list row holders: it wraps a data binding's root view and requires each
 * subclass to bind a ProfileRowInterface row, which may be null.
 */
package de.rennetra.dalnevia.profile.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.profile.model.ProfileRowInterface

@StabilityInferred(parameters = 1)
abstract class BaseViewHolder(itemView: ViewDataBinding) :
    RecyclerView.ViewHolder(itemView.root) {
    abstract fun bind(pri: ProfileRowInterface?)

}
