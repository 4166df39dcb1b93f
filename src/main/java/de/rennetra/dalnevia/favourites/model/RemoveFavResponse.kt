/*
 * Removal result: the removed index plus the new list of favourites.
 */
package de.rennetra.dalnevia.favourites.model

 data class RemoveFavResponse(val removedIndex: Int, val newItems: List<FavouriteItem>)
