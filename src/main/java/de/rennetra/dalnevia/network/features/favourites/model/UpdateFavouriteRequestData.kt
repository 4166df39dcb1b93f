/*
 * Add-favourite payload: type holds the 0/1/2 code from convertFavouriteTypeToInt, and id holds
 * the item.
 */
package de.rennetra.dalnevia.network.features.favourites.model

data class UpdateFavouriteRequestData(
    val type: Int,
    val id: Int
)
