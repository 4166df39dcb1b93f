/*
 * The base of every filter entry: an optional title plus a search criteria string.
 */
package de.rennetra.dalnevia.filter.model

abstract class FilterObject(val title: String?, val searchCriteria: String) {
}
