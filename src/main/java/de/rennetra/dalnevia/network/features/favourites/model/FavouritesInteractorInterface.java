/*
 * Declares favourites operations in app model terms. Callers pass an item id with a FavouriteType,
 * where the service takes numeric path ids or a request body. Results arrive as a FavouritesList
 * or a list of FilterItem values.
 */
package de.rennetra.dalnevia.network.features.favourites.model;

import de.rennetra.dalnevia.favourites.model.FavouriteType;
import de.rennetra.dalnevia.favourites.model.FavouritesList;
import de.rennetra.dalnevia.views.filter.model.FilterItem;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FavouritesInteractorInterface {
    @NotNull
    Observable<FavouritesList> getFavourites(int page, int size, @Nullable String type);

    @NotNull
    Completable addFavourite(int itemId, @NotNull FavouriteType type);

    @NotNull
    Completable removeFavourite(int itemId, @NotNull FavouriteType type);

    @NotNull
    Observable<ArrayList<FilterItem>> getFavouriteFilters();

}
