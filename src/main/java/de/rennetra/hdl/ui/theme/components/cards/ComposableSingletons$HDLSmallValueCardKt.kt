package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.cards.properties.ValueCardProperties

/**
 * Sample value card that shows only a heading and a value.
 */
internal object `ComposableSingletons$HDLSmallValueCardKt` {
    /**
     * showBadge is true and the front icon is null, so the badge appears without an icon.
     */
    val content: @Composable () -> Unit = {
        HDLSmallValueCard(
            valueCardProperties = ValueCardProperties(
                modifier = Modifier,
                startHeading = "Earned",
                diamondFrontIcon = null,
                diamondEndHeading = "4500",
                showBadge = true
            )
        )
    }
}
