package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.cards.properties.SmallTeaserCardProperties

/**
 * A sample with a title that should wrap.
 */
internal object ComposableSingletonsHDLSmallTeaserCardKt {
    /**
     * Leaves description null, so the card renders without it.
     */
    val content: @Composable () -> Unit = {
        HDLSmallTeaserCard(
            properties = SmallTeaserCardProperties(
                modifier = Modifier,
                title = "BIG BIG BIG BIG BIG TITLE WITH TWO LINES",
                imageModel = "https://www.gstatic.com/webp/gallery/4.jpg",
                description = null,
                subTitle = "Subtitle, ideally in two lines of text (optional)",
                buttonLink = "Button link (CTA/ optional)",
                onClick = null
            )
        )
    }
}
