/*
 * Raw item fields, any of which may be null.
 */
package de.rennetra.dalnevia.network.features.gallery.model

internal data class GalleryItemResponseData(
        val imageId: String?,
        val path: String?,
        val imageType: String?
)
