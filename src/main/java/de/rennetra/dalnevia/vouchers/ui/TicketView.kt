/*
 * Draws a ticket-shaped view: a filled rectangle with square or rounded corners, a half-circle
 * notch cut into the middle of its left edge and an optional blurred drop shadow. Styled
 * attributes set the color, notch radius, corner radius and shadow size; setters and size changes
 * only mark the path dirty and invalidate. onDraw rebuilds the outline lazily, and each rebuild
 * redraws the path into an alpha-only bitmap and blurs it with RenderScript. onDraw then paints
 * that shadow shifted down by half the blur radius and fills the path over it.
 */
package de.rennetra.dalnevia.vouchers.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.utils.DrawingUtils

class TicketView(context: Context?, attrs: AttributeSet?) :
        View(context,
                attrs) {
    private var backgroundColor = 0
    private val path = Path()
    private val fillPaint: Paint = Paint()
    /**
     * Set whenever color, size or attributes change; onDraw rebuilds the path and shadow only
     * while it is true.
     */
    private var pathDirty = true
    private var notchRadius = 0
    private var cornerRadius = 0
    private val notchRect = RectF()
    private val cornerRect = RectF()
    /**
     * RenderScript blur radius, kept within 0..25; zero means no shadow is built or drawn. It also
     * sets how far the outline is inset from the view edges.
     */
    private var shadowRadius = 0f
    /**
     * Alpha-only bitmap the size of the view, reused between rebuilds and dropped on resize.
     */
    private var shadowBitmap: Bitmap? = null
    private var notchDiameter = 0
    private val shadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        applyAttributes(attrs)
    }

    /**
     * Converts the shadow size in pixels to a blur radius, capped at 25
     */
    private fun setShadowBlurRadius(shadowBlurRadius: Float) {
        // Scales linearly so that 24dp maps to the maximum radius. If 24dp is 72 px, a 36 px
        // shadow gives 36 / 72 * 25 = 12.5, while 100 px gives about 34.7 and is capped to 25, the
        // largest radius ScriptIntrinsicBlur accepts.
        shadowRadius = (shadowBlurRadius / DrawingUtils.dpToPx(24f,
                context) * 25f).coerceAtMost(25f)
    }

    /**
     * Constructs [Path] to draw Ticket.
     * The calculations take padding and shadow size into account.
     */
    private fun buildPath() {
        // Left and right are inset by padding plus the full shadow radius. The bottom loses an
        // extra half radius because the shadow bitmap is drawn shifted down by that much.
        val drawPadding = paddingLeft + shadowRadius
        val drawWidth = width - paddingRight - shadowRadius
        val drawTop = paddingTop + shadowRadius / 2f
        val drawBottom = height - paddingBottom - shadowRadius - (shadowRadius / 2f).toFloat()
        // Top of the notch circle, centred on the vertical middle: with top 5, bottom 185 and
        // radius 20, notchY is 95 - 20 = 75 and the circle spans 75..115.
        val notchY = (drawTop + drawBottom) / 2f - notchRadius
        path.run {
            reset()
            // Top corners
            if (cornerRadius > 0) {
                // On an empty path the arc's first point, on the left edge at top plus
                // cornerRadius, becomes the start point that close() returns to.
                arcTo(topLeftCornerRect(top = drawTop,
                        left = drawPadding),
                        180f,
                        90f,
                        false)
                lineTo(drawPadding + cornerRadius,
                        drawTop)
                lineTo(drawWidth - cornerRadius,
                        drawTop)
                arcTo(topRightCornerRect(top = drawTop,
                        right = drawWidth),
                        -90f,
                        90f,
                        false)
            } else {
                moveTo(drawPadding,
                        drawTop)
                lineTo(drawWidth,
                        drawTop)
            }
            // Bottom corners
            if (cornerRadius > 0) {
                arcTo(bottomRightCornerRect(bottom = drawBottom,
                        right = drawWidth),
                        0f,
                        90f,
                        false)
                lineTo(drawWidth - cornerRadius,
                        drawBottom)
                lineTo(drawPadding + cornerRadius,
                        drawBottom)
                arcTo(bottomLeftCornerRect(left = drawPadding,
                        bottom = drawBottom),
                        90f,
                        90f,
                        false)
            } else {
                lineTo(drawWidth,
                        drawBottom)
                lineTo(drawPadding,
                        drawBottom)
            }

            // Ticket notch
            notchRect.set(drawPadding - notchRadius,
                    notchY,
                    drawPadding + notchRadius,
                    notchDiameter + notchY)
            // Starting at the circle's bottom point and sweeping -180 degrees runs through its
            // rightmost point to its top, so the half circle bites into the ticket from the left.
            // With forceMoveTo false, arcTo first draws a straight line to it from the
            // bottom-left.
            arcTo(notchRect, 90f, -180f, false)
            // Draws the left edge from the notch top back up to the start point.
            close()
        }
        // The shadow is traced from the path built just above, so it has to follow the rebuild.
        updateShadow()
        pathDirty = false
    }


    private fun updateShadow() {
        // Returns here in the layout editor preview, so the preview draws only the outline.
        if (isInEditMode) {
            return
        }

        if (shadowRadius == 0f) {
            return
        }
        // Allocated at the current size on the first rebuild after creation or a resize. Otherwise
        // it is cleared to transparent so the previous outline does not remain.
        if (shadowBitmap == null) {
            shadowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        } else {
            shadowBitmap!!.eraseColor(0)
        }

        val canvas = Canvas(shadowBitmap!!)
        // The color filter paints the shape black, and the alpha of 51 (about 20%) sets how dark
        // the shadow is.
        canvas.drawPath(path, shadowPaint)

        // Blur the shadow with RenderScript
        val rs = RenderScript.create(context)
        // U8 elements match the single 8-bit channel of the ALPHA_8 bitmap. A RenderScript context
        // is created and destroyed on every rebuild.
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8(rs))
        val input = Allocation.createFromBitmap(rs,
                shadowBitmap)
        val output = Allocation.createTyped(rs,
                input.type)

        // Set blur radius (maximum 25.0)
        blurScript.setRadius(shadowRadius)

        // Set input for script
        blurScript.setInput(input)

        // Run the blur into the output allocation
        blurScript.forEach(output)

        // Copy script result into bitmap
        output.copyTo(shadowBitmap)

        //Release memory
        input.destroy()
        output.destroy()
        blurScript.destroy()
        rs.destroy()
    }

    /**
     * Returns the shared cornerRect as a square of side 2 * cornerRadius against the given edges.
     * Each corner helper overwrites it, so a result must be used before the next helper is called.
     */
    private fun bottomLeftCornerRect(left: Float, bottom: Float): RectF {
        cornerRect.set(left, bottom - cornerRadius * 2, cornerRadius * 2 + left, bottom)
        return cornerRect
    }

    private fun bottomRightCornerRect(bottom: Float, right: Float): RectF {
        cornerRect.set(right - cornerRadius * 2, bottom - cornerRadius * 2, right, bottom)
        return cornerRect
    }

    private fun topLeftCornerRect(top: Float, left: Float): RectF {
        cornerRect.set(left, top, cornerRadius * 2 + left, cornerRadius * 2 + top)
        return cornerRect
    }

    private fun topRightCornerRect(top: Float, right: Float): RectF {
        cornerRect.set(right - cornerRadius * 2, top, right, cornerRadius * 2 + top)
        return cornerRect
    }


    /**
     * Set background color of the ticket
     */
    override fun setBackgroundColor(color: Int) {
        // The color is kept for the path fill instead of being passed to View, so only the ticket
        // shape is colored.
        backgroundColor = color
        refresh()
    }


    /**
     * Apply view attributes
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.also { attributeSet ->
            context.obtainStyledAttributes(attributeSet,
                    R.styleable.TicketView).apply {
                // The numbers are positional indices into the TicketView styleable. Missing values
                // fall back to white, a 20dp notch and square corners.
                backgroundColor = getColor(1,
                        ContextCompat.getColor(context, ch.css.active365.R.color.white))
                notchRadius = getDimensionPixelSize(4,
                        DrawingUtils.dpToPx(20f,
                                context))
                cornerRadius = getDimensionPixelSize(2,
                        DrawingUtils.dpToPx(0f,
                                context))
                // Index 3 wins over index 0. If neither is set, or the value is zero or less,
                // shadowRadius stays 0.
                val shadow = when {
                    hasValue(3) -> getDimension(3,
                            0f)
                    hasValue(0) -> getDimension(0,
                            0f)
                    else -> 0f
                }
                if (shadow > 0) {
                    setShadowBlurRadius(shadow)
                }
            }.recycle()
        }
        // Configure shadow paint
        shadowPaint.apply {
            colorFilter = PorterDuffColorFilter(Color.BLACK,
                    PorterDuff.Mode.SRC_IN)
            alpha = 51
        }
        // Also runs when attrs is null, which leaves the notch and corner radii at 0.
        refresh()

        // Shadows are drawn manually. See method onDraw
        setLayerType(LAYER_TYPE_SOFTWARE,
                null)
    }

    private fun refresh() {
        // Notch diameter equals radius * 2
        notchDiameter = notchRadius * 2
        configureFillPaint()
        pathDirty = true
        invalidate()
    }

    private fun configureFillPaint() {
        // The color assigned below replaces this alpha with the color's own alpha channel, so the
        // fill opacity follows backgroundColor.
        fillPaint.alpha = 0
        fillPaint.isAntiAlias = true
        fillPaint.color = backgroundColor
        fillPaint.style = Paint.Style.FILL
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The old bitmap has the previous size, so updateShadow allocates a new one on the next
        // rebuild.
        shadowBitmap = null
        pathDirty = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (pathDirty) {
            buildPath()
        }
        // The shadow is drawn first so the ticket covers it, except where the downward offset and
        // the blur spread show it.
        if (shadowRadius > 0.0f && !isInEditMode)
        // Draw the blurred shadow bitmap below the ticket
            shadowBitmap?.let {
                canvas?.drawBitmap(it,
                        0f,
                        shadowRadius / 2f,
                        null)
            }
        canvas?.drawPath(path,
                fillPaint)
    }
}
