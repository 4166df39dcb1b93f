/*
 * Describes one selectable search option; all fields are non-null, and preSelected is held as
 * text.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

data class SearchCriteriaOption(
    val id: Int,
    val name: String,
    val preSelected: String
)
