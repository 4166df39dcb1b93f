/*
 * Layout that clips itself and its children to a rounded rectangle, using save and restore around
 * draw. The clip path is rebuilt only in onSizeChanged, from the radius current at that moment. A
 * radius set later therefore applies only after the next size change.
 */
package de.rennetra.dalnevia.views

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class RoundedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    var path = Path()

    var radius = 0
    set(value) {
        field = value
        invalidate()
    }

    private var circular = false

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())

        path = Path()
        if (circular) radius = height / 2

        path.addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)

        path.close()
    }


}
