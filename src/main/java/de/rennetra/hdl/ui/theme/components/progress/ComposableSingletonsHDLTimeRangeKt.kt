/*
 * Two sample composables for HDLTimeRange. The first builds TimeRangeProperties from the ages 30
 * to 35 and a current age of 33.6, with a 10 dp padding. The second reuses the first lambda as the
 * content of a Material Card.
 */
package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val timeRangeLambda1: @Composable () -> Unit = {
    HDLTimeRange(
        properties = TimeRangeProperties(
            ages = listOf(30, 31, 32, 33, 34, 35),
            currentAge = 33.6,
            rewards = "23/23",
            description = "akjsdbad askdgaisdg aiusdg",
            isOutDated = false,
            subTitle = "",
            userProfileImage = "",
        ),
        modifier = Modifier.padding(10.dp)
    )
}

/**
 * Padding comes before background, so the white fill covers only the area inside the 10 dp inset.
 */
val timeRangeLambda2: @Composable () -> Unit = {
    Card(modifier = Modifier
        .padding(10.dp)
        .background(Color.White),
        content = timeRangeLambda1)

}
