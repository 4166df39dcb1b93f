/*
 * Draws a BAM bar chart's rounded-top bars onto a DrawScope and returns each bar's hit area in
 * entry order. Each entry's target top comes from computeBamBarOffset and is scaled by the
 * animation percentage. Zero or missing values are drawn in the empty colour.
 */
package de.rennetra.hdl.ui.theme.components.chart.contents

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.ClickedItems

fun drawBamBarsAndCollect(
    barChartProperties: BAMBarChartProperties,
    startPosition: Float,
    animatedBarWidth: Float,
    bottomOffset: Float,
    headerHeight: Float,
    barWidth: Float,
    space: Float,
    barColor: Color,
    cornerRadius: CornerRadius,
    drawScope: DrawScope,
    percentage: Float,
    emptyBarColor: Color
): List<ClickedItems> {
    val dimensions = mutableListOf<ClickedItems>()
    var left = startPosition
    barChartProperties.barCharts.forEachIndexed { i, item ->
        val value = item.value ?: 0F
        // The target top is measured within this span and is not shifted by headerHeight, so a
        // value equal to maximum gives 0.
        val maxHeight = bottomOffset - headerHeight
        val top = computeBamBarOffset(
            height = maxHeight,
            value = value,
            maximum = barChartProperties.maximum,
            minimumValue = barChartProperties.minimumValue
        )
        // Percentage moves the top from bottomOffset (at 0) to the target top (at 1); with
        // bottomOffset 300, top 100 and percentage 0.5 the top is at 200.
        val barTopOffset = Offset(left, bottomOffset - (bottomOffset - top) * percentage)
        // Adding headerHeight back puts the rectangle's bottom edge at bottomOffset +
        // headerHeight.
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
        if (value == 0F)
            drawScope.drawPath(
                path = path,
                color = emptyBarColor,
            )
        else drawScope.drawPath(
            path = path,
            color = barColor,
        )
        left += space + barWidth
        val testValue = barChartProperties.barCharts[i].value ?: 0F
        // Stores the unanimated target top, so hit testing uses the full bar height even
        // mid-animation.
        val clickedItem = ClickedItems(
            left = barRect.left,
            right = barRect.right,
            top = top,
            value = testValue,
            today = item.today,
            labelText = item.valueText
        )
        dimensions += clickedItem
    }
    return dimensions
}

// Zero and minimum values keep a small visible bar height.
fun computeBamBarOffset(
    height: Float,
    value: Float,
    maximum: Float,
    minimumValue: Float
): Float {
    return when {
        // Zero is checked first, so when minimumValue is also 0 a zero value gets height - 4. For
        // example, with height 200, maximum 100 and minimum 20, value 0 gives 196, 20 gives 192
        // and 60 gives 100.
        value == 0F -> height - 4
        minimumValue == value -> height - 8
        else -> height * ((maximum - value) / (maximum - minimumValue))
    }

}
