/*
 * Shows a fixed list of InformationBody items in a RecyclerView, one unit_information_body_items
 * row each. The layout resource id doubles as the view type: creation inflates the binding for
 * that type, and binding hands the item at that position to the holder.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.databinding.UnitInformationBodyItemsBinding
import de.rennetra.dalnevia.marketplace.model.InformationBody

class UnitInformationActivityAdapter(private val items: List<InformationBody>) : RecyclerView.Adapter<UnitInformationViewHolder>() {

    /**
     * Every position reports the same layout id, so the when branches below always match it.
     */
    override fun getItemViewType(position: Int): Int { return R.layout.unit_information_body_items }

    override fun onBindViewHolder(holder: UnitInformationViewHolder, position: Int) { when (getItemViewType(position)) { R.layout.unit_information_body_items -> holder.bind(items[position])}}

    /**
     * Inflates without attaching to parent, since RecyclerView adds the row itself; any other view
     * type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitInformationViewHolder { return when (viewType) { R.layout.unit_information_body_items ->   UnitInformationViewHolder(UnitInformationBodyItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                                                                                                else -> throw IllegalArgumentException("Unknown viewType: $viewType")}}

    override fun getItemCount() = items.size


}
