/*
 * Holds one inflated unit information row and fills it from an InformationBody. The item goes into
 * the binding's body variable, and its image URL, when present, is loaded into unitImage.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.databinding.UnitInformationBodyItemsBinding
import de.rennetra.dalnevia.marketplace.model.InformationBody
import de.rennetra.dalnevia.utils.loadImage

class UnitInformationViewHolder(private val binding: UnitInformationBodyItemsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: InformationBody?) {

        binding.body = item
        // No image load starts when the item or its imageUrl is null.
        binding.body?.let { body -> body.imageUrl?.let { url -> binding.unitImage.loadImage(binding.root.context, url) } }

    }
}
