package de.rennetra.dalnevia.network.features.gallery

import de.rennetra.dalnevia.views.gallery.GalleryItem

import io.reactivex.Observable

/**
 * Gallery requests exposed as RxJava observables, one emission per response.
 */
interface GalleryInteractor {
    /**
     * A request to receive an random image from the specified gallery type.
     *
     * @param type The type of the gallery. By default it will be CHALLENGE.
     *
     * @return The [GalleryItem].
     */
    fun getRandomImage(type: GalleryType = GalleryType.CHALLENGE): Observable<GalleryItem>

    /**
     * A request to receive an a list of images from the specified gallery type.
     *
     * @param type The type of the gallery. By default it will be CHALLENGE.
     *
     * @return The list of all [GalleryItem]s.
     */
    fun getImagesGallery(type: GalleryType = GalleryType.CHALLENGE): Observable<List<GalleryItem>>
}
