/*
 * Retrofit definitions for the favourites API. A paged list and its filter options are read as
 * Observables, while adding and removing favourites are Completables that report only success or
 * failure.
 */
package de.rennetra.dalnevia.network.features.favourites;

import de.rennetra.dalnevia.network.features.favourites.model.GetFavouriteFiltersResponseData;
import de.rennetra.dalnevia.network.features.favourites.model.GetFavouritesResponseData;
import de.rennetra.dalnevia.network.features.favourites.model.UpdateFavouriteRequestData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FavouritesService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing a null type sends only
     * page and size.
     */
    @GET("ehealth/favourites")
    @NotNull
    Observable<GetFavouritesResponseData> getFavourites(@Query("page") int page, @Query("size") int size, @Nullable @Query("type") String type);

    @POST("ehealth/favourites")
    @NotNull
    Completable addFavourite(@Body @NotNull UpdateFavouriteRequestData data);

    /**
     * Both ids are numeric path segments: first the type id, then the item id.
     */
    @DELETE("ehealth/favourites/{typeId}/{itemId}")
    @NotNull
    Completable removeFavourite(@Path("typeId") int typeId, @Path("itemId") int itemId);

    @GET("ehealth/favourites/filters")
    @NotNull
    Observable<GetFavouriteFiltersResponseData> getFavouriteFilters();

}
