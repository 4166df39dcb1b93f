/*
 * Renders three HDLBarChart charts with literal data in one full-width, centered column, all under
 * the physical activity type. The first is a 300 by 215 dp Details chart with seven bars and the
 * last bar flagged today; the second is a 140 by 80 dp Default chart with seven bars; the third
 * has that small size but no bars at all. renderChart runs through chartLambda in
 * ComposableSingletonsHDLBarChartKt, which renderCard in ComposableSingletonsHDLBarChartKt2 passes
 * to a Card as its content.
 */
package de.rennetra.hdl.ui.theme.components.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.components.chart.properties.BarChart
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartType
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes

/**
 * This suppression applies to the object; renderChart carries the same one again.
 */
@Suppress("ktlint:standard:function-naming")

internal object ComposableSingletonsHDLBarChartKt1 {
  /**
   * Static on the object's class for JVM callers; chartLambda calls it through the object name.
   */
  @JvmStatic
  @Suppress("ktlint:standard:function-naming")
  @Composable
public fun renderChart() {
    // Unlike the BAM column, this one opens with a chart rather than a spacer, so the large chart
    // sits right under the 10 dp top padding.
    Column(
      modifier =
          Modifier.fillMaxWidth()
              .padding(top = 10.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Values span 0 to 10, the same as maximum, with two bars at each end; average is 4, two
        // bars share the title TUE, and only the last bar, value 6, sets today.
        HDLBarChart(
            properties =
                BarChartProperties(
                    cardHeight = 215.dp,
                    cardWidth = 300.dp,
                    removeLabel = true,
                    maximum = 10f,
                    average = 4f,
                    chartType = BarChartType.Details,
                    barCharts =
                        listOf(
                            BarChart(
                                title = "MON",
                                value = 2f,
                            ),
                            BarChart(
                                title = "TUE",
                                value = 0f,
                            ),
                            BarChart(
                                title = "TUE",
                                value = 5f,
                            ),
                            BarChart(
                                title = "TXE",
                                value = 10f,
                            ),
                            BarChart(
                                title = "SAX",
                                value = 0f,
                            ),
                            BarChart(
                                title = "SSX",
                                value = 10f,
                            ),
                            BarChart(title = "SXZ", value = 6f, today = true),
                        ),
                    activityTypes = ActivityTypes.PHYSICAL
                ))
        // A Spacer sized only by its top padding, giving 20 dp between the large chart and the
        // first small one.
        Spacer(modifier = Modifier.padding(top = 20.dp))

        // Same seven titles as above, but here one TUE bar reaches the maximum of 10, the today
        // bar holds 0 and the average drops to 2.
        HDLBarChart(
            properties =
            BarChartProperties(
                cardHeight = 80.dp,
                cardWidth = 140.dp,
                removeLabel = true,
                maximum = 10f,
                average = 2f,
                chartType = BarChartType.Default,
                barCharts =
                listOf(
                    BarChart(
                        title = "MON",
                        value = 2f,
                    ),
                    BarChart(
                        title = "TUE",
                        value = 1f,
                    ),
                    BarChart(
                        title = "TUE",
                        value = 10f,
                    ),
                    BarChart(
                        title = "TXE",
                        value = 4f,
                    ),
                    BarChart(
                        title = "SAX",
                        value = 4f,
                    ),
                    BarChart(
                        title = "SSX",
                        value = 2f,
                    ),
                    BarChart(title = "SXZ", value = 0f, today = true),
                ),
                activityTypes = ActivityTypes.PHYSICAL
            ))
        // Another 20 dp gap before the chart that has no bars.
        Spacer(modifier = Modifier.padding(top = 20.dp))

        // Passes an empty barCharts list and a maximum of 0 with an average of 5, which lies above
        // that maximum, plus a noDataText string.
        HDLBarChart(
            properties =
            BarChartProperties(
                cardHeight = 80.dp,
                cardWidth = 140.dp,
                removeLabel = true,
                maximum = 0f,
                average = 5f,
                noDataText = "no data",
                chartType = BarChartType.Default,
                barCharts = listOf(),
                activityTypes = ActivityTypes.PHYSICAL
            ))
      }
    }
  }
