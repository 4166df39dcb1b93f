/*
 * Draws the text itself, line by line from the view's layout, instead of through the superclass.
 * Every line except the last, and except any line ending in a newline, is stretched to the
 * measured width: its characters are drawn one at a time with equal extra gaps between them. The
 * other lines are drawn plainly at x = 0. A stretched line that starts with two spaces has that
 * indent drawn first, and the indent gets no extra gap.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class JustifyTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * Baseline of the line being drawn. onDraw resets it and drawJustifiedLine reads it, so that
     * method only works while onDraw is running.
     */
    private var textY = 0
    private var viewWidth = 0

    fun drawJustifiedLine(canvas: Canvas, lineStart: Int, line: String, lineWidth: Float) {
        // Draw characters one-by-one if we need to indent the line manually.
        var lineWording = line
        val indentAmount: String? = "  "
        val hasIndent: Boolean = hasIndent(lineStart, line)
        var currentLeft = 0f
        if (hasIndent) {
            canvas.drawText(indentAmount!!, currentLeft, textY.toFloat(), paint)
            val indentWidth: Float =
                StaticLayout.getDesiredWidth(indentAmount, paint)

            // Indent left position shifted
            currentLeft += indentWidth

            // Cut off indent characters to avoid double draw
            lineWording = line.substring(2)
        }

        // Get spacing between each character
        val wordSpacing: Float = (viewWidth - lineWidth) / (lineWording.length - 1)

        // The leftover width viewWidth - lineWidth is shared among the gaps between characters.
        // With viewWidth 300, lineWidth 280 and 11 characters, each gap gets 2 px on top of the
        // character's own width.
        lineWording.forEach {
            val wordWidth =
                StaticLayout.getDesiredWidth(it.toString(), paint)
            canvas.drawText(
                it.toString(),
                currentLeft,
                textY.toFloat(),
                paint
            )
            currentLeft += wordWidth + wordSpacing
        }

    }

    /**
     * Needs more than three characters so that substring(2) in drawJustifiedLine cannot go out of
     * range; lineStart is not used.
     */
    fun hasIndent(lineStart: Int, line: String): Boolean {
        return line.length > 3 && line[0] == ' ' && line[1] == ' '
    }

    fun isJustifiable(line: String): Boolean {
        return line.isNotEmpty() && line[line.length - 1] != '\n'
    }

    override fun onDraw(canvas: Canvas) {
        val textPaint: TextPaint = getPaint()
        textPaint.color = getCurrentTextColor()
        textPaint.drawableState = drawableState
        viewWidth = measuredWidth
        val text = text.toString()
        textY = 0
        val textHeight = getTextSize().toInt()
        // The first baseline sits one text size below the top, and each later line moves down by
        // lineHeight.
        textY += textHeight * 1
        val textLayout = layout
        for (i in 0 until textLayout.lineCount) {
            val lineStart = textLayout.getLineStart(i)
            val lineEnd = textLayout.getLineEnd(i)
            val line = text.substring(lineStart, lineEnd)
            var width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, textPaint)
            if (isJustifiable(line) && i< (textLayout.lineCount-1)) {
                drawJustifiedLine(canvas, lineStart, line, width)
            } else {
                canvas.drawText(line, 0f, textY.toFloat(), textPaint)
            }
            textY += lineHeight
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }
}
