/*
 * Shows ScoreUnit entries as legend rows, each with the unit's score, its name, and the name
 * view's compound drawables tinted in the unit's color. The adapter holds its own list, which
 * setItems replaces in full before every row is redrawn.
 */
package de.rennetra.dalnevia.healthscore.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.healthscore.model.ScoreUnit
import kotlinx.android.synthetic.main.health_score_item_legend.view.*

class LegendAdapter(private val context: Context) : RecyclerView.Adapter<LegendAdapter.LegendViewHolder>() {
    // Owned copy of the rows; callers change it only through setItems.
    private val items: ArrayList<ScoreUnit> = arrayListOf()

    fun setItems(items: List<ScoreUnit>) {
        this.items.clear()
        this.items.addAll(items)

        // No per-item change events are sent, so the whole list rebinds after each replacement.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.health_score_item_legend, parent, false)
        return LegendViewHolder(view)
    }

    class LegendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: ScoreUnit) {
            itemView.score.text = item.score.toString()

            itemView.name.apply {
                text = item.name

                // Tints the legend marker with the unit's color
                compoundDrawables.forEach {
                    // compoundDrawables has null slots for sides without a drawable; SRC_IN keeps
                    // each drawable's shape and fills it with the color.
                    it?.colorFilter = PorterDuffColorFilter(item.color, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }
}
