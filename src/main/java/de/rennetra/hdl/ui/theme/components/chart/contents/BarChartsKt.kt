/*
 * Holds the plain bar chart's drawing code and a layout helper that measures one composable before
 * composing another. drawBarsAndCollect draws every entry as a single-colour, rounded-top bar
 * scaled by computeBarHeight and the animation percentage. It returns hit areas in entry order for
 * handleBarClick.
 */
package de.rennetra.hdl.ui.theme.components.chart.contents

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.ClickedItems

/**
 * Subcomposes viewToMeasure only to read its width under unbounded constraints and never places
 * it. It then composes content with that width and sizes itself to content. Each slot must emit at
 * least one child, since only the first one is taken.
 */
@Composable
fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (pxWidth: Dp) -> Unit
) {
    SubcomposeLayout { constraints ->
        val measuredWidth =
            subcompose("viewToMeasure", viewToMeasure)[0].measure(Constraints()).width.toDp()
        val contentPlaceable = subcompose("content") {
            content(measuredWidth)
        }[0].measure(constraints)
        layout(
            contentPlaceable.width,
            contentPlaceable.height
        ) {
            contentPlaceable.place(0, 0)
        }
    }
}

fun drawBarsAndCollect(
    barChartProperties: BarChartProperties,
    startPosition: Float,
    animatedBarWidth: Float,
    bottomOffset: Float,
    headerHeight: Float,
    barWidth: Float,
    space: Float,
    barColor: Color,
    cornerRadius: CornerRadius,
    drawScope: DrawScope,
    percentage: Float
): List<ClickedItems> {
    val dimensions = mutableListOf<ClickedItems>()
    var left = startPosition
    barChartProperties.barCharts.forEachIndexed { i, item ->
        val value = item.value ?: 0F
        val maxHeight = bottomOffset - headerHeight
        val top = computeBarHeight(
            height = maxHeight,
            value = value,
            maximum = barChartProperties.maximum
        )
        // At percentage 0 the top sits at bottomOffset and at 1 at the target top; the rectangle's
        // height adds headerHeight back.
        val barTopOffset = Offset(left, bottomOffset - (bottomOffset - top) * percentage)
        val barSize = Size(barWidth, bottomOffset - (barTopOffset.y - headerHeight))
        val barRect = Rect(barTopOffset, barSize)
        val path = Path().apply {
            addRoundRect(
                RoundRect(
                    rect = barRect,
                    topLeft = cornerRadius,
                    topRight = cornerRadius
                )
            )
        }
        drawScope.drawPath(
            path = path,
            color = barColor,
        )

        left += space + barWidth
        val testValue = barChartProperties.barCharts[i].value ?: 0F
        // The stored top is the target top, not the animated one, and labelText is left empty for
        // this chart type.
        val clickedItem = ClickedItems(
            left = barRect.left,
            right = barRect.right,
            top = top,
            value = testValue,
            today = item.today,
            labelText = ""
        )
        dimensions += clickedItem
    }
    return dimensions
}

fun computeBarHeight(
    height: Float,
    value: Float,
    maximum: Float
): Float {
    // Goes from 0 at maximum to height at zero. For example, height 200, maximum 100 and value 25
    // give 150, and a missing value, read as 0, gives 200.
    return height * ((maximum - value) / (maximum))
}
