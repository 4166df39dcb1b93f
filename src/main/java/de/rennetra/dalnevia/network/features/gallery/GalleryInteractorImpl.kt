/*
 * Fetches gallery data through a Retrofit service built from the inherited retrofit instance and
 * converts it with GalleryConverter. Each result is returned as an Observable that runs the
 * request on the IO scheduler and delivers on the Android main thread. getImage only chooses the
 * endpoint, while the public methods add conversion and threading.
 */
package de.rennetra.dalnevia.network.features.gallery

import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.gallery.model.GalleryResponseData
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.views.gallery.GalleryItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implementation of the Gallery Interactor for handling api calls for the gallery resources.
 */
internal class GalleryInteractorImpl(retrofitInstanceProvider: RetrofitInstanceProvider) : BaseInteractor(retrofitInstanceProvider), GalleryInteractor {
    private val converter = GalleryConverter
    private val service = retrofit.create(GalleryService::class.java)

    /**
     * SELF_SERVICED_TEAM goes to the chlg/images endpoint and every other type to ehealth/images,
     * each with the type's name as query value.
     */
    private fun getImage(type: GalleryType): Observable<GalleryResponseData> {
        val image: Observable<GalleryResponseData>
        when (type) {
            GalleryType.SELF_SERVICED_TEAM -> {
                image = service.getImageGalleryForChallenge(type.name)
            }
            else -> {
                image = service.getImageGallery(type.name)
            }
        }
        return image
    }

    override fun getImagesGallery(type: GalleryType): Observable<List<GalleryItem>> {
        return getImage(type)
                .map { converter.convertResponseToGalleryItemList(it) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getRandomImage(type: GalleryType): Observable<GalleryItem> {
        // Unlike the list call, this has no SELF_SERVICED_TEAM branch.
        return service.getRandomImage(type.name)
                .map { converter.convertResponseToGalleryItem(it) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
