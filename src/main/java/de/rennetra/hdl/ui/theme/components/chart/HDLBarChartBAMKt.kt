/*
 * Draws an animated bar chart inside a fixed-size card. It has a title row for the selected bar's
 * labels, a plot of bars with a dashed average line, and a row of day labels beneath. The Details
 * type adds grid lines, a value scale on the right and tap selection. Each draw pass stores the
 * bars' hit areas in clickedItems, and the tap handler searches them to turn a tap into a marker x
 * position and a label triple. A bar flagged today is selected automatically while drawing, and
 * the file-level lastOffset and selectedBarInfo let the next composition clear a selection that
 * has not changed since it was shown.
 */
package de.rennetra.hdl.ui.theme.components.chart

import androidx.compose.animation.core.FloatTweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.chart.contents.BAMDays
import de.rennetra.hdl.ui.theme.components.chart.contents.BAMTopLabels
import de.rennetra.hdl.ui.theme.components.chart.contents.BAMBarChartLabels
import de.rennetra.hdl.ui.theme.components.chart.contents.NoDataBarCharts
import de.rennetra.hdl.ui.theme.components.chart.contents.drawBamBarsAndCollect
import de.rennetra.hdl.ui.theme.components.chart.contents.drawBottomLine
import de.rennetra.hdl.ui.theme.components.chart.contents.handleBamBarClick
import de.rennetra.hdl.ui.theme.components.chart.properties.ActualSize
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartType
import de.rennetra.hdl.ui.theme.components.chart.properties.ClickedItems
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes

@Composable
fun HDLBarChartBAM(properties: BAMBarChartProperties){
    // Holds the selected bar as (x, value, label). An x of 0 means no selection, which hides the
    // top labels.
    var centerPointInDP by rememberSaveable { mutableStateOf(Triple(0f,0f,""))}
    // Once a selection is displayed, it is copied into selectedBarInfo. If it still matches on the
    // next composition, both are reset, so the labels vanish unless a newer selection replaced
    // them. At start both hold the empty triple, so the reset changes nothing.
    if(centerPointInDP == selectedBarInfo){
        centerPointInDP = Triple(0f,0f,"")
        selectedBarInfo = Triple(0f,0f,"")
    }

    // Pixel x of the vertical marker line; a value of 0 or less draws no line.
    var position by remember { mutableStateOf(0f)}
    // The canvases copy position into lastOffset whenever they draw the marker, so an unchanged
    // position is cleared on the following composition.
    if(lastOffset == position){
        position = 0f
        lastOffset = 0f
    }

    // Colors
    val colors = HDLTheme.colors
    val defaultColor = colors.chartAxis
    val borderColor = colors.chartGrid.copy(alpha = .5f)
    val selectedColor = colors.chartSelection
    val colorSecond = colors.chartReference
    val defaultSize = 1.dp
    // Theme padding converted to pixels, used as both corner radii of the bars.
    val strokeRadius = LocalDensity.current.run { HDLTheme.spacing.padding.toPx() }
    val cornerRadius = CornerRadius(strokeRadius, strokeRadius)
    val drawingBarColor = getActivityColor(properties.activityTypes)
    val textColor = colors.chartText

    // Design measurements per chart type; the bar geometry below is given in these units and
    // scaled to the real plot width.
    val barProperties = when (properties.chartType) {
        BarChartType.Default -> {
            ActualSize(140f, 80f, 4.4f, 12f, 13f, 64f, 0f, 0f, 12f, 4.8f, 13f)
        }
        BarChartType.Details -> {
            ActualSize(271f, 215f, 3f, 14f, 32f, 150f, 38f, 35f, 23f, 12f, 18f)
        }
    }

    val maxValue = properties.maximum
    val density = LocalContext.current.resources.displayMetrics.density
    // Width kept on the right for the value scale; the plot area everywhere below is cardWidth
    // minus this.
    val sideLabelWidth = barProperties.sideLabelWidth.dp

    Row(
        modifier = Modifier.height(properties.cardHeight).width(properties.cardWidth),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Bar that was marked as selected during the last draw pass
        var selectedItem: ClickedItems? = null
        // Hit areas of the bars from the latest draw pass, read by the tap handler and replaced on
        // every draw.
        val clickedItems = remember { mutableStateListOf<ClickedItems>() }
        Box(modifier = Modifier.height(properties.cardHeight).width(properties.cardWidth - sideLabelWidth)) {
            Column(modifier = Modifier.height(properties.cardHeight).width(properties.cardWidth - sideLabelWidth)) {
                var isOpen by remember { mutableStateOf(false) }
                // Stays at 0 until the first draw sets isOpen, then moves to 1 over 750 ms; each
                // frame passes the current fraction to drawBamBarsAndCollect.
                val isOpenAsInt by animateFloatAsState(
                    targetValue = if (isOpen) 1f else 0f,
                    animationSpec = FloatTweenSpec(750),
                )
                Column {
                    var boxSize by remember {
                        mutableStateOf(Size.Zero)
                    }
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(barProperties.titleHeight.dp - 5.dp)
                    ) {
                        val centerPoint = centerPointInDP
                        // Top labels only appear for a selection with a positive x.
                        if(centerPoint.first > 0f){
                            // Recording what is displayed lets the check at the start of the
                            // function clear it on the next composition.
                            selectedBarInfo = centerPointInDP.copy()
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.End) {
                                BAMTopLabels(properties, centerPoint, sideLabelWidth.value, barProperties)
                                // Reset on the shared properties object each time the labels are
                                // composed.
                                properties.removeLabel = false
                            }
                        }
                    }
                    if(properties.chartType == BarChartType.Details){
                        // Details only: an 8 dp strip above the bars where the marker line
                        // continues, starting 4 px above the strip's top edge.
                        Canvas(
                            modifier = Modifier
                                .width(properties.cardWidth - sideLabelWidth)
                                .height(8.dp),
                            onDraw = {
                                val yAxisOffset = position
                                if (yAxisOffset > 0) {
                                    lastOffset = position
                                    drawLine(
                                        color = selectedColor,
                                        start = Offset(yAxisOffset, -4f),
                                        end = Offset(yAxisOffset, 8.dp.toPx()),
                                        strokeWidth = defaultSize.toPx()
                                    )
                                }
                            }
                        )
                    }
                    Modifier.width(properties.cardWidth - sideLabelWidth).height(barProperties.barHeight.dp)
                    properties.chartType
                    // Main plot. Bar width, gap and start offset are each the design value divided
                    // by the design width, times the plot width in pixels; for example, 10 of 140
                    // on a 280 px plot gives 20 px. It draws the marker, reference line, grid,
                    // baseline and bars, then refreshes clickedItems.
                    Canvas(
                        modifier = Modifier
                            .width(properties.cardWidth - sideLabelWidth)
                            .height(barProperties.barHeight.dp)
                            .pointerInput(Unit) {
                                // With Unit as the key, this block starts once and is not
                                // relaunched when properties change, so the chart type is checked
                                // only at that moment.
                                if (properties.chartType == BarChartType.Details) {
                                    detectTapGestures(onTap = { offset ->
                                        handleBamBarClick(properties, offset, clickedItems) {
                                            // handleBamBarClick matches the tap against
                                            // clickedItems and reports the marker x and the label
                                            // triple. Writing both state values recomposes the
                                            // chart with the line and labels.
                                            position = it.first
                                            centerPointInDP = it.second
                                        }
                                    })
                                }
                            },
                        onDraw = {
                            boxSize = size
                            val chartHeightPx = barProperties.barHeight.dp.toPx()
                            if (properties.chartType == BarChartType.Details) {
                                // Same marker as in the strip above, here spanning the full bar
                                // height from bottom to top.
                                val yAxisOffset = position
                                if (yAxisOffset > 0) {
                                    lastOffset = position
                                    drawLine(
                                        color = selectedColor,
                                        start = Offset(yAxisOffset, chartHeightPx),
                                        end = Offset(yAxisOffset, 0f),
                                        strokeWidth = defaultSize.toPx()
                                    )
                                }
                            }
                            val totalWidth = barProperties.width
                            val barWidth = barProperties.itemWidth / barProperties.width * (properties.cardWidth - sideLabelWidth).toPx()
                            val barSpace = barProperties.itemSpace / barProperties.width * (properties.cardWidth - sideLabelWidth).toPx()
                            val barOffset = barProperties.itemStartPosition / barProperties.width * (properties.cardWidth - sideLabelWidth).toPx()
                            val valueRange = properties.maximum - properties.minimumValue
                            var referenceY = (properties.maximum - properties.average) / valueRange * chartHeightPx
                            val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                            if (referenceY.isNaN()) {
                                // referenceY maps the average onto the height, measured down from
                                // the top. Maximum 10, minimum 0, average 5 and a 200 px height
                                // give 100 px. When maximum, minimum and average are all equal,
                                // the result is 0/0 (NaN), and the line is placed 10 px from the
                                // top instead.
                                referenceY = 10f
                            }
                            // Dashed reference line
                            drawLine(
                                color = colorSecond,
                                start = Offset(0f, referenceY),
                                end = Offset(size.width, referenceY),
                                strokeWidth = defaultSize.toPx(),
                                pathEffect = pathEffect
                            )
                            // Horizontal grid lines, one per value step
                            if (properties.chartType == BarChartType.Details && properties.maximum > 0f) {
                                // One grid line per whole value step, counting both ends, after
                                // truncating both bounds. Maximum 4.7 and minimum 0 give 4 steps
                                // and lines at 0, h/4, h/2, 3h/4 and h.
                                val steps = properties.maximum.toInt() - properties.minimumValue.toInt()
                                for (i in 0..steps) {
                                    val lineY = i * (chartHeightPx / steps)
                                    drawLine(
                                        color = borderColor,
                                        start = Offset(0f, lineY),
                                        end = Offset((properties.cardWidth - sideLabelWidth).toPx(), lineY),
                                        strokeWidth = defaultSize.toPx()
                                    )
                                }
                            }
                            drawBottomLine(size, this, defaultSize.toPx(), defaultColor, 0f)
                            isOpen = true
                            val items = drawBamBarsAndCollect(
                                properties,
                                barOffset,
                                totalWidth,
                                chartHeightPx,
                                0f,
                                barWidth,
                                barSpace,
                                drawingBarColor,
                                cornerRadius,
                                this,
                                isOpenAsInt,
                                textColor
                            )
                            selectedItem = items.firstOrNull { it.today }
                            selectedItem?.let { item ->
                                if (properties.maximum != 0f) {
                                    // The centre x of today's bar, its value and its label form
                                    // the selection triple. A maximum of 0 means no data, so
                                    // nothing is selected then.
                                    val centerPoint = Triple(((item.left + item.right) / 2f).dp.value, item.value, item.labelText)
                                    properties.needToDraw = true
                                    position = (item.left + item.right) / 2f
                                    centerPointInDP = centerPoint
                                    selectedItem = null
                                }
                                // Clearing every today flag makes the automatic selection happen
                                // on one draw only instead of on every frame.
                                properties.barCharts.forEach { it.today = false }
                            }
                            clickedItems.clear()
                            clickedItems.addAll(items)
                        }
                    )
                }
                // Day labels under the plot, 5 dp below it.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 5.dp)
                ) {
                    Row {
                        BAMDays(properties, sideLabelWidth, barProperties)
                    }
                }
            }
            // With no data, the message is centred over the empty plot.
            if (properties.maximum == 0f) {
                NoDataBarCharts(Modifier.align(Alignment.Center), properties.noDataText)
            }
        }
        // The value scale fills the reserved side width only in the Details type with data;
        // otherwise that space stays empty.
        if (properties.chartType == BarChartType.Details && properties.maximum != 0f) {
            BAMBarChartLabels(properties, barProperties, properties.minimumValue, properties.maximum)
        }
    }
}

/**
 * Plain top-level variables shared by every chart instance. Writing them triggers no
 * recomposition; they are only compared on the next one.
 */
var lastOffset = 0f
var selectedBarInfo = Triple(0f,0f,"")

@Composable
fun PreviewBAMChart() {
    HDLTheme {
    }
}

/**
 * Bar colour for an activity type; any type not listed falls back to the default activity colour.
 */
@Composable
fun getActivityColor(activityTypes: ActivityTypes): Color {
    return when (activityTypes) {
        ActivityTypes.EDUCATIONAL -> HDLTheme.colors.educational
        ActivityTypes.MINDFUL -> HDLTheme.colors.mindful
        ActivityTypes.EXERCISE -> HDLTheme.colors.exercise
        else -> HDLTheme.colors.defaultActivity
    }
}
