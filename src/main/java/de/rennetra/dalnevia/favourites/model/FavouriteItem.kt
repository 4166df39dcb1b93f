/*
 * One favourite entry's display data and kind, shown as one list row.
 */
package de.rennetra.dalnevia.favourites.model

class FavouriteItem(
    val id: Int,
    val image: String,
    val title: String,
    val subtitle: String,
    val header: String,
    val type: FavouriteType
)
