/*
 * Maps gallery network responses to GalleryItem view models. It copies imageId and path unchanged
 * and resolves the imageType string to an ImageType constant, falling back to CHALLENGE.
 */
package de.rennetra.dalnevia.network.features.gallery

import de.rennetra.dalnevia.network.features.gallery.model.GalleryItemResponseData
import de.rennetra.dalnevia.network.features.gallery.model.GalleryResponseData
import de.rennetra.dalnevia.views.gallery.GalleryItem
import de.rennetra.dalnevia.views.gallery.ImageType

internal object GalleryConverter {
    /**
     * A null imageType becomes CHALLENGE. A string that valueOf rejects, such as lowercase
     * "challenge", throws and is caught below.
     */
    fun convertResponseToGalleryItem(data: GalleryItemResponseData): GalleryItem =
        try {
            GalleryItem(data.imageId, data.path,
                    ImageType.valueOf(data.imageType ?: ImageType.CHALLENGE.name))
        } catch (e: IllegalArgumentException) {
            GalleryItem(data.imageId, data.path, ImageType.CHALLENGE)
        }

    fun convertResponseToGalleryItemList(data: GalleryResponseData): List<GalleryItem> =
        data.contentList.map {
            try {
                GalleryItem(it.imageId, it.path,
                        ImageType.valueOf(it.imageType ?: ImageType.CHALLENGE.name))
            } catch (e: IllegalArgumentException) {
                GalleryItem(it.imageId, it.path, ImageType.CHALLENGE)
            }
        }
}
