/*
 * Favourites response; a null page converts to Page(1, 1, 0), and a null contentList converts to
 * no items.
 */
package de.rennetra.dalnevia.network.features.favourites.model

import de.rennetra.dalnevia.network.features.model.PageResponseData
import java.util.ArrayList

data class GetFavouritesResponseData(
    val contentList: ArrayList<FavouriteItemWithTypeResponseData>?,
    val page: PageResponseData?
)
