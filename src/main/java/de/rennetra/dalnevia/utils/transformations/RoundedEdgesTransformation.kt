/*
 * A Glide bitmap transformation that redraws the image with rounded corners, either fully round or
 * with the radius set in RoundedEdges. Glide calls transform to produce the output and
 * updateDiskCacheKey to tell cached results apart.
 */
package de.rennetra.dalnevia.utils.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundedEdgesTransformation(val data: RoundedEdges) : BitmapTransformation() {

    private val transformationKey = "ROUND_TRANSFORMATION"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        // Sized to the source bitmap, not to outWidth/outHeight, and taken from the pool, so the
        // output keeps the input's dimensions.
        val bitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888).apply {
            setHasAlpha(true)
        }
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val rect = Rect(0, 0, bitmap.width, bitmap.height)

        // Round uses half the width: 200 px wide gives radius 100, a circle when the bitmap is
        // square. Otherwise the given radius is used, and null gives 0, which leaves square
        // corners.
        val value =
                if (data.isRounded) (bitmap.width / 2).toFloat()
                else data.roundCornerValue ?: 0.0f

        canvas.drawRoundRect(RectF(rect), value, value, paint)
        return bitmap

    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key covers isRounded and roundCornerValue, so each corner radius gets its own cache entry.
        messageDigest.update((transformationKey + data.isRounded + data.roundCornerValue).toByteArray(Key.CHARSET))
    }


}
