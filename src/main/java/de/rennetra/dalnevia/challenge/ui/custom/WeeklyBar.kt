/*
 * Draws bar charts through the chart library's bar pipeline, but outlines each bar as a path with
 * rounded top corners and square bottom corners, and strokes the same path for the optional
 * border. drawDataSet first paints optional full-height shadows per entry, then feeds the data set
 * into the library's bar buffer, converts it to pixels and draws each visible bar.
 * createRoundedBarPath builds the outline for one pixel rectangle, and barRect is scratch state
 * that the shadow loop reuses across entries and calls.
 */
package de.rennetra.dalnevia.challenge.ui.custom

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil

class WeeklyBar : BarChartRenderer {

    constructor(
        chart: BarDataProvider,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler
    ) : super(chart, animator, viewPortHandler)

    private val barRect: RectF = RectF()

    /**
     * Gives the corner radius in pixels, used on both axes for the bar tops and for the shadow
     * rectangles; the path builder clamps it to half the bar's width and height.
     */
    private var cornerRadius: Int = 30

    /**
     * Traces the outline counterclockwise on screen, starting on the right edge just below the top
     * and using relative moves. Each flag picks either a quadratic curve or two straight segments
     * that meet at a square corner. Example: a 20 by 100 pixel rect with radius 30 clamps to rxx
     * 10 and ryy 30, which leaves 0 pixels of straight top edge and 40 pixels of straight side.
     */
    private fun createRoundedBarPath(
        rect: RectF,
        rx: Float,
        ry: Float,
        tl: Boolean,
        tr: Boolean,
        br: Boolean,
        bl: Boolean
    ): Path {
        val top = rect.top
        val left = rect.left
        val right = rect.right
        val bottom = rect.bottom

        val artwork: Path = Path()

        // Negative radii become 0, and radii larger than half a side are capped, so the straight
        // segment lengths below are never negative.
        var rxx = rx; var ryy = ry
        if (rxx < 0) rxx = 0f
        if (ryy < 0) ryy = 0f
        val width: Float = right - left
        val height: Float = bottom - top
        if (rxx > width / 2) rxx = width / 2
        if (ryy > height / 2) ryy = height / 2
        val widthMinusCorners: Float = width - 2 * rxx
        val heightMinusCorners: Float = height - 2 * ryy
        artwork.moveTo(right, top + ryy)

        if (tr)
            artwork.rQuadTo(0f, -ryy, -rxx, -ryy) // top-right corner
        else {
            artwork.rLineTo(0f, -ryy)
            artwork.rLineTo(-rxx, 0f)
        }

        artwork.rLineTo(-widthMinusCorners, 0f)
        if (tl)
            artwork.rQuadTo(-rxx, 0f, -rxx, ryy) //top-left corner
        else {
            artwork.rLineTo(-rxx, 0f)
            artwork.rLineTo(0f, ryy)
        }

        artwork.rLineTo(0f, heightMinusCorners)
        if (bl)
            artwork.rQuadTo(0f, ryy, rxx, ryy);//bottom-left corner
        else {
            artwork.rLineTo(0f, ryy)
            artwork.rLineTo(rxx, 0f)
        }

        artwork.rLineTo(widthMinusCorners, 0f)
        if (br)
            artwork.rQuadTo(rxx, 0f, rxx, -ryy) //bottom-right corner
        else {
            artwork.rLineTo(rxx, 0f)
            artwork.rLineTo(0f, -ryy)
        }

        artwork.rLineTo(0f, -heightMinusCorners)
        artwork.close()

        return artwork
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {

        val trans = mChart.getTransformer(dataSet.axisDependency)

        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)

        mShadowPaint.color = dataSet.barShadowColor

        val drawBorder: Boolean = dataSet.barBorderWidth > 0f

        val phaseX: Float = mAnimator.phaseX
        val phaseY: Float = mAnimator.phaseY


        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor

            val barData: BarData = mChart.barData

            val barWidth: Float = barData.barWidth

            val barWidthHalf: Float = barWidth / 2.0f

            var x: Float

            var i: Int = 0

            // Only the share of entries revealed by the x animation gets a shadow: 7 entries at
            // phaseX 0.5 give ceil(3.5) = 4, capped at the entry count.
            val count: Double =
                ceil((dataSet.entryCount * phaseX).toDouble()).coerceAtMost(dataSet.entryCount.toDouble())

            while (i < count) {
                val e: BarEntry = dataSet.getEntryForIndex(i)

                x = e.x

                barRect.left = x - barWidthHalf
                barRect.right = x + barWidthHalf

                // Only left and right come from the entry. The transform also maps whatever top
                // and bottom barRect kept from earlier, but both are overwritten with the content
                // area's edges below, so shadows span the full chart height.
                trans.rectValueToPixel(barRect)

                if (!mViewPortHandler.isInBoundsLeft(barRect.right)) {
                    i++
                    continue
                }

                // Breaking here instead of skipping relies on entries being ordered by x, so that
                // no later bar can lie back inside the view.
                if (!mViewPortHandler.isInBoundsRight(barRect.left)) break

                barRect.top = mViewPortHandler.contentTop()
                barRect.bottom = mViewPortHandler.contentBottom()

                c.drawRoundRect(
                    barRect,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    mShadowPaint
                )
                i++
            }
        }

        // initialize the buffer
        val buffer: BarBuffer = mBarBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)

        buffer.feed(dataSet)

        // The buffer now holds four pixel values per bar, in the order left, top, right and
        // bottom, which is why the loop steps by 4 and reads the right edge at j + 2.
        trans.pointValuesToPixel(buffer.buffer)

        val isSingleColor: Boolean = dataSet.colors.size == 1

        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }

        var j: Int = 0
        while (j < buffer.size()) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break

            // With several colours, the bar index j / 4 picks the matching entry colour; a single
            // colour was set once before the loop.
            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                mRenderPaint.color = dataSet.getColor(j / 4)
            }

            val newRect: RectF = RectF(
                buffer.buffer[j],
                buffer.buffer[j + 1],
                buffer.buffer[j + 2],
                buffer.buffer[j + 3]
            )

            // The top corners on screen are rounded and the bottom corners are left square.
            c.drawPath(
                createRoundedBarPath(
                    newRect,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    true,
                    true,
                    false,
                    false
                ), mRenderPaint
            )

            // The border reuses the same outline over the same rectangle, stroked with the border
            // paint whose width was converted from dp at the start.
            if (drawBorder) {
                val newBorderRect: RectF = RectF(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3]
                )
                c.drawPath(
                    createRoundedBarPath(
                        newBorderRect,
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        true,
                        true,
                        false,
                        false
                    ),
                    mBarBorderPaint
                )
            }
            j += 4
        }
    }
}
