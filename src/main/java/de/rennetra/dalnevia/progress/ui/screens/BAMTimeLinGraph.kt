/*
 * Draws a titled card that holds the BAM bar chart, with an average caption below it. Before the
 * chart is composed, this function writes the card size and the removeLabel flag into the
 * properties object it is given, so the chart reads these values instead of any earlier ones. When
 * any bar is marked as today, it also clears the selection state that lives at top level in the
 * chart package before HDLBarChartBAM runs.
 */
package de.rennetra.dalnevia.progress.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.chart.HDLBarChartBAM
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.lastOffset
import de.rennetra.hdl.ui.theme.components.chart.selectedBarInfo
import de.rennetra.hdl.ui.theme.foundation.raisedShadow

@Composable
fun renderBamTimeLineGraph(barChartProperties: BAMBarChartProperties) {
    // The card width is the screen width minus 88dp, so a 400dp-wide screen gives a 312dp chart
    // card. It is recomputed on each recomposition that sees a new configuration.
    val screenWidth  = LocalConfiguration.current.screenWidthDp - 88
    // These assignments change the caller's properties object, so the values stay in it after this
    // call returns.
    barChartProperties.cardWidth =  screenWidth.dp
    barChartProperties.cardHeight = 245.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(HDLTheme.Shadows.raisedShadow.elevation, HDLTheme.Shadows.raisedShadow.shape)
            .background(
                color = HDLTheme.colors.card,
                shape = RoundedCornerShape(HDLTheme.borderRadius.medium)
            )
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // find returns the first bar whose today flag is set, or null when none is; only the null
        // check is used below.
        val isCurrentDay = barChartProperties.barCharts.find { it.today }

        //reset virtual Line to invisible - Day view
        if (isCurrentDay != null) {
            // An x position of -1 and an empty label stand for no selected bar, and lastOffset is
            // reset to -1 with it so both shared values agree.
            selectedBarInfo = Triple(-1f, 0f, "")
            lastOffset = -1f
        }

        barChartProperties.removeLabel = true

        Text(
            text = barChartProperties.graphTitle,
            color = HDLTheme.colors.primaryText,
            style = HDLTheme.typography.title
        )
        Spacer(modifier = Modifier.padding(top = 16.dp))

        // The chart must come after the size and removeLabel assignments above, since it reads
        // them from the same object.
        HDLBarChartBAM(barChartProperties)
        Text(
            text = barChartProperties.averageText,
            modifier = Modifier.padding(top = 1.dp),
            color = HDLTheme.colors.secondaryText,
            style = HDLTheme.typography.caption
        )
    }
}
