package de.rennetra.hdl.ui.theme.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * RowPagerIndicator component
 *
 * A row indicator driven by the scroll position of a lazy list.
 *
 * @param modifier             Layout instructions for the indicator.
 * @param state                State of the list whose position is indicated.
 * @param activeColor          Color of the active inidcator
 * @param inactiveColor        Color of the inactive inidcators
 * @param width                Size of the indicator indicator
 * @param height               Height of the indicator
 * @param spacing              Spacing between indicators
 * @param shape                Shape of indicators
 */
@Composable
public fun RowPagerIndicator(
    modifier: Modifier = Modifier,
    state: LazyListState,
    activeColor: Color,
    inactiveColor: Color,
    width: Dp = 8.dp,
    height: Dp = width,
    spacing: Dp = width,
    shape: Shape = CircleShape,
) {
    val count = state.layoutInfo.totalItemsCount
    // The offset lambda works in whole pixels, so width and spacing are converted from dp once
    // here.
    val densityWidth = with(LocalDensity.current) { width.roundToPx() }
    val densitySpacing = with(LocalDensity.current) { spacing.roundToPx() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This draws one inactive dot per list item. The active dot is then laid over them.
            repeat(count) {
                Box(
                    modifier = Modifier
                        .size(width = width, height = height)
                        .background(color = inactiveColor, shape = shape)
                )
            }
        }
        // The offset is only applied when the list has items, so currentPageIndex is never called
        // for an empty list.
        val indicatorModifier = if (state.layoutInfo.totalItemsCount > 0) {
            Modifier.offset {
                IntOffset(
                    (densitySpacing + densityWidth) * currentPageIndex(state),
                    0
                )
            }
        } else {
            Modifier
        }
        // This is declared after the row, so it draws on top of the dot it covers.
        Box(
            modifier = indicatorModifier
                .size(width = width, height = height)
                .background(color = activeColor, shape = shape)
        )
    }
}

/**
 * Provides the current page of [state] for the indicators.
 */
fun currentPageIndex(state: LazyListState): Int {
    val count = state.layoutInfo.totalItemsCount
    // last() throws when no item is visible, so callers need at least one laid-out item.
    val index = state.layoutInfo.visibleItemsInfo.last().index
    // For example, with first visible 2, last visible 4 and offset 0, the value is (2*4 + 0 + 1.2)
    // / 4 = 2.3, which becomes page 2.
    val interpolatedIndex = state.firstVisibleItemIndex * index +
            state.firstVisibleItemScrollOffset.toFloat() /
            state.layoutInfo.visibleItemsInfo.first().size.coerceAtLeast(1) * index +
            0.3f * index.toFloat()
    // The result is clamped to 0..count-1 so the active dot never moves past the last dot.
    return (interpolatedIndex / index.toFloat())
        .coerceIn(0f, count.minus(1).toFloat())
        .coerceAtLeast(0f)
        .toInt()
}
