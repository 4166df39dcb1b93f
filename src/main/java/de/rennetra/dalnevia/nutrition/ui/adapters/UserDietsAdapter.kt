/*
 * Lists diets as toggle buttons and lets the user flip each diet's selected flag by tapping its
 * row. The adapter keeps its own list, refilled by setDiets. Taps write straight into those Diet
 * objects, so getSelectedDietIds reads the current choices from the same shared objects.
 */
package de.rennetra.dalnevia.nutrition.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.nutrition.model.Diet
import kotlinx.android.synthetic.main.nutrition_item_user_diet.view.*

class UserDietsAdapter : RecyclerView.Adapter<UserDietsAdapter.UserDietsViewHolder>() {

    // Backing list; setDiets replaces its whole content and redraws every row.
    val diets = ArrayList<Diet>()

    fun setDiets(items: List<Diet>) {
        diets.clear()
        diets.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UserDietsViewHolder, position: Int) {
        holder.bind(diets[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDietsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nutrition_item_user_diet, parent, false)
        return UserDietsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return diets.size
    }

    // Returns ids in list order, or an empty list when nothing is selected or no diets are set;
    // diets 3, 5 and 8 with only 5 and 8 selected give [5, 8].
    fun getSelectedDietIds(): ArrayList<Int> {
        val selectedDiets = ArrayList<Int>()
        diets.filter { it.selected }.forEach { selectedDiets.add(it.id) }
        return selectedDiets
    }

    inner class UserDietsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(diet: Diet) {
            itemView.dietButton.text = diet.name
            itemView.dietButton.isSelected = diet.selected
            itemView.setOnClickListener {
                // Ignore further clicks until the delay has passed
                if (it.isClickable) {
                    it.isClickable = false
                    // Flips the model object itself, so a recycled row shows the same state on
                    // rebind and getSelectedDietIds sees the change.
                    diet.selected = !diet.selected
                    itemView.dietButton.isSelected = diet.selected
                    it.postDelayed({
                        it.isClickable = true
                    }, 300L)
                }
            }
        }

    }

}
