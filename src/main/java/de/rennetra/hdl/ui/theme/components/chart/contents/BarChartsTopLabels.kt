/*
 * Draws value labels above chart bars in Compose. BAMTopLabels places a text pill at the bar's x
 * position, measures its own rendered width after layout, and recomposes to pull the label left
 * when it would run past the card's right edge. TopLabels instead estimates its width from the
 * formatted value's character count, centers the box on the bar and clamps it at the left edge.
 * Both convert the bar's x coordinate from pixels to dp using the display density, and both draw
 * text only when that x is positive.
 */
package de.rennetra.hdl.ui.theme.components.chart.contents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.chart.properties.ActualSize
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties
import kotlin.math.roundToInt

/**
 * Label text comes from point.third and its x from point.first; the surrounding Box fills the
 * parent, so the offset counts from its top-left corner.
 */
@Composable
fun BAMTopLabels(
    properties: BAMBarChartProperties,
    point: Triple<Float, Float, String>,
    offset: Float,
    actualSize: ActualSize
) {
    // Destructuring takes point.first, remembered keyed on point; it follows the current value
    // when point changes.
    val (pointLocation) = remember(point) { point }
    // Starts at zero, so the first composition places the label as if it had no width;
    // onGloballyPositioned then stores the measured size, which recomposes with the real width.
    var labelSize by remember { mutableStateOf(IntSize.Zero) }
    val value = formatNumber(point.second.roundToInt())
    val localDensity = LocalDensity.current
    val appContext = LocalContext.current

    // Dividing pixels by density gives dp, e.g. 400 px at density 2.0 becomes 200.
    val appDensity = appContext.resources.displayMetrics.density
    var xOffset =
        (point.first / appDensity)

    val chartMaxWidth = properties.cardWidth
    val background =  HDLTheme.colors.chartLabelBackground
    val color =  HDLTheme.colors.chartLabelText
    // The measured width is in pixels, so it is turned back into dp before it is added to xOffset.
    val labelWidth: Float = labelSize.width / localDensity.density
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        if (pointLocation > 0f) {
            // Handle last bar and update points to inside the card
            if (Dp(xOffset + labelWidth) >= chartMaxWidth - 20.dp) {                            // Shift to Left
                // With density 2.0, point.first 400 px, a 60 dp label and a 250 dp card, 200 + 60
                // reaches 230, so xOffset becomes 200 - 20 - 35 = 145 and the label ends at 205
                // dp.
                xOffset = xOffset - 20f - (labelWidth - 25f)
            } else {
                // Otherwise the label starts 20 dp left of the bar position, e.g. 100 becomes 80.
                xOffset -= 20.toFloat()
            }
            Column(
                modifier =  Modifier
                    .offset(x = Dp(xOffset).value.dp, y = 4.dp)
                    .background(background, shape = RoundedCornerShape(HDLTheme.borderRadius.chartLabel)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    point.third,
                    modifier = Modifier.wrapContentSize().padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp).
                    onGloballyPositioned {
                        // Writing the pixel size into state feeds labelWidth on the next
                        // composition.
                        labelSize = it.size
                    },
                    color =  color,
                    textAlign = TextAlign.Center,
                    style = HDLTheme.typography.chartLabel
                )
            }
        }
    }
}

@Composable
fun TopLabels(
    properties: BarChartProperties,
    point: Pair<Float, Float>,
    offset: Dp,
    actualSize: ActualSize
) {
    // Only point.first is kept, remembered keyed on point; it gates drawing the text below.
    val (pointLocation) = remember(point) { point }

    // Its character count sizes the box, so the width follows the formatted text rather than the
    // raw number.
    val value: String = formatNumber(point.second.roundToInt()) ?: ""
    // Two characters or fewer get a fixed 44 dp; longer values get 13 dp per character, e.g. 5
    // characters give 65 dp.
    var textWidth = if (value.length <= 2) 44 else (13 * value.length)

    val halfChartWidth = properties.cardWidth - offset
    // Converting to the desired size
    val appContext = LocalContext.current

    val appDensity = appContext.resources.displayMetrics.density
    // Centers the box on the bar; textWidth / 2 is integer division, so 300 px at density 2.0 with
    // a 65 dp width gives 150 - 32 = 118.
    var xOffset: Float = (point.first / appDensity) - (textWidth / 2)

    // Handle first bar & and left Alignment of Text
    if (xOffset > 0f) {
        // Subtracting -1 moves short labels 1 dp right; the else-if shifts a full width left only
        // when xOffset equals cardWidth minus offset exactly; a non-positive result is replaced by
        // 0 for the first bar.
        if (value.length <= 2) xOffset -= -1
        else if (halfChartWidth.value == xOffset) xOffset -= textWidth
    } else xOffset = 0f // First Bar


    // The box is textWidth wide after the start padding and is clipped before the background, so
    // the fill takes the rounded shape.
    Box(
        modifier = Modifier
            .padding(start = xOffset.dp)
            .width(textWidth.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(HDLTheme.borderRadius.chartLabel))
            .background(color = HDLTheme.colors.chartLabelBackground),
        contentAlignment = Alignment.TopStart
    ) {
        if (pointLocation > 0f) {
            // The value is formatted again here and centered in the box with 4 dp of padding on
            // each side.
            Text(
                text = (
                        formatNumber(point.second.roundToInt())
                        ).toString(),
                modifier =
                if (Dp(xOffset) >= properties.cardWidth - offset)
                    Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                        .padding(start = 4.dp, end = 4.dp)
                else
                    Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                        .padding(start = 4.dp, end = 4.dp),
                color = HDLTheme.colors.chartLabelText,
                textAlign = TextAlign.Center,
                style = HDLTheme.typography.chartLabel
            )
        }
    }
}
