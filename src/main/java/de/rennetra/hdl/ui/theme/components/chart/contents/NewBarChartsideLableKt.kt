/*
 * Draws the vertical value labels beside a bar chart, one per whole number from the rounded
 * maximum down to the rounded minimum, spread evenly over the bar area's height. A spacer first
 * pushes the labels below the chart title so that the top label lines up with the top of the bars.
 * Every label writes its measured size into one shared state, and each label's offset reads that
 * state to centre itself on its grid position.
 */
package de.rennetra.hdl.ui.theme.components.chart.contents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.chart.properties.ActualSize
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import kotlin.math.roundToInt

@Composable
fun BAMBarChartLabels(
    properties: BAMBarChartProperties, actualSize: ActualSize, minimum: Float, maximum: Float
) {
    // One size is shared by all labels, so the last label measured wins, and the code assumes
    // every label has the same height. It starts at zero, so labels are not centred until the
    // first layout pass triggers a recomposition.
    val labelSize = remember {
        mutableStateOf(IntSize.Zero)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .height(properties.cardHeight)
            .wrapContentWidth()
            .padding(start = 4.dp),
    ) {
        // The extra 3.dp on top of the title height moves the first label down to the top edge of
        // the bar area.
        Spacer(
            Modifier
                .width(5.dp)
                .height(actualSize.titleHeight.dp + 3.dp)
        )
        // This is the spacing per unit step. For example, a barHeight of 200 with maximum 10 and
        // minimum 0 gives 20, so labels sit at y = 0, 20, …, 200.
        val gap = (actualSize.barHeight) / (properties.maximum.roundToInt() - minimum.roundToInt())

        // Label values from the top (maximum) down to the minimum
        val distinctValues = mutableListOf<Int>()
        // Both ends are included. If the rounded minimum is above the maximum, the list stays
        // empty and no labels are drawn.
        var i = properties.maximum.roundToInt()
        while (i >= minimum.roundToInt()) {
            distinctValues.add(i)
            i--
        }

        Box(
            modifier = Modifier.height(actualSize.barHeight.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Index 0 holds the maximum, so it sits at the top. Half the measured pixel height,
            // converted to dp, is subtracted so that each label is centred on its position.
            distinctValues.forEachIndexed() { index, value ->
                Text(
                    text = formatLabel(value),
                    textAlign = TextAlign.Center,
                    color = HDLTheme.colors.chartLabel,
                    style = HDLTheme.typography.chartLabel,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .offset(
                            x = 1.dp,
                            y = (index * gap).dp - (labelSize.value.height / LocalDensity.current.density / 2).dp
                        )
                        .onGloballyPositioned { labelSize.value = it.size },
                )
            }
        }
    }
}

/**
 * Integer division drops the remainder, so 2500 becomes formatNumber(2) followed by "K". Values
 * below 1000, including negative ones, take the other branch.
 */
fun formatLabel(value: Int): String {
    return if (value >= 1000) formatNumber(value / 1000) + "K" else formatNumber(value).toString()
}
