/*
 * Data binding adapters that set an ImageView's picture from a resource id, an ImageData
 * description or a URL string. Most of them hand the work to the shared loadDrawableResource and
 * loadImageUrl helpers. Each adapter runs when its layout attribute is bound, and in every adapter
 * that accepts null, a null bound value leaves the view unchanged.
 */
package de.rennetra.dalnevia.utils.viewbinder

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import ch.css.active365.R
import de.rennetra.dalnevia.profile.model.ImageData
import de.rennetra.dalnevia.profile.model.ImageResourceType
import de.rennetra.dalnevia.utils.loadDrawableResource
import de.rennetra.dalnevia.utils.loadImageUrl
import com.bumptech.glide.Glide

/** BINDER for particular type of elements **/

@BindingAdapter("imageResourceId")
fun bindImageResourceId(imageView: ImageView, resourceId: Int) {
    imageView.setImageResource(resourceId)
}

@BindingAdapter("drawableResource")
fun bindDrawableResource(imageView: ImageView, resource: Int?) {
    resource?.let {
        loadDrawableResource(imageView, imageView.context, it)
    }
}

@BindingAdapter("nullableImageResource")
fun bindNullableImageResource(imageView: ImageView, resource: Int?) {
    resource?.let {
        imageView.setImageResource(it)
    }
}

@BindingAdapter(value = ["placeholder", "placeholderResourceType"], requireAll = false)
fun bindImageGroupPlaceholder(imageView: ImageView, string: String?, resource: ImageResourceType?) {
    // Any non-null string, whatever its text, loads the fixed milestone group drawable.
    string?.let {
        loadDrawableResource(imageView, imageView.context, R.drawable.ic_milestone_group)
    }
}

@BindingAdapter("imageData")
fun bindImageData(imageView: ImageView, data: ImageData?) {
    data?.let {
        // Only URL images load; other resource types leave the view untouched, and a null url is
        // passed on as an empty string. The six-argument call reaches the imported helper, not the
        // three-argument adapter below.
        when (data.resourceType) {
            ImageResourceType.URL -> {
                loadImageUrl(imageView, imageView.context, data.url ?: "", data.transformation, data.caching, data.placeholder)
            }
            else -> {
                // NO_OP
            }
        }
    }

}

/**
 * Loads the image at url; a placeholder resource, when given, shows until it arrives. A null url
 * leaves the view as it is.
 */
@BindingAdapter(value = ["imageUrl", "placeholderRes"], requireAll = false)
fun loadImageUrl(imageView: ImageView, url: String?, placeholder: Int?) {
    url ?: return
    val request = Glide.with(imageView).load(url)
    (placeholder?.let { request.placeholder(it) } ?: request).into(imageView)
}
