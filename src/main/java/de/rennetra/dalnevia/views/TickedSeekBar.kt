/*
 * A seek bar that sets its own track and thumb drawables, tints them from XML attributes, and
 * draws tick marks on top of the normal bar. Construction first sets the main color as the default
 * for both colors and installs the drawables, then applyStyle replaces the colors with any styled
 * attribute values and applies them. On every draw, drawTicks walks across the track one step at a
 * time, drawing a tick at each step except the current progress, so the thumb stands alone.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ch.css.active365.R

class TickedSeekBar(context: Context, attrs: AttributeSet?) :
    AppCompatSeekBar(context, attrs) {

    @ColorInt var progressColorInt: Int = 0
    @ColorInt var thumbColorInt: Int = 0

    init {
        progressColorInt = ContextCompat.getColor(getContext(), R.color.color_main)
        thumbColorInt = ContextCompat.getColor(getContext(), R.color.color_main)


        progressDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.tickable_seekbar_style,
                null
        )

        thumb = ResourcesCompat.getDrawable(
                resources,
                R.drawable.thumb_drawable,
                null
        )


        // Must run after the thumb is set above, because it puts the color filter on that thumb
        // drawable.
        applyStyle(context, attrs, 0)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawTicks(canvas)
    }

    // Draws a tick mark at every step of the bar except the current progress position.
    private fun drawTicks(canvas: Canvas?) {
        val tick = ResourcesCompat.getDrawable(
                context.resources, R.drawable.tickable_seekbar_tick, context.theme
        )

        tick?.let {
            val count = max
            // With max 0 or 1 no ticks are drawn, which also avoids a zero spacing divisor.
            if (count > 1 && canvas != null) {
                val w = it.intrinsicWidth
                val h = it.intrinsicHeight

                // An intrinsic size of -1 means the drawable has none, so a 2px tick is used; a
                // 10px wide tick gets halfW 5 and bounds -5..5.
                val halfW = if (w >= 0) w / 2 else 1
                val halfH = if (h >= 0) h / 2 else 1
                val thumbX = thumb.intrinsicWidth / 2

                // Bounds are centred on the origin, so each draw puts the tick's centre at the
                // current canvas position.
                it.setBounds(-halfW, -halfH, halfW, halfH)

                // Track length between the first and last thumb centres divided by the step count,
                // e.g. width 500, paddings 20 each, thumbOffset 0, thumb 30 wide, max 10 gives
                // (500-40-30)/10 = 43.
                val spacing = (width - paddingLeft - paddingRight + thumbOffset * 2 - (2 * thumbX)) / count.toFloat()
                val save = canvas.save()
                // Moves the origin to the thumb centre at progress 0, halfway down the view.
                canvas.translate((paddingLeft - thumbOffset + thumbX).toFloat(), (height / 2).toFloat())
                // Inclusive range gives max+1 ticks, one for each value from 0 to max.
                for (i in 0..count) {
                    if (i != progress) {
                        it.draw(canvas)
                    }
                    canvas.translate(spacing, 0f)
                }
                // Undoes the translations so later drawing is not shifted.
                canvas.restoreToCount(save)
            }
        }
    }

    private fun applyStyle(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        if (context != null) {
            val a = context.obtainStyledAttributes(attrs, de.rennetra.dalnevia.R.styleable.TickedSeekBar, defStyleAttr, defStyleAttr)

            // Index 0 of the styleable is the progress color and index 1 the thumb color, each
            // falling back to the main color.
            progressColorInt = a.getColor(0, ContextCompat.getColor(context, R.color.color_main))
            thumbColorInt = a.getColor(1, ContextCompat.getColor(context, R.color.color_main))

            progressTintList = ColorStateList.valueOf(progressColorInt)
            thumb.setColorFilter(thumbColorInt, PorterDuff.Mode.SRC_ATOP)

            a.recycle()
        }
    }
}
