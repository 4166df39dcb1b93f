/*
 * Renders two overViewCard samples stacked in a padded Column with the same title, total and
 * insight text. One sample is driven by MileStoneProperties and the other by TimeRangeProperties.
 * The milestone sample reads the current screen width from LocalConfiguration to size its items,
 * so its layout follows the device it runs on. Empty Text elements with top padding put space
 * before each card.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.cards.properties.MileStoneProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties
import de.rennetra.hdl.ui.theme.components.progress.TimeRangeProperties
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes

internal object ComposableSingletonsHDLOverViewCardKt {
    /**
     * configuration is read inside the composable lambda because LocalConfiguration.current can
     * only be read during composition.
     */
    val content: @Composable () -> Unit = {
        val configuration = LocalConfiguration.current
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "", modifier = Modifier.padding(top = 40.dp))
            // itemWidth subtracts 88 from the screen width in dp, so a 360 dp wide screen gives
            // 272. activityValue 60000 lies between the third and fourth intervals, 50000 and
            // 70000.
            overViewCard(
                OverViewCardProperties(
                    title = "Total",
                    subtitle = "sub title",
                    total = "48,340",
                    totalUnitType = "unit",
                    insight = "this is insight",
                    mileStoneProperties = MileStoneProperties(
                        activityIntervals = mutableListOf(10000, 30000, 50000, 70000),
                        activityIntervalsTitle = "K",
                        activityValue = 60000,
                        rewards = "20/40",
                        diamondDescription = "you will receive these diamonds in your account every monday",
                        itemWidth = configuration.screenWidthDp - 88.dp.value.toInt(),
                        activityType = ActivityTypes.EXERCISE
                    )
                )
            )

            Text(text = "", modifier = Modifier.padding(top = 10.dp))

            // The time-range sample lists five consecutive ages, 35 to 39, and currentAge 36.7
            // falls between 36 and 37. userProfileImage is an empty string and subTitle is null.
            overViewCard(
                OverViewCardProperties(
                    title = "Total",
                    subtitle = "sub title",
                    total = "48,340",
                    totalUnitType = "unit",
                    insight = "this is insight",
                    timeRangeProperties = TimeRangeProperties(
                        ages = listOf(
                            35,
                            36,
                            37,
                            38,
                            39
                        ),
                        currentAge = 36.7,
                        rewards = "20/20",
                        description = "jhvhjvjhvh",
                        isOutDated = false,
                        userProfileImage = "",
                        subTitle = null
                    )
                )
            )
        }
    }
}
