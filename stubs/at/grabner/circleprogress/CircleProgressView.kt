// Stand-in for at.grabner:circleprogress CircleProgressView: an arc of value/maxValue with its text and unit.
package at.grabner.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

enum class TextMode { TEXT, PERCENT, VALUE }

enum class UnitPosition { TOP, BOTTOM, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM }

class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var maxValue = 100f
    var value = 0f
        private set
    var textMode = TextMode.PERCENT
    var unitPosition = UnitPosition.RIGHT_TOP
    var text: String? = null
    var unit: String = ""
    var isUnitVisible = false
    var barColor = Color.DKGRAY
    var rimColor = Color.LTGRAY
    var barWidth = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 16 * resources.displayMetrics.scaledDensity }

    fun setValue(v: Float) { value = v.coerceIn(0f, maxValue); invalidate() }
    /**
     * Sets the value at once with no animation in this stub, unlike the library, whose
     * setValueAnimated moves the arc to the new value over time.
     */
    fun setValueAnimated(v: Float) = setValue(v)

    /** The text in the middle, as [textMode] says; the unit goes before or after it, as [unitPosition] says. */
    fun shownText(): String {
        val main = when (textMode) {
            TextMode.TEXT -> text ?: ""
            TextMode.PERCENT -> (if (maxValue > 0) value / maxValue * 100 else 0f).toInt().toString()
            TextMode.VALUE -> value.toInt().toString()
        }
        if (!isUnitVisible || unit.isEmpty()) return main
        return when (unitPosition) {
            UnitPosition.LEFT_TOP, UnitPosition.LEFT_BOTTOM -> "$unit $main"
            UnitPosition.TOP -> "$unit\n$main"
            UnitPosition.BOTTOM -> "$main\n$unit"
            UnitPosition.RIGHT_TOP, UnitPosition.RIGHT_BOTTOM -> "$main $unit"
        }
    }

    override fun onDraw(canvas: Canvas) {
        val half = barWidth / 2
        val box = RectF(half, half, width - half, height - half)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = barWidth
        paint.color = rimColor
        canvas.drawArc(box, 0f, 360f, false, paint)
        paint.color = barColor
        canvas.drawArc(box, -90f, if (maxValue > 0) 360f * value / maxValue else 0f, false, paint)
        val lines = shownText().split('\n')
        lines.forEachIndexed { i, line ->
            canvas.drawText(line, width / 2f, height / 2f + (i - (lines.size - 1) / 2f) * textPaint.textSize, textPaint)
        }
    }
}
