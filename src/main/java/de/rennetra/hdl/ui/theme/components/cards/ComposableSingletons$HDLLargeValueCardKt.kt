package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.cards.properties.ValueCardProperties

/**
 * A single large value card sample that loads its diamond image from a remote URL and uses a fixed
 * expiry text.
 */
internal object `ComposableSingletons$HDLLargeValueCardKt` {
    /**
     * diamondFrontIcon is null here, so the sample shows the card without a front icon.
     */
    val content: @Composable () -> Unit = {
        HDLLargeValueCard(
            valueCardProperties = ValueCardProperties(
                modifier = Modifier,
                startHeading = "Your available diamonds",
                diamondImage = "https://static.assets.example/data/image/static/incentive/" +
                    "hunit/css_coin_small.png",
                diamondFrontIcon = null,
                dateText = "2500 activePoints expire on 31.12.2022)",
                diamondEndHeading = "4500"
            )
        )
    }
}
