/*
 * Parcelable gallery entry; its data-class equality compares id, image and type.
 */
package de.rennetra.dalnevia.views.gallery

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GalleryItem(val id: String?, val image: String?, val imageType: ImageType):Parcelable
