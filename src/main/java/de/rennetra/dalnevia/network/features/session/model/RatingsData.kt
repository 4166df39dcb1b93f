/*
 * Holds one rating option with its value and a flag for whether it is selected.
 */
package de.rennetra.dalnevia.network.features.session.model

data class RatingsData(
    val rating: String?,
    val value: String?,
    val selected: Boolean?
)
