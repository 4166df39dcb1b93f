/*
 * A filter entry with fixed min and max bounds and a mutable selected range.
 */
package de.rennetra.dalnevia.filter.model

class FilterSliderObject(
    title: String?,
    searchCriteria: String,
    val min: Int,
    val max: Int,
    var selectedMin: Int,
    var selectedMax: Int
) : FilterObject(title, searchCriteria)
