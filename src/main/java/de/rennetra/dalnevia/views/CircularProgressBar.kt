/*
 * Each setter stores its value and calls invalidate, so onDraw repaints with it.
 * setProgressWithAnimation is the only way to change progress: it cancels a running animation and
 * animates from the current value to the target. onDraw recomputes the oval from the stroke widths
 * on every pass and rebuilds the gradient from the current colours.
 */
package de.rennetra.dalnevia.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise (TO_RIGHT) or anticlockwise from startAngle up to progress /
 * progressMax, drawn over a thinner background ring, in a gradient from the start to the end
 * colour. Used by the streak view (view_progress_streak).
 */
class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    enum class ProgressDirection { TO_RIGHT, TO_LEFT }

    private var progress = 0f
    private var progressMax = 100f
    private var colorStart = Color.DKGRAY
    private var colorEnd = Color.DKGRAY
    private var startAngle = 0f
    private var direction = ProgressDirection.TO_RIGHT
    /**
     * The animator is kept so the next call can cancel it, leaving only one animation writing
     * progress.
     */
    private var animator: ValueAnimator? = null
    private val oval = RectF()
    private val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.LTGRAY }
    private val foreground = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setProgressWithAnimation(value: Float, duration: Long) {
        animator?.cancel()
        // Starting at the current progress lets a call made mid-animation continue from where the
        // ring is drawn.
        animator = ValueAnimator.ofFloat(progress, value).apply {
            this.duration = duration
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    fun setProgressMax(value: Float) { progressMax = value; invalidate() }
    fun setProgressBarColorStart(color: Int) { colorStart = color; invalidate() }
    fun setProgressBarColorEnd(color: Int) { colorEnd = color; invalidate() }
    /**
     * Width is given in dp and stored in pixels, so 4 dp at density 2.5 gives 10 px.
     */
    fun setProgressBarWidth(dp: Float) { foreground.strokeWidth = dp * resources.displayMetrics.density; invalidate() }
    fun setBackgroundProgressBarWidth(dp: Float) { background.strokeWidth = dp * resources.displayMetrics.density; invalidate() }
    fun setRoundBorder(round: Boolean) { foreground.strokeCap = if (round) Paint.Cap.ROUND else Paint.Cap.BUTT; invalidate() }
    fun setStartAngle(angle: Float) { startAngle = angle; invalidate() }
    fun setProgressDirection(value: ProgressDirection) { direction = value; invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strokes are centred on the oval's edge, so insetting by half the wider stroke keeps both
        // rings inside the view. A 10 px stroke in a 100 px view gives an oval from 5 to 95.
        val inset = maxOf(foreground.strokeWidth, background.strokeWidth) / 2
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(oval, background)
        // SweepGradient starts at the 3 o'clock position and runs clockwise, whatever startAngle
        // is.
        foreground.shader = SweepGradient(oval.centerX(), oval.centerY(), colorStart, colorEnd)
        // No max (0) draws an empty ring; progress beyond the max draws a full one.
        val share = if (progressMax > 0f) (progress / progressMax).coerceIn(0f, 1f) else 0f
        // Progress 25 of 100 gives share 0.25 and a sweep of 90°, or -90° for TO_LEFT.
        val sweep = 360f * share * if (direction == ProgressDirection.TO_RIGHT) 1 else -1
        // drawArc measures 0° at 3 o'clock, so subtracting 90 places startAngle 0 at 12 o'clock.
        canvas.drawArc(oval, startAngle - 90f, sweep, false, foreground)
    }
}
