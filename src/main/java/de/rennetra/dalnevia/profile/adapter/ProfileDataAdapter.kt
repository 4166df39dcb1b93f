/*
 * Shows plain strings as bulleted rows, inflating a ViewBulletedLayoutBinding per row and binding
 * each string through ProfileViewHolder.
 */
package de.rennetra.dalnevia.profile.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.databinding.ViewBulletedLayoutBinding
import de.rennetra.dalnevia.utils.inflateBinding

@StabilityInferred(parameters = 1)
class ProfileDataAdapter : RecyclerView.Adapter<ProfileViewHolder>() {

    var items: List<String> = mutableListOf()

    fun updateItems(profileItems: List<String>?) {
        // Null input keeps the current items; a non-null list replaces the reference and redraws
        // all rows, so an empty list clears the view.
        profileItems?.let {
            this.items = profileItems
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding =
            this.inflateBinding<ViewBulletedLayoutBinding>(parent, R.layout.view_bulleted_layout)
        return ProfileViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val text = this.items[position]
        holder.bindText(text)
    }
}
