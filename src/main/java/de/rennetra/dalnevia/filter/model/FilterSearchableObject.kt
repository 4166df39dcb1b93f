/*
 * A filter entry that holds a mutable list of selected FilterItem entries named
 * selectedIngredients.
 */
package de.rennetra.dalnevia.filter.model

import de.rennetra.dalnevia.views.filter.model.FilterItem

class FilterSearchableObject(title: String?, searchCriteria: String, var selectedIngredients: java.util.ArrayList<FilterItem>): FilterObject(title, searchCriteria) {
}
