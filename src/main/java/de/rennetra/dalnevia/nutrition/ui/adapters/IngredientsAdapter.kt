/*
 * Renders each ingredient as one text row whose amount is scaled by the current servings count.
 * Setting servings triggers a full rebind, so every visible row recomputes its label, while the
 * ingredient list itself stays fixed from construction.
 */
package de.rennetra.dalnevia.nutrition.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.nutrition.model.Ingredient
import de.rennetra.dalnevia.utils.CommonUtils

class IngredientsAdapter(private val ingredients: List<Ingredient>, servings:Int) : RecyclerView.Adapter<IngredientsAdapter.IngredientNutritionViewHolder>(){
  /**
   * Starts from the constructor argument; the setter redraws all rows rather than working out
   * which labels changed.
   */
  var servings:Int = servings
    set(value) {
        field = value
        notifyDataSetChanged()
    }
  override fun onBindViewHolder(holder: IngredientNutritionViewHolder, position: Int) {
    with(holder){
      bind(ingredients[position])
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientNutritionViewHolder {
    val v = LayoutInflater.from(parent.context).inflate(R.layout.nutrition_item_list_ingredient,parent,false)
    return IngredientNutritionViewHolder(v)
  }

  override fun getItemCount(): Int {
    return ingredients.size
  }

  inner class IngredientNutritionViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun bind(ingredient: Ingredient){
      var ingredientText = ingredient.name
      // A null or non-positive quantity leaves the plain name; otherwise the scaled amount comes
      // from CommonUtils.formatFraction, followed by the unit if present and then the name, e.g.
      // 0.5 with servings 3 becomes 1.5.
      ingredient.quantity?.let { quantity ->
        if (quantity > 0) {
          val servingQuantityLabel = CommonUtils.formatFraction(quantity * servings)
          val textBuilder = StringBuilder()
          textBuilder.append(servingQuantityLabel)
          textBuilder.append(" ")
          if (ingredient.unit != null) {
            textBuilder.append(ingredient.unit).append(" ")
          }

          // Singular at or below one scaled unit, otherwise pluralName, falling back to name when
          // it is null or empty; e.g. 0.25 × 4 = 1 stays singular, 0.5 × 4 = 2 is plural.
          if (quantity * servings <= 1f) textBuilder.append(ingredient.name)
          else textBuilder.append(ingredient.pluralName?.ifEmpty { null } ?: ingredient.name)

          ingredientText = textBuilder.toString()
        }
      }
      itemView.findViewById<TextView>(R.id.Xj).text = ingredientText
    }
  }
}
