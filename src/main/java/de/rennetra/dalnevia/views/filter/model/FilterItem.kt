/*
 * Holds a selectable filter option whose display text is its name.
 */
package de.rennetra.dalnevia.views.filter.model

class FilterItem(val id: Int, val name: String, var isSelected: Boolean = false) {
    override fun toString() = name
}
