/*
 * Describes an image for Glide: a source kind defaulting to URL, its location, an optional
 * BitmapTransformation and placeholder, with caching on by default.
 */
package de.rennetra.dalnevia.profile.model

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

data class ImageData(
    val resourceType: ImageResourceType = ImageResourceType.URL,
    var url: String? = null,
    var fileName: String? = null,
    var resourceID: Int? = null,
    var transformation: BitmapTransformation? = null,
    var caching: Boolean = true,
    var placeholder: Int? = null
)
