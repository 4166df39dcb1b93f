/*
 * Provides five composable lambdas that show fixed samples varying which InfoCardProperties fields
 * are set. The first four each render one full-width HDLInfoCard. Across them they switch between
 * largeTitle and mediumTitle and between smallImage and largeImage, include or drop the chip, link
 * and subtitle, and in one case remove the border. The fifth builds no properties itself and calls
 * PreviewInfoCardWithoutBorder inside a Column. Every sample that sets an image uses the same
 * drawable, R.drawable.ic_info_card, so the cards differ in layout inputs rather than artwork.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardBorderType
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties

/**
 * Its vals are created once, on first access to the object, and then shared by every caller.
 */
internal object ComposableSingletonsHDLInfoCardKt {
    /**
     * The only sample that sets chipTitle, here "+100". It combines that chip with a large title,
     * a small image, a link, a bottom button and a subtitle built by concatenating four literals
     * into one long string.
     */
    val firstContent: @Composable () -> Unit = {
        HDLInfoCard(
            InfoCardProperties(
                modifier = Modifier.fillMaxWidth(),
                largeTitle = "large title",
                subTitle = "sub title this is line1 and this is line 2 sub title this is line1 and this is line 2" +
                    "sub title this is line1 and this is line 2" +
                    "sub title this is line1 and this is line 2",
                chipTitle = "+100",
                linkButtonTitle = "this is link",
                bottomButtonTitle = "bottom button",
                smallImage = R.drawable.ic_info_card
            )
        )
    }

    /**
     * This sample puts a medium title and a small image next to a long subtitle.
     */
    val secondContent: @Composable () -> Unit = {
        HDLInfoCard(
            InfoCardProperties(
                modifier = Modifier.fillMaxWidth(),
                mediumTitle = "medium title",
                subTitle = "sub title this is line1 and this is line 2  " +
                    "sub title this is line1 and this is line 2" +
                    " sub title this is line1 and this is line 2" +
                    " sub title this is line1 and this is li" +
                    " sub title this is line1 and this is line 2" +
                    " ne 2",
                linkButtonTitle = "this is link",
                bottomButtonTitle = "bottom button",
                smallImage = R.drawable.ic_info_card
            )
        )
    }

    /**
     * A very long large title with a large image and no link tests how the card copes with heavy
     * overflow.
     */
    val thirdContent: @Composable () -> Unit = {
        HDLInfoCard(
            InfoCardProperties(
                modifier = Modifier.fillMaxWidth(),
                largeTitle = "large title line 1 large title large title line 1 large title line 1 large title line 1 large titl" +
                    "large title line 1 large title line 1 large title line 1 large titl" +
                    "large title line 1 large title line 1 large title line 1 large titl" +
                    "large title line 1 large title line 1 large title line 1 large titl" +
                    "large title line 1 large title line 1 large title line 1 large titl" +
                    "large title line 1 large title line 1 large title line 1 large titl" +
                    "large title line 1 large title line 1 large title line 1 large titl" +
                    "line 1 large title line 1 large title line 1 large title line 1 large title line 1" +
                    "large title line 1 ",
                bottomButtonTitle = "bottom button",
                largeImage = R.drawable.ic_info_card
            )
        )
    }

    /**
     * Sets InfoCardBorderType.NONE, so the large image appears on a card without a border.
     */
    val fourthContent: @Composable () -> Unit = {
        HDLInfoCard(
            InfoCardProperties(
                modifier = Modifier.fillMaxWidth(),
                mediumTitle = "medium title",
                subTitle = "jhgjh",
                linkButtonTitle = "this is link",
                bottomButtonTitle = "bottom button",
                largeImage = R.drawable.ic_info_card,
                borderType = InfoCardBorderType.NONE
            )
        )
    }

    /**
     * Unlike the other samples, this one builds no InfoCardProperties. It only places another
     * sample composable in a top-start aligned Column with a bare Modifier.
     */
    val fifthContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Called with no arguments, so everything it shows comes from its own body rather than
            // from this lambda.
            PreviewInfoCardWithoutBorder()
        }
    }
}
