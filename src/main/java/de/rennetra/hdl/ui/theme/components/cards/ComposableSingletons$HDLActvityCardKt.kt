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
 * Holds sample card layouts as lambdas kept in fields, so each one is created once and reused
 * rather than rebuilt on every call.
 */
internal object `ComposableSingletons$HDLActvityCardKt` {
    /**
     * The score text is passed as a plain "done/total" string; nothing here parses it into
     * numbers.
     */
    val firstContent: @Composable () -> Unit = {
        RewardsCard(percentage = "100/120", modifier = Modifier)
    }

    /**
     * Shows the same activity card fed two ways: once with a daily `datas` list and no
     * `dataInterval`, then with only `dataInterval` filled.
     */
    val secondContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The trailing empty lambda is the card's slot content, so this sample shows the card
            // with nothing added to that slot.
            HDLActivityCard(
                ActivityCardProperties(
                    modifier = Modifier.fillMaxWidth(),
                    card = ActivityCard(
                        title = "Walking",
                        subTitle = "Today",
                        subTitleAlt = "0",
                        subTitleAltUnit = "steps",
                        remote = "10/40",
                        remoteUnit = "steps",
                        false
                    ),
                    barChart = ActivityCardBarChart(
                        datas = listOf(
                            BarChart(
                                value = 10190f,
                                label = "S",
                                active = false,
                                type = ""
                            ), BarChart(
                                value = 1881f,
                                label = "S",
                                active = false,
                                type = ""
                            ), BarChart(
                                value = 6773f,
                                label = "M",
                                active = false,
                                type = ""
                            ), BarChart(
                                value = 452f,
                                label = "T",
                                active = false,
                                type = ""
                            ), BarChart(
                                value = 19161f,
                                label = "W",
                                active = false,
                                type = ""
                            ), BarChart(
                                value = 0f,
                                label = "T",
                                active = false,
                                type = ""
                            ), BarChart(
                                value = 0f,
                                label = "F",
                                active = true,
                                type = ""
                            )
                        ),
                        maxYValue = 32650f,
                        maxLine = 11726.5f,
                        title = "No Data",
                        minYValue = 0f,
                        dataInterval = null
                    )
                )
            ) {}

            // Padding on an empty Spacer adds 10.dp on every side, so the gap between the two
            // cards is 20.dp.
            Spacer(modifier = Modifier.padding(10.dp))

            // Takes the same bounds as the first card (maxYValue 32650, maxLine 11726.5) so the
            // two chart styles can be compared at one scale.
            HDLActivityCard(
                ActivityCardProperties(
                    modifier = Modifier.fillMaxWidth(),
                    card = ActivityCard(
                        title = "Walking",
                        subTitle = "Today",
                        subTitleAlt = "0",
                        subTitleAltUnit = "steps",
                        remote = "10/40",
                        remoteUnit = "steps",
                        false
                    ),
                    barChart = ActivityCardBarChart(
                        maxYValue = 32650f,
                        maxLine = 11726.5f,
                        title = "No Data",
                        minYValue = 0f,
                        dataInterval = listOf(
                            BAMBarChart(
                                value = 10190f,
                                label = "20",
                                active = false,
                                type = ""
                            ), BAMBarChart(
                                value = 1881f,
                                label = "30",
                                active = false,
                                type = ""
                            ), BAMBarChart(
                                value = 6773f,
                                label = "31",
                                active = false,
                                type = ""
                            ), BAMBarChart(
                                value = 452f,
                                label = "3",
                                active = false,
                                type = ""
                            ), BAMBarChart(
                                value = 19161f,
                                label = "23",
                                active = false,
                                type = ""
                            ), BAMBarChart(
                                value = 0f,
                                label = "31",
                                active = false,
                                type = ""
                            ), BAMBarChart(
                                value = 0f,
                                label = "28",
                                active = true,
                                type = ""
                            )
                        )
                    )
                )
            ) {}
        }
    }
}
