/*
 * Shows a chart-styled placeholder panel that contains a single message, for use where a bar chart
 * has no data to draw. The border, background and 5.dp padding are chained after the caller's
 * modifier, so the caller decides size and placement.
 */
package de.rennetra.hdl.ui.theme.components.chart.contents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme

@Composable
fun NoDataBarCharts(modifier: Modifier, message: String) {
    // Padding comes after background, so the background colour also fills the padded area around
    // the text.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .border(
                BorderStroke(
                    0.dp,
                    HDLTheme.colors.chartBorder
                ),
                RoundedCornerShape(HDLTheme.borderRadius.chart)
            )
            .background(HDLTheme.colors.chartBackground)
            .padding(5.dp)
    ) {
        // The message is always shown in upper case, whatever case the caller passes in.
        Text(
            text = message.uppercase(),
            color = HDLTheme.colors.noDataText,
            style = HDLTheme.typography.chartLabel
        )
    }
}
