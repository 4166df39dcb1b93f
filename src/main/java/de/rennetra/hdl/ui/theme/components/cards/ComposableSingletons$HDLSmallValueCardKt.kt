package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.cards.properties.ValueCardProperties

/**
 * Sample value card that shows only a heading and a value.
 */
internal object ComposableSingletonsHDLSmallValueCardKt {
    /**
     * A title and a value only, so the card shows no image or warning.
     */
    val content: @Composable () -> Unit = {
        HDLSmallValueCard(
            properties = ValueCardProperties(
                modifier = Modifier,
                title = "Earned",
                value = "4500"
            )
        )
    }
}
