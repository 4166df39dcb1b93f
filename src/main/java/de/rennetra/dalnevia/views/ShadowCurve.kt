/*
 * Draws a filled curved shape with a soft drop shadow, in a color read from XML that defaults to
 * white. The path and paint are built in onLayout whenever the layout changes, so onDraw draws
 * nothing visible before the first layout.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ch.css.active365.R

class ShadowCurve(context: Context, attrs: AttributeSet) : View(context, attrs) {

    // Used to calculate dp to px multiplier
    private val density = this.context.resources.displayMetrics.density

    @ColorInt
    private var shadowColor: Int = ContextCompat.getColor(this.context,R.color.white)

    init {
        //
        // Enable SW rendering for this view cuz shadow layer does not support HW
        //
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        applyStyle(context,attrs,0)
    }

    fun applyStyle(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(attrs, de.rennetra.dalnevia.R.styleable.ShadowCurve, defStyleAttr, defStyleAttr)
        shadowColor = ta.getColor(0,ContextCompat.getColor(context,R.color.white))
        ta.recycle()
    }

    private var shadowPath = Path()
    private var shadowPaint = Paint()

    // 5dp shadow radius
    fun buildShadowPath() {

        val shadowBlurRadiusPx = 5f * density

        // The shadow is blurred over 5 dp and offset 1 px upward, set on this paint below.
        shadowPaint.color = shadowColor
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.isAntiAlias = true

        // Set up the drop shadow
        shadowPaint.setShadowLayer(shadowBlurRadiusPx, 0f, -1f, 0xaa000000.toInt())

        // The curve is the lower half of an oval that reaches one blur radius past each side and
        // spans y from -height to height - 20. With height 100 and density 2, the oval spans y
        // -100 to 80 and is centred at -10. The curve therefore starts at y -10 at both edges and
        // bottoms out at 80 in the middle.
        val xStart = 0 - shadowBlurRadiusPx
        val xEnd = measuredWidth + shadowBlurRadiusPx
        val circleCutoutSize = measuredHeight.toFloat()

        shadowPath.reset()
        shadowPath.fillType = Path.FillType.EVEN_ODD
        shadowPath.moveTo(xStart, 0f)

        shadowPath.arcTo(
            RectF(
                xStart,
                -circleCutoutSize,
                xEnd,
                circleCutoutSize - 20
            ), 0f, 180f)

        shadowPath.close()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPath(shadowPath, shadowPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path is reset and rebuilt on each changed layout.
        if (changed)
            buildShadowPath()
    }

}
