/*
 * Lays out two HDLBarChartBAM charts with literal data, one above the other, each 140 by 80 dp
 * with seven bars, a 31 to 37 range, an average of 36 and the biological-age activity type.
 * renderChart is reached through chartLambda in ComposableSingletonsHDLBarChartBAMKt, and
 * renderCard in ComposableSingletonsHDLBarChartBAMKt2 hands that same lambda to a Card, so the
 * card path ends here. The object keeps no state, and each run of renderChart builds new property
 * objects from the literals. The two charts differ only in three bar titles and in the last bar's
 * value, 33 against 31.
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

import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChart
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartType
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes

/**
 * This suppression targets the object declaration below; renderChart repeats it on itself.
 */
@Suppress("ktlint:standard:function-naming")

internal object ComposableSingletonsHDLBarChartBAMKt1 {
  /**
   * JvmStatic exposes renderChart as a static method on the object's class, while Kotlin callers
   * such as chartLambda call it through the object name.
   */
  @JvmStatic
  @Suppress("ktlint:standard:function-naming")
  @Composable
public fun renderChart() {
    // Fills the available width with 10 dp of top padding, stacks children from the top and
    // centers each one horizontally, so the 140 dp wide charts sit in the middle of the row.
    Column(
      modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally)
    {
      // A Spacer without a size takes its height from this padding alone, so together with the
      // column padding the first chart begins 30 dp below the column's top edge.
      Spacer(modifier = Modifier.padding(top = 20.dp))
      // All seven values lie between minimumValue 31 and maximum 37, so every bar fits the range;
      // the average line at 36 sits just below the top value.
      HDLBarChartBAM(properties =
          BAMBarChartProperties(
              cardHeight = 80.dp,
              cardWidth = 140.dp,
              removeLabel = true,
              maximum = 37f,
              average = 36f,
              barCharts =
                listOf(
                    BAMBarChart(
                                title = "12",
                                value = 36f,
                            ), 
                    BAMBarChart(
                                title = "28",
                                value = 35f,
                            ), 
                    BAMBarChart(
                                title = "30",
                                value = 35.6f,
                            ), 
                    BAMBarChart(
                                title = "28",
                                value = 34f,
                            ), 
                    BAMBarChart(
                                title = "24",
                                value = 32f,
                            ), 
                    BAMBarChart(
                                title = "12",
                                value = 33f,
                            ), 
                    BAMBarChart(
                                title = "20",
                                value = 33f,
                            )),
              minimumValue = 31f,
              graphTitle = "",
              chartType = BarChartType.Default,
              averageText = "",
              noDataText = "",
              activityTypes = ActivityTypes.BIOLOGICAL_AGE))

      // Same 20 dp gap, now between the two charts, so they never touch.
      Spacer(modifier = Modifier.padding(top = 20.dp))

      // Same layout as the first chart with different titles; the last bar's value equals
      // minimumValue, 31, so it marks the low edge of the range.
      HDLBarChartBAM(properties =
          BAMBarChartProperties(
              cardHeight = 80.dp,
              cardWidth = 140.dp,
              removeLabel = true,
              maximum = 37f,
              average = 36f,
              barCharts =
              listOf(
                  BAMBarChart(
                      title = "12",
                      value = 36f,
                  ),
                  BAMBarChart(
                      title = "8",
                      value = 35f,
                  ),
                  BAMBarChart(
                      title = "30",
                      value = 35.6f,
                  ),
                  BAMBarChart(
                      title = "2",
                      value = 34f,
                  ),
                  BAMBarChart(
                      title = "24",
                      value = 32f,
                  ),
                  BAMBarChart(
                      title = "12",
                      value = 33f,
                  ),
                  BAMBarChart(
                      title = "0",
                      value = 31f,
                  )),
              minimumValue = 31f,
              graphTitle = "",
              chartType = BarChartType.Default,
              averageText = "",
              noDataText = "",
              activityTypes = ActivityTypes.BIOLOGICAL_AGE))
    }
  }
}
