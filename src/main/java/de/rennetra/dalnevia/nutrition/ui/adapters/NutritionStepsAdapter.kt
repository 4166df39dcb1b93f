/*
 * Shows a fixed list of cooking steps in a RecyclerView, one inflated row per step. The
 * constructor list is read for every bind and count and is never changed here, so different steps
 * need a new adapter.
 */
package de.rennetra.dalnevia.nutrition.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.nutrition.model.CookingStep
import kotlinx.android.synthetic.main.nutrition_step_item.view.*

class NutritionStepsAdapter(val steps: List<CookingStep>) : RecyclerView.Adapter<NutritionStepsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed on so the holder can derive the shown number; position 0 displays
        // 1, position 4 displays 5.
        holder.bind(steps[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nutrition_step_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return steps.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: CookingStep, position: Int) {
            // Steps are numbered starting at 1
            itemView.stepNumberText.text = (position + 1).toString()
            itemView.stepDescriptionText.text = item.text
        }
    }

}
