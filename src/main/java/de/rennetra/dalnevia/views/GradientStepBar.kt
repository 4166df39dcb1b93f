/*
 * Every property setter invalidates, and onDraw derives the whole scale from markersLabels: one
 * 12-month segment per label, or 60 months when there are none. Months map linearly to x between 8
 * dp insets, clamped to the bar's ends. onDraw publishes the dot's x through progressX only when
 * it changes, so observers receive it after drawing.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The biological-age bar: a horizontal gradient bar of one 12-month step per label (labels under
 * the steps), tick marks at the month offsets in markers, and a dot at currentProgress (months from
 * the bar's start). currentProgressX gives the dot's x in the view after each layout, for the
 * badge that follows it. emptyState draws the bar grey with no dot.
 */
class GradientStepBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var currentProgress: Int = 0
        set(value) { field = value; invalidate() }
    var markersLabels: List<String> = emptyList()
        set(value) { field = value; invalidate() }
    var markers: List<Int> = emptyList()
        set(value) { field = value; invalidate() }
    var emptyState: Boolean = false
        set(value) { field = value; invalidate() }

    private val progressX = MutableLiveData<Float>()
    /**
     * This exposes the value read-only, and the getter always returns progressX, never null.
     */
    val currentProgressX: LiveData<Float>? get() = progressX

    private val density = resources.displayMetrics.density
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 8 * density; strokeCap = Paint.Cap.ROUND }
    private val tick = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = 2 * density }
    private val dot = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 12 * density; textAlign = Paint.Align.CENTER }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is 40 dp unless the parent's spec limits or fixes it. Width takes what the parent
        // offers.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((40 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Three labels give 36 months.
        val months = (markersLabels.size.takeIf { it > 0 } ?: 5) * 12
        val left = 8 * density
        val right = width - 8 * density
        val y = 12 * density
        // Months are clamped to 0..months. With 36 months and 400 px between the insets, month 9
        // maps to left + 100 px.
        fun xOf(month: Int) = left + (right - left) * month.coerceIn(0, months) / months
        // In empty state the shader is removed so the LTGRAY colour shows. Otherwise the gradient
        // overrides that colour.
        bar.shader = if (emptyState) null else LinearGradient(left, y, right, y, Color.rgb(76, 175, 80), Color.rgb(255, 193, 7), Shader.TileMode.CLAMP)
        bar.color = Color.LTGRAY
        canvas.drawLine(left, y, right, y, bar)
        markers.forEach { canvas.drawLine(xOf(it), y - 4 * density, xOf(it), y + 4 * density, tick) }
        // Each label sits mid-segment at month i * 12 + 6, so the second label sits at month 18.
        markersLabels.forEachIndexed { i, text -> canvas.drawText(text, xOf(i * 12 + 6), y + 22 * density, label) }
        if (!emptyState) {
            val x = xOf(currentProgress)
            canvas.drawCircle(x, y, 7 * density, dot)
            // The comparison keeps unchanged redraws from notifying observers again.
            if (progressX.value != x) progressX.value = x
        }
    }
}
