/*
 * Declares the Retrofit endpoints for gallery images, each returning an Observable of the parsed
 * response body.
 */
package de.rennetra.dalnevia.network.features.gallery

import de.rennetra.dalnevia.network.features.gallery.model.GalleryItemResponseData
import de.rennetra.dalnevia.network.features.gallery.model.GalleryResponseData

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface GalleryService {
    /**
     * This relative path is resolved against the Retrofit base URL.
     */
    @GET("ehealth/images")
    fun getImageGallery(@Query("image-type") imageType: String = GalleryType.CHALLENGE.name): Observable<GalleryResponseData>

    @GET("chlg/images")
    fun getImageGalleryForChallenge(@Query("image-type") imageType: String = GalleryType.SELF_SERVICED_TEAM.name): Observable<GalleryResponseData>

    /**
     * The type goes into the path, so CHALLENGE requests ehealth/images/CHALLENGE/random.
     */
    @GET("ehealth/images/{type}/random")
    fun getRandomImage(@Path("type") imageType: String = GalleryType.CHALLENGE.name): Observable<GalleryItemResponseData>
}
