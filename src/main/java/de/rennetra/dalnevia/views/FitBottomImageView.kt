/*
 * Draws a bitmap scaled to the padded width, keeping its aspect ratio, with its bottom edge on the
 * bottom padding. Non-bitmap drawables use the standard drawing.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Maintains horizontally fit the image view, aligning vertically to the bottom.
 */
class FitBottomImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    /**
     * Created on first draw and reused by every later draw.
     */
    private val rectLazy = lazy { RectF() }
    private val rect by rectLazy

    override fun onDraw(canvas: Canvas) {
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom

        this.background?.draw(canvas)

        val drawable = drawable
        if (drawable != null && drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // Integer math truncates. For example, a width of 300 and a 600x400 bitmap give
            // 300*400/600 = 200.
            val bitmapHeight = width * bitmap.height / bitmap.width

            rect.left = paddingLeft.toFloat()
            // If the scaled height exceeds the padded height, top lies above the padding.
            rect.top = paddingTop + height.toFloat() - bitmapHeight
            rect.right = paddingLeft.toFloat() + width
            rect.bottom = this.height.toFloat() - paddingBottom

            canvas.drawBitmap(bitmap, null, rect, null)
        } else {
            super.onDraw(canvas)
        }
    }
}
