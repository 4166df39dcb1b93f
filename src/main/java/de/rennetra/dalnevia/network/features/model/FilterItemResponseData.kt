/*
 * Holds one filter entry whose nullable isSelected flag is a var, so it can change after creation.
 */
package de.rennetra.dalnevia.network.features.model

data class FilterItemResponseData(
    val id: Int?,
    val name: String?,
    var isSelected: Boolean?
)
