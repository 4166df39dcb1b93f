/*
 * Filter list response; a null contentList converts to an empty filter list.
 */
package de.rennetra.dalnevia.network.features.favourites.model

import java.util.ArrayList

data class GetFavouriteFiltersResponseData(
    val contentList: ArrayList<FilterItemResponseData>?
)
