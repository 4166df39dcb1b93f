/*
 * A filter entry that adds nothing to the shared title and search criteria.
 */
package de.rennetra.dalnevia.filter.model

class FilterNavigationObject(title: String?, searchCriteria: String): FilterObject(title, searchCriteria) {
}
