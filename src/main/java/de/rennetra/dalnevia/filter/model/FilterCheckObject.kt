/*
 * A filter entry with a fixed text and a mutable checked flag.
 */
package de.rennetra.dalnevia.filter.model

class FilterCheckObject(title: String?, searchCriteria: String, val text: String, var isChecked: Boolean): FilterObject(title, searchCriteria) {
}
