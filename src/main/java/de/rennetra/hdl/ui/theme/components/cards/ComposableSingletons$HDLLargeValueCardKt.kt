/*
 * Holds one lambda that renders HDLLargeValueCard with a title, a remote image URL split across
 * two literals, a warning line and the value "4500". The image and the warning are the two fields
 * that the small value card sample leaves out.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.cards.properties.ValueCardProperties

internal object ComposableSingletonsHDLLargeValueCardKt {
    val content: @Composable () -> Unit = {
        HDLLargeValueCard(
            properties = ValueCardProperties(
                modifier = Modifier,
                title = "Your available diamonds",
                imageModel = "https://static.assets.example/data/image/static/incentive/" +
                    "hunit/css_coin_small.png",
                warning = "2500 activePoints expire on 31.12.2022)",
                value = "4500"
            )
        )
    }
}
