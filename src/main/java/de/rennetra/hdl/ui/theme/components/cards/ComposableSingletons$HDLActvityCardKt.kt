/*
 * Holds two composable lambdas that render cards with hard-coded sample data. firstContent draws a
 * single RewardsCard, while secondContent stacks two HDLActivityCard instances in a top-aligned
 * Column separated by a Spacer. The two activity cards share the same ActivityCard text and the
 * same maximum, average, noDataText and minimumValue. They differ only in which bar list is
 * filled: the first passes barCharts with bamBarCharts set to null, and the second passes
 * bamBarCharts and does not pass barCharts. The lambdas hold no state, so every invocation
 * rebuilds the same properties from literals.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCard
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCardBarChart
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCardProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChart
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChart

/**
 * Each member is a val initialised once when the object is first accessed, so callers share one
 * lambda instance instead of creating a new one per call.
 */
internal object ComposableSingletonsHDLActvityCardKt {
    /**
     * The reward text goes in as the title string "100/120" with a bare Modifier, so this sample
     * gives the card no size or padding of its own.
     */
    val firstContent: @Composable () -> Unit = {
        RewardsCard(title = "100/120", modifier = Modifier)
    }

    val secondContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the barCharts list with bamBarCharts explicitly null, and only the seventh bar
            // has today = true. The maximum of 32650 and average of 11726.5 are fixed literals,
            // not computed from the bars: the largest bar is 19161, and the seven values sum to
            // 38457, about 5494 on average. The trailing empty lambda supplies a no-op for the
            // card's last function parameter.
            HDLActivityCard(
                ActivityCardProperties(
                    modifier = Modifier.fillMaxWidth(),
                    activityCard = ActivityCard(
                        title = "Walking",
                        subTitle = "Today",
                        activityValue = "0",
                        activityTitle = "steps",
                        reward = "10/40",
                        activityTypes = "steps",
                        isError = false
                    ),
                    barChartProperties = ActivityCardBarChart(
                        barCharts = listOf(
                            BarChart(
                                value = 10190f,
                                title = "S",
                                today = false
                            ), BarChart(
                                value = 1881f,
                                title = "S",
                                today = false
                            ), BarChart(
                                value = 6773f,
                                title = "M",
                                today = false
                            ), BarChart(
                                value = 452f,
                                title = "T",
                                today = false
                            ), BarChart(
                                value = 19161f,
                                title = "W",
                                today = false
                            ), BarChart(
                                value = 0f,
                                title = "T",
                                today = false
                            ), BarChart(
                                value = 0f,
                                title = "F",
                                today = true
                            )
                        ),
                        maximum = 32650f,
                        average = 11726.5f,
                        noDataText = "No Data",
                        minimumValue = 0f,
                        bamBarCharts = null
                    )
                )
            ) {}

            // Padding on an otherwise unsized Spacer adds 10 dp on every side, so the gap between
            // the two cards is 20 dp tall.
            Spacer(modifier = Modifier.padding(10.dp))

            // Same text, limits and no-op trailing lambda as the first card, but the bars come
            // from bamBarCharts. Its seven values match the first card's one for one, while the
            // titles are numeric strings. barCharts is not passed, so it keeps whatever default
            // ActivityCardBarChart declares.
            HDLActivityCard(
                ActivityCardProperties(
                    modifier = Modifier.fillMaxWidth(),
                    activityCard = ActivityCard(
                        title = "Walking",
                        subTitle = "Today",
                        activityValue = "0",
                        activityTitle = "steps",
                        reward = "10/40",
                        activityTypes = "steps",
                        isError = false
                    ),
                    barChartProperties = ActivityCardBarChart(
                        maximum = 32650f,
                        average = 11726.5f,
                        noDataText = "No Data",
                        minimumValue = 0f,
                        bamBarCharts = listOf(
                            BAMBarChart(
                                value = 10190f,
                                title = "20",
                                today = false
                            ), BAMBarChart(
                                value = 1881f,
                                title = "30",
                                today = false
                            ), BAMBarChart(
                                value = 6773f,
                                title = "31",
                                today = false
                            ), BAMBarChart(
                                value = 452f,
                                title = "3",
                                today = false
                            ), BAMBarChart(
                                value = 19161f,
                                title = "23",
                                today = false
                            ), BAMBarChart(
                                value = 0f,
                                title = "31",
                                today = false
                            ), BAMBarChart(
                                value = 0f,
                                title = "28",
                                today = true
                            )
                        )
                    )
                )
            ) {}
        }
    }
}
