/*
 * Pairs two non-null strings with a mutable list of SearchCriteriaOption entries.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

data class CriteriaResponseData(
    val searchCriteria: String,
    val name: String,
    val searchCriteriaOptions: ArrayList<SearchCriteriaOption>
)
