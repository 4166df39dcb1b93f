/*
 * Wraps a mutable ArrayList of CriteriaResponseData entries in one non-null field.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

data class CriteriaListResponseData(
    val nutritionSearchCriterias: ArrayList<CriteriaResponseData>
)
