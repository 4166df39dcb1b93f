/*
 * Draws a bar chart card in two sizes (Default and Details) with Jetpack Compose. HDLBarChart
 * scales design-space measurements from ActualSize to the real plot width and draws a dashed
 * average line, grid lines, a bottom line and bars that animate in. The bar rectangles
 * drawbarsAndCollect returns are kept in clickedItems, which handleBarClick reads on a tap. The
 * tap sets offsetState, the x of a vertical divider, and centerPoint, which places the top labels.
 * On the first pass, today's bar chooses itself the same way. Two file-level variables record the
 * last divider x and label point, and each instance checks them when its properties change. The
 * barColor extension picks a theme colour for each activity type.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import de.rennetra.hdl.ui.theme.components.chart.contents.barChartSideLabels
import de.rennetra.hdl.ui.theme.components.chart.contents.drawBarsAndCollect
import de.rennetra.hdl.ui.theme.components.chart.contents.drawBottomLine
import de.rennetra.hdl.ui.theme.components.chart.contents.Days
import de.rennetra.hdl.ui.theme.components.chart.contents.handleBarClick
import de.rennetra.hdl.ui.theme.components.chart.contents.NoDataBarCharts
import de.rennetra.hdl.ui.theme.components.chart.contents.TopLabels
import de.rennetra.hdl.ui.theme.components.chart.properties.ActualSize
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartType
import de.rennetra.hdl.ui.theme.components.chart.properties.ClickedItems
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes

/**
 * File-level state that every HDLBarChart instance shares. It is written during composition
 * whenever top labels are shown, and read by the reset check when properties change.
 */
var centerPointInDP = Pair(0f, 0f)
/**
 * Shared copy of the last divider x. Either draw lambda writes it whenever the divider is drawn,
 * and the reset check on offsetState compares against it.
 */
var sharedOffset = 0f

@Composable
fun PreviewChart() {
    HDLTheme {
        ComposableSingletonsHDLBarChartKt.cardContent()()
    }
}

@Composable
fun HDLBarChart(properties: BarChartProperties) {
    // The first value is the x of the selected bar's centre in pixels, and the second is that
    // bar's value. Pair(0f, 0f) means no selection, because the label row needs a positive x.
    // rememberSaveable keeps it across configuration changes.
    var centerPoint by rememberSaveable { mutableStateOf(Pair(0f, 0f)) }
    // The file-level centerPointInDP keeps the last point the top labels were shown for. When the
    // chart starts or gets new properties (another week), a restored or kept point that equals it
    // is cleared, so labels are shown again only after a new tap or today's bar sets a fresh point.
    remember(properties) { if (centerPointInDP == centerPoint) centerPoint = Pair(0f, 0f) }

    // The divider's x in canvas pixels, where 0 means no divider. Unlike centerPoint it uses plain
    // remember, so recreating the screen clears it.
    var offsetState by remember { mutableStateOf(0f) }
    // Uses the same reset rule as centerPoint: a kept divider x that equals the last shared one is
    // dropped when properties change.
    remember(properties) { if (sharedOffset == offsetState) offsetState = 0f }

    val bottomLineColor = HDLTheme.colors.bottomLine

    // Grid lines are drawn at half the theme's grid alpha, so they stay fainter than the average
    // and bottom lines.
    val gridLineColor = HDLTheme.colors.grid.copy(alpha = 0.5f)

    val dividerColor = HDLTheme.colors.divider

    val topLineColor = HDLTheme.colors.topLine

    // Converts the theme's medium radius from dp to pixels once, so bars get equal horizontal and
    // vertical corner radii.
    val radius = with(LocalDensity.current) {
        val rawValue = HDLTheme.borderRadius.medium.toPx()
        CornerRadius(rawValue, rawValue)
    }
    val mainBarColor = properties.activityTypes.barColor
    val strokeWidth = 1.dp

    // Design-space numbers for each chart type. The horizontal ones are later divided by
    // actualSize.width, so only their ratios matter. barHeight, titleHeight and sideLabelWidth are
    // used directly as dp.
    val actualSize = when (properties.chartType) {
        BarChartType.Default -> ActualSize(
            140f,
            80f,
            4.8f,
            14f,
            12f,
            64f,
            0f,
            0f,
            12f,
            4.8f,
            14f
        )

        BarChartType.Details -> ActualSize(
            271f,
            215f,
            3f,
            14f,
            32f,
            150f,
            38f,
            35f,
            23f,
            12f,
            18f
        )
    }

    val maxY = properties.maximum

    val displayDensity = with(LocalContext.current) {
        resources.displayMetrics.density
    }

    // Width kept free on the right for the side labels. It is subtracted from the card width
    // wherever the plot width is needed.
    val yAxisTextWidth = actualSize.sideLabelWidth.dp

    Row(
        modifier = Modifier
            .height(properties.cardHeight)
            .width(properties.cardWidth),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Bar rectangles from the most recent draw. The draw pass replaces them every frame, and
        // the tap handler searches them to find the bar under the touch.
        var clickedItems = remember {
            mutableStateListOf<ClickedItems>()
        }
        var barChartValue: ClickedItems?

        Box(
            modifier = Modifier
                .height(properties.cardHeight)
                .width(properties.cardWidth - yAxisTextWidth),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier
                    .height(properties.cardHeight)
                    .width(properties.cardWidth - yAxisTextWidth),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // False on the first composition. The draw pass sets it to true, which starts the
                // bars' grow-in animation.
                var isChartReady by remember { mutableStateOf(false) }
                val transition by animateFloatAsState(
                    targetValue = if (isChartReady) 1f else 0f,
                    animationSpec = FloatTweenSpec(750)
                )

                Column {

                    var canvasMeasuredSize by remember {
                        mutableStateOf(Size.Zero)
                    }

                    // Only the Details chart adds a title row for the top labels and a thin strip
                    // above the bars.
                    if (properties.chartType == BarChartType.Details) {
                        Row(
                            modifier = Modifier
                                .width(properties.cardWidth - yAxisTextWidth)
                                .height((actualSize.titleHeight - 5).dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Top labels appear only after a bar has a positive centre x and
                            // removeLabel is set. Recording the point here feeds the reset check
                            // at the start of the composable.
                            if (centerPoint.first > 0f && properties.removeLabel) {
                                centerPointInDP = centerPoint.copy()
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.End
                                ) {

                                    TopLabels(properties, centerPoint, yAxisTextWidth, actualSize)

                                }

                            }
                        }
                        // The 8 dp strip draws the upper part of the divider at the same x as the
                        // line in the bar canvas, so the marker runs from the bars towards the
                        // labels.
                        Canvas(
                            modifier = Modifier
                                .width(properties.cardWidth - yAxisTextWidth)
                                .height(8.dp),
                            onDraw = {

                                if (offsetState > 0f) {
                                    sharedOffset = offsetState
                                    drawLine(
                                        color = dividerColor,
                                        start = Offset(x = offsetState, y = 0f),
                                        end = Offset(x = offsetState, y = 8.dp.toPx()),
                                        strokeWidth = strokeWidth.toPx(),
                                    )
                                }
                            }
                        )
                    }

                    // Only the Details chart takes taps. The detector is keyed on Unit, so
                    // recomposition does not restart it, and it writes state through the delegated
                    // variables.
                    val canvasModifier = if (properties.chartType == BarChartType.Details) {

                        Modifier
                            .width(properties.cardWidth - yAxisTextWidth)
                            .height(actualSize.barHeight.dp)
                            .pointerInput(Unit) {
                                detectTapGestures(
                                    onTap = {
                                        handleBarClick(
                                            properties,
                                            it,
                                            clickedItems
                                        ) { (offset, yValue) ->
                                            offsetState = offset
                                            // handleBarClick reports the divider x and the point
                                            // for the labels. Writing both recomposes the label
                                            // row and redraws both canvases.
                                            centerPoint = yValue
                                        }
                                    }
                                )
                            }

                    } else {
                        Modifier
                            .width(properties.cardWidth - yAxisTextWidth)
                            .height(actualSize.barHeight.dp)
                    }

                    Canvas(modifier = canvasModifier) {
                        canvasMeasuredSize = size
                        // Bar area height in pixels. It is the bars' bottom offset, and the
                        // average line and grid lines are placed in proportion to it.
                        val height = actualSize.barHeight.dp.toPx()

                        if (properties.chartType == BarChartType.Details) {
                            if (offsetState > 0f) {
                                sharedOffset = offsetState
                                drawLine(
                                    color = dividerColor,
                                    start = Offset(x = offsetState, y = height),
                                    end = Offset(x = offsetState, y = 0f),
                                    strokeWidth = strokeWidth.toPx(),
                                )
                            }
                        }
                        val actualWidth = actualSize.width

                        // Converts design units to pixels by their share of the design width. For
                        // example, 14 out of 140 on a 280 px plot gives 28 px, so the layout keeps
                        // its proportions at any card width.
                        val itemStartPosition =
                            (actualSize.itemStartPosition / actualWidth) * (properties.cardWidth - yAxisTextWidth).toPx()
                        val itemWidth =
                            (actualSize.itemWidth / actualWidth) * (properties.cardWidth - yAxisTextWidth).toPx()
                        val itemSpace =
                            (actualSize.itemSpace / actualWidth) * (properties.cardWidth - yAxisTextWidth).toPx()

                        // Distance from the top down to the average line. For example, a maximum
                        // of 60 and an average of 45 on a 300 px canvas gives (15 / 60) × 300 = 75
                        // px.
                        var difference = (properties.maximum - properties.average) / properties.maximum * height

                        // Dashes of 10 px with 10 px gaps, starting at phase 0.
                        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

                        // A maximum and average both at 0 give 0/0, which is NaN. The line is then
                        // drawn 10 px below the top rather than at an invalid position.
                        if (difference.isNaN()) {
                            difference = 10f
                        }

                        drawLine(
                            color = topLineColor,
                            start = Offset(x = 0f, y = difference),
                            end = Offset(x = size.width, y = difference),
                            strokeWidth = strokeWidth.toPx(),
                            pathEffect = pathEffect
                        )

                        // Grid lines are drawn only when there is data. repeat(3) draws them at 0,
                        // 1/3 and 2/3 of the height, and the bottom line drawn below covers the
                        // last edge.
                        if (properties.maximum > 0f && properties.chartType == BarChartType.Details) {

                            repeat(3) {
                                val nextYPosition = (height / 3) * it.toFloat()
                                drawLine(
                                    color = gridLineColor,
                                    start = Offset(x = 0f, y = nextYPosition),
                                    end = Offset(
                                        x = (properties.cardWidth - yAxisTextWidth).toPx(),
                                        y = nextYPosition
                                    ),
                                    strokeWidth = strokeWidth.toPx()
                                )
                            }
                        }
                        // Passed as headerHeight, so the bars are measured from the top of this
                        // canvas with no header above them.
                        val nextXPosition = 0f

                        val strokeWidthPtr = strokeWidth.toPx()

                        drawBottomLine(
                            size = size,
                            drawScope = this,
                            strokeWidth = strokeWidthPtr,
                            color = bottomLineColor,
                            bottomPadding = 0f
                        )

                        // Setting this from the draw pass starts the 750 ms tween from 0 to 1
                        // after the first frame. drawBarsAndCollect receives the current progress
                        // as percentage.
                        isChartReady = true


                        // Draws the bars with their heights scaled by the animation progress. It
                        // returns one item per bar with left, right, value and the today flag,
                        // which the code below uses to select a bar and to answer taps.
                        val result = drawBarsAndCollect(
                            barChartProperties = properties,
                            startPosition = itemStartPosition,
                            animatedBarWidth = actualWidth,
                            bottomOffset = height,
                            headerHeight = nextXPosition,
                            barWidth = itemWidth,
                            space = itemSpace,
                            barColor = mainBarColor,
                            cornerRadius = radius,
                            drawScope = this,
                            percentage = transition,
                        )

                        // This runs inside the draw pass. Writing offsetState and centerPoint here
                        // makes Compose recompose and draw again. The today flags are cleared on
                        // properties.barCharts afterwards, so today's bar selects itself once and
                        // not on every frame.
                        barChartValue = result.firstOrNull { it.today }
                        barChartValue?.let {

                            // When the maximum is 0 there is no data to point at. The selection is
                            // left unset, but the today flags are still cleared.
                            if (properties.maximum != 0f) {

                                // The divider and labels go at the bar's horizontal midpoint. For
                                // example, left 40 and right 68 give 54.
                                val centerOffset = (it.left + it.right) / 2
                                val centerPointState = Pair(centerOffset, it.value)

                                properties.needToDraw = true

                                offsetState = (it.left + it.right) / 2
                                centerPoint = centerPointState
                                barChartValue = null
                            }

                            properties.barCharts.forEach { chartValue ->
                                chartValue.today = false
                            }
                        }
                        // Replacing the list on every frame keeps tap hit-testing in line with the
                        // bar positions just drawn, including during the animation.
                        clickedItems.clear()
                        clickedItems.addAll(result)
                    }
                }

                Row(
                    modifier = Modifier.padding(top = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Days(properties, yAxisTextWidth, actualSize)
                }
            }

            // When there is no data, a message is overlaid at the centre of the plot area, above
            // the empty bars and lines.
            if (properties.maximum == 0f) {

                val alignment = Modifier.align(Alignment.Center)

                NoDataBarCharts(alignment, properties.noDataText)
            }
        }

        // Side labels are added only for the Details chart with data; in the other cases the
        // reserved width stays blank.
        if (properties.chartType == BarChartType.Details && properties.maximum != 0f) {

            barChartSideLabels(properties, actualSize)
        }
    }
}

val ActivityTypes.barColor: Color
    @Composable
    get() = when (this) {
        ActivityTypes.EDUCATIONAL -> HDLTheme.colors.educationalBar
        ActivityTypes.MINDFUL -> HDLTheme.colors.mindfulBar
        ActivityTypes.EXERCISE -> HDLTheme.colors.exerciseBar
        else -> HDLTheme.colors.defaultBar
    }
