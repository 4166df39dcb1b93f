package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.cards.properties.SmallTeaserCardProperties

/**
 * A sample with a title that should wrap, even though maxLines is set to 1.
 */
internal object `ComposableSingletons$HDLSmallTeaserCardKt` {
    /**
     * Leaves description null and dateText empty, so the card renders with those two parts absent.
     */
    val content: @Composable () -> Unit = {
        HDLSmallTeaserCard(
            smallTeaserCardProperties = SmallTeaserCardProperties(
                modifier = Modifier,
                title = "BIG BIG BIG BIG BIG TITLE WITH TWO LINES",
                dateText = "",
                imageUrl = "https://www.gstatic.com/webp/gallery/4.jpg",
                description = null,
                subtitle = "Subtitle, ideally in two lines of text (optional)",
                buttonLink = "Button link (CTA/ optional)",
                maxLines = 1,
                cardType = ""
            )
        )
    }
}
