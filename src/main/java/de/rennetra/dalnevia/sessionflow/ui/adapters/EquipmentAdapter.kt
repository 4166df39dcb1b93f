/*
 * Lists equipment as rows of an icon and a name, bound by position from a list that is set once at
 * construction.
 */
package de.rennetra.dalnevia.sessionflow.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.sessionflow.model.Equipment

class EquipmentAdapter(private val equipment: List<Equipment>) :
    RecyclerView.Adapter<EquipmentAdapter.EquipmentViewHolder>() {

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        holder.bind(equipment[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.session_item_equipment, parent, false)
        // RecyclerView reuses each holder for other positions, so bind has to set every field the
        // row shows.
        return EquipmentViewHolder(view)
    }

    override fun getItemCount(): Int = equipment.size

    inner class EquipmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Equipment) {
            itemView.apply {
                // The image field is a drawable resource id, so it is set directly with
                // setImageResource instead of going through loadImage.
                findViewById<ImageView>(de.rennetra.dalnevia.R.id.image).setImageResource(item.image)
                findViewById<TextView>(de.rennetra.dalnevia.R.id.name).text = item.name
            }
        }
    }
}
