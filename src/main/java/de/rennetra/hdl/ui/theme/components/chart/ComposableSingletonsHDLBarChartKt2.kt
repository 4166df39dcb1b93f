/*
 * Shows the three bar charts inside a full-width Material Card, using the shared chartLambda as
 * the card's content.
 */
package de.rennetra.hdl.ui.theme.components.chart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")

internal object ComposableSingletonsHDLBarChartKt2 {
  @JvmStatic
  @Suppress("ktlint:standard:function-naming")
  @Composable
public fun renderCard() {
    // chartContent returns chartLambda, whose body calls renderChart, so this card holds all three
    // charts.
    Card(Modifier.fillMaxWidth().padding(top = 10.dp), content = ComposableSingletonsHDLBarChartKt.chartContent())
  }
}
