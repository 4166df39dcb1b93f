/*
 * Draws a horizontal line across the full width of the draw area, bottomPadding above its bottom
 * edge.
 */
package de.rennetra.hdl.ui.theme.components.chart.contents

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

fun drawBottomLine(
    size: Size,
    drawScope: DrawScope,
    strokeWidth: Float,
    color: Color,
    bottomPadding: Float
) {
    val oldStartY = size.height - bottomPadding
    // A stroke is centred on its line, so moving down half the width puts the stroke's top edge at
    // oldStartY.
    val newStartY = oldStartY + (strokeWidth / 2)
    drawScope.drawLine(
        color = color,
        start = Offset(0f, newStartY),
        end = Offset(
            size.width,
            size.height - bottomPadding + (strokeWidth / 2)
        ),
        strokeWidth = strokeWidth
    )
}
