// Stand-in for com.romandanylyk:pageindicatorview: a row of dots, the selected one filled.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Only View reads the layout attributes here, so the library's dot attributes and animated
 * selection changes are absent.
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var count = 0
        set(value) { field = value; requestLayout(); invalidate() }
    var selection = 0
        set(value) { field = value; invalidate() }
    var selectedColor = Color.DKGRAY
    var unselectedColor = Color.LTGRAY
    private val radius = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(resolveSize((count * radius * 4).toInt(), widthMeasureSpec), resolveSize((radius * 2).toInt(), heightMeasureSpec))

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            canvas.drawCircle(radius * (4 * i + 2), height / 2f, radius, paint)
        }
    }
}
