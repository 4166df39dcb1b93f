/*
 * Raw filter option that FavouritesConverter turns into an unselected FilterItem.
 */
package de.rennetra.dalnevia.network.features.favourites.model

data class FilterItemResponseData(
    val value: Int?,
    val name: String?
)
