/*
 * Exposes the favourites operations as RxJava streams. Each call goes to the FavouritesService
 * built from the base class's retrofit instance and converts data through FavouritesConverter. It
 * subscribes and unsubscribes on the io scheduler and delivers results on the Android main thread.
 * Reads emit converted models, while add and remove return a Completable that only signals success
 * or error.
 */
package de.rennetra.dalnevia.network.features.favourites

import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.favourites.model.FavouritesList
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.views.filter.model.FilterItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class FavouritesInteractor(retrofitInstanceProvider: RetrofitInstanceProvider) :
    BaseInteractor(retrofitInstanceProvider), FavouritesInteractorInterface {

    /**
     * Created once per interactor and shared by all four methods.
     */
    val service: FavouritesService = retrofit.create(FavouritesService::class.java)

    override fun getFavourites(
        page: Int,
        pageSize: Int,
        sortBy: String?
    ): Observable<FavouritesList> {
        // The map comes before observeOn, so conversion runs upstream, off the main thread, and
        // subscribers receive a finished FavouritesList there.
        return service.getFavourites(page, pageSize, sortBy)
            .map { rawData -> FavouritesConverter.convertResponseToFavouritesList(rawData) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getFavouriteFilters(): Observable<ArrayList<FilterItem>> {
        return service.getFavouriteFilters()
            .map { rawData -> FavouritesConverter.convertResponseToFilterList(rawData) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The type code and id travel together as one UpdateFavouriteRequestData object.
     */
    override fun addFavourite(item: Int, itemType: FavouriteType): Completable {
        return service.addFavourite(
            FavouritesConverter.convertItemsToUpdateFavouriteRequestData(
                item,
                itemType
            )
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike addFavourite, the type code and id go to the service as separate arguments, with the
     * type first, using the same 0/1/2 codes.
     */
    override fun removeFavourite(item: Int, itemType: FavouriteType): Completable {
        return service.removeFavourite(
            FavouritesConverter.convertFavouriteTypeToInt(
                itemType
            ), item
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
