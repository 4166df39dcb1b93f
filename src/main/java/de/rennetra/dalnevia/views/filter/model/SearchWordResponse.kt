package de.rennetra.dalnevia.views.filter.model

/**
 * Model object for a search word and its matching filter items.
 */
data class SearchWordResponse(
    val criteria: String,
    val result: List<FilterItem>
)
