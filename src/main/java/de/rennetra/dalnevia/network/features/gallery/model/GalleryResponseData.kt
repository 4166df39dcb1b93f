/*
 * Response wrapper whose contentList holds one entry per gallery image.
 */
package de.rennetra.dalnevia.network.features.gallery.model

internal data class GalleryResponseData(val contentList: List<GalleryItemResponseData>)
