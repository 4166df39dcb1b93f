/*
 * A filter entry that carries a list of options and a multiSelection flag.
 */
package de.rennetra.dalnevia.filter.model

import de.rennetra.dalnevia.views.filter.model.FilterItem

class FilterButtonsObject(title: String?, searchCriteria: String, var options: ArrayList<FilterItem>, var multiSelection: Boolean): FilterObject(title, searchCriteria) {
}
