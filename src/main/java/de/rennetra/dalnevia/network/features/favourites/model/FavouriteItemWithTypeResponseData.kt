/*
 * Raw favourite entry; FavouritesConverter defaults missing fields and decodes the type, with
 * unknown codes becoming SESSION.
 */
package de.rennetra.dalnevia.network.features.favourites.model

data class FavouriteItemWithTypeResponseData(
    val type: Int?,
    val id: Int?,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val header: String?
)
