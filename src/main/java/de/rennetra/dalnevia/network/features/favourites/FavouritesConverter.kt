/*
 * Converts favourites network payloads to and from app models. Outgoing add requests pair a
 * numeric type code with an item id. Incoming favourites and filter responses become FavouriteItem
 * and FilterItem lists, with every missing field replaced by a default, so the conversion never
 * fails on nulls. The encoding in convertFavouriteTypeToInt (0, 1, 2) and the decoding in
 * convertResponseToFavouritesList must stay mirrored, or favourites would change type after a
 * round trip.
 */
package de.rennetra.dalnevia.network.features.favourites

import de.rennetra.dalnevia.favourites.model.FavouriteItem
import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.favourites.model.FavouritesList
import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.network.features.favourites.model.GetFavouriteFiltersResponseData
import de.rennetra.dalnevia.network.features.favourites.model.GetFavouritesResponseData
import de.rennetra.dalnevia.network.features.favourites.model.UpdateFavouriteRequestData
import de.rennetra.dalnevia.views.filter.model.FilterItem
import java.util.ArrayList

object FavouritesConverter {
    fun convertItemsToUpdateFavouriteRequestData(
        itemId: Int,
        type: FavouriteType
    ): UpdateFavouriteRequestData {
        val typeValue = convertFavouriteTypeToInt(type)

        return UpdateFavouriteRequestData(typeValue, itemId)
    }

    /**
     * The when is an exhaustive expression over the enum, so a new FavouriteType fails to compile
     * here until it gets a code, which must also be added to the decoding below.
     */
    fun convertFavouriteTypeToInt(type: FavouriteType): Int {
        return when (type) {
            FavouriteType.SESSION -> 0
            FavouriteType.RECIPE -> 1
            FavouriteType.ARTICLE -> 2
        }
    }

    fun convertResponseToFavouritesList(data: GetFavouritesResponseData): FavouritesList {
        val favouritesArrayList = arrayListOf<FavouriteItem>()
        favouritesArrayList.apply {
            // A null contentList gives an empty item list rather than an error, and the page still
            // gets its defaults.
            for (favourite in data.contentList ?: arrayListOf()) {
                // Unknown type codes fall back to a session
                val favouriteType = when (favourite.type ?: 0) {
                    1 -> FavouriteType.RECIPE
                    2 -> FavouriteType.ARTICLE
                    else -> FavouriteType.SESSION
                }
                // A missing id becomes 0 and missing strings become empty, so an entry holding
                // only type 2 still yields an ARTICLE with id 0 and blank text.
                add(
                    FavouriteItem(
                        id = favourite.id ?: 0,
                        image = favourite.imageUrl ?: "",
                        title = favourite.title ?: "",
                        subtitle = favourite.subtitle ?: "",
                        header = favourite.header ?: "",
                        type = favouriteType
                    )
                )
            }
        }

        // The current page number becomes Page's first argument and defaults to 1.
        val pageNumber = data.page?.number ?: 1
        // With no page object at all, the result is Page(1, 1, 0): page one of one, with zero
        // elements.
        val serverFavouritePage = Page(
            pageNumber,
            data.page?.totalPages ?: 1,
            data.page?.totalElements ?: 0
        )

        return FavouritesList(favouritesArrayList, serverFavouritePage)
    }

    fun convertResponseToFilterList(data: GetFavouriteFiltersResponseData): ArrayList<FilterItem> {
        val filterArrayList = arrayListOf<FilterItem>()
        // A null contentList returns an empty list, and each filter starts unselected through the
        // false argument.
        data.contentList?.forEach {
            filterArrayList.add(
                FilterItem(
                    it.value ?: 0,
                    it.name ?: "",
                    false
                )
            )
        }

        return filterArrayList
    }
}
