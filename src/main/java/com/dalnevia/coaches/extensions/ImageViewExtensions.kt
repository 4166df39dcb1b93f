package com.dalnevia.coaches.extensions

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.dalnevia.coaches.R
import com.dalnevia.coaches.utils.BlurHashDecoder

/**
 * Loads [imageUrl] into the [ImageView], using a BlurHash decoded bitmap as
 * placeholder while the actual image is loading.
 *
 * @param imageUrl    URL of the image to load.
 * @param blurHash    BlurHash string for the placeholder.
 */
fun ImageView.loadImageWithBlurHash(
    imageUrl: String?,
    blurHash: String? = null,
    @DrawableRes fallbackDrawable: Int = R.color.image_placeholder,
) {
    // With a blurHash the decoded 20x12 bitmap is the placeholder; without one the fallback
    // drawable is used. A null imageUrl still leaves the placeholder shown.
    blurHash?.let {
        // Decoding runs on the calling thread for every load, so the small size keeps it cheap.
        val bitmap = BlurHashDecoder.decode(it, 20, 12)
        Glide.with(context)
            .load(imageUrl)
            .placeholder(BitmapDrawable(context.resources, bitmap))
            .into(this@loadImageWithBlurHash)
    } ?: Glide.with(context)
        .load(imageUrl)
        .placeholder(fallbackDrawable)
        .into(this@loadImageWithBlurHash)
}
