/*
 * One page of favourite items together with its paging information.
 */
package de.rennetra.dalnevia.favourites.model

import de.rennetra.dalnevia.model.Page

class FavouritesList(
    var items: ArrayList<FavouriteItem>,
    var page: Page
)
