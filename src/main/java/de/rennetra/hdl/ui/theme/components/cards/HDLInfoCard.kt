/*
 * Renders a configurable info card in which each element is driven by a nullable field of
 * InfoCardProperties. HDLInfoCard chooses the colors and the outer container shape, then passes
 * the same properties to InfoCardItems. InfoCardItems places an image column and a text column
 * side by side, with a bottom button beneath them. Each optional element is drawn only when its
 * field is non-null, so an absent field leaves no gap. The small helper composables fix sizes and
 * paddings, and the previews at the end exercise the container variants.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.coil.CoilImage
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLLinkButton
import de.rennetra.hdl.ui.theme.components.buttons.HDLOutlinedButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.LinkButtonProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardBorderType
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipType
import de.rennetra.hdl.ui.theme.components.chips.HDLChip

/**
 *
 * This is a card which can contain:
 * image, title, sub title, chip, button and/or link
 **/
@Composable
fun HDLInfoCard(properties: InfoCardProperties) {

    // When isBackgroundTransparent is set, both colors become Color.Unspecified instead of the
    // theme's background and border colors, so one flag controls the fill and the outline
    // together.
    val background = if (properties.isBackgroundTransparent) Color.Unspecified else HDLTheme.colors.background
    val border = if (properties.isBackgroundTransparent) Color.Unspecified else HDLTheme.colors.border

    // Only the rounded branch applies borderModifier, so borderType has no effect when
    // isBackgroundRounded is false; for example, BORDER on a square card draws no outline.
    if (properties.isBackgroundRounded) {
        // The border is chained before the background and padding and uses the same medium corner
        // radius, so the outline follows the rounded fill and the 24dp padding sits inside both.
        Box(
            modifier = properties.modifier
                .fillMaxWidth()
                .then(borderModifier(properties.borderType, border))
                .background(color = background, shape = RoundedCornerShape(HDLTheme.borderRadius.medium))
                .padding(24.dp),
            contentAlignment = Alignment.Center
        ){
            InfoCardItems(properties)
        }
    } else {
        // Square variant: a plain background with no shape, the same 24dp inner padding and the
        // same content.
        Box(
            modifier = properties.modifier
                .fillMaxWidth()
                .background(color = background)
                .padding(24.dp),
            contentAlignment = Alignment.Center
        ){
            InfoCardItems(properties)
        }
    }
}

/**
 * Returns a modifier meant to be chained with then(). It is composable because it reads the
 * theme's corner radius. NONE returns the bare Modifier, which adds nothing to the chain.
 */
@Composable
internal fun borderModifier(type: InfoCardBorderType, color: Color) = when (type) {
    InfoCardBorderType.BORDER -> Modifier.border(width = 1.dp, color = color, shape = RoundedCornerShape(HDLTheme.borderRadius.medium))
    InfoCardBorderType.NONE -> Modifier
}

/**
 * This is the column of the info card after:
 * Image (LargeImage/LargeImageURL, SmallImage)
 * Titles (LargeTitle, MediumTitle, SubTitle)
 * Chip Title
 * LinkButtonTitle
 * BottomButtonTitle
 **/
@Composable
private fun InfoCardItems(properties: InfoCardProperties) {
    // Everything is left-aligned and stacked from the top: the image-and-text row comes first,
    // then the bottom button below it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Row with images (large image and small image) and texts
        Row(
            verticalAlignment = if (properties.largeImage != null) Alignment.CenterVertically else Alignment.Top
        ) {
            // The enclosing row centers the image and text columns vertically only when a resource
            // largeImage is given. With only a URL image or a small image, they align to the top.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Box stacks its children, so if more than one image field is set they are drawn
                // over each other in the same place. The large images are pinned to the start
                // edge, while the small one takes the Box's centered alignment.
                Box(contentAlignment = Alignment.Center) {
                    properties.largeImage?.let {
                        LargeImage(
                            it,
                            Modifier.align(Alignment.CenterStart)
                        )
                    }
                    properties.largeImagePath?.let {
                        LargeImageByURL(
                            imageURL = it,
                            Modifier.align(Alignment.CenterStart)
                        )
                    }
                    properties.smallImage?.let {
                        SmallImage(
                            it,
                            Modifier
                        )
                    }
                }

            }
            // Column with text and subtitle
            Box(
                contentAlignment = Alignment.CenterStart
            ){
                // Each text element below is skipped when its field is null. The headings and the
                // subtitle add their own 10dp start indent inside their helpers.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ){
                    properties.largeTitle?.let {
                        LargeHeading(
                            it,
                            Modifier
                        )
                    }
                    properties.mediumTitle?.let {
                        MediumHeading(
                            it,
                            Modifier
                        )
                    }
                    // This top padding is applied before the helper's start padding, so the
                    // subtitle gets 6dp of space above it in addition to the 10dp indent.
                    properties.subTitle?.let {
                        SubTitle(
                            it,
                            Modifier
                                .padding(top = 6.dp)
                        )
                    }
                    // The chip always uses the REWARDS_CREDIT style; only its text comes from the
                    // properties.
                    properties.chipTitle?.let {
                        HDLChip(
                            Modifier
                                .padding(
                                    start = 5.dp,
                                    top = 3.dp
                                ),
                            properties = ChipProperties(
                                text = it,
                                type = ChipType.REWARDS_CREDIT
                            )
                        )
                    }
                    // The link button stretches to the column width. Its click lambda calls
                    // onLinkButtonClicked only if one was supplied, so a title without a callback
                    // gives a button that does nothing when clicked.
                    properties.linkButtonTitle?.let {
                        LinkButton(
                            LinkButtonProperties(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.CenterHorizontally),
                                title = it,
                                color = properties.linkButtonTextColor,
                                onClick = { properties.onLinkButtonClicked?.let { it.invoke() } }
                            )
                        )
                    }
                }
            }
        }
        // Placed outside the row so it spans the full card width. BottomButton draws nothing when
        // bottomButtonTitle is null. The wrapper lambda is always passed and invokes
        // onBottomButtonClicked only when it is non-null.
        BottomButton(
            properties.bottomButtonTitle,
            onClick = { properties.onBottomButtonClicked?.let { properties.onBottomButtonClicked.invoke() } }
        )
    }

}

// Large Image
@Composable
fun LargeImage(resId: Int, modifier: Modifier) {
    // The resource image is fixed at 95dp square regardless of the drawable's own size. The
    // caller's modifier comes first, so its alignment is kept.
    Image(
        painter = painterResource(resId),
        contentDescription = "Info",
        modifier = modifier
            .size(95.dp),
    )
}

// Large Image from URL
@Composable
fun LargeImageByURL(imageURL: String, modifier: Modifier) {
    // Loads the image from the given URL through Coil into a 60dp square and crops it to fill that
    // square, making it smaller than the 95dp resource image.
    CoilImage(
        imageModel = imageURL,
        modifier = modifier
            .size(60.dp),
        contentScale = ContentScale.Crop,
        contentDescription = "Tracker Logo",
        // Crop, Fit, Inside, FillHeight, FillWidth, None and FillBounds.
    )
}

// Small image
@Composable
fun SmallImage(resId: Int, modifier: Modifier) {
    // A 55dp square resource image, centered by the enclosing Box because no alignment modifier is
    // passed.
    Image(
        painter = painterResource(resId),
        contentDescription = "Info",
        modifier = modifier
            .size(55.dp),
    )
}

/**
 * Draws nothing for a null string. Otherwise it extends the caller's modifier with a 10dp start
 * padding and uses the theme's text color and large heading style; the next helper follows the
 * same pattern with the medium heading style.
 */
@Composable
fun LargeHeading(str: String?, modifier: Modifier) {
    str?.let {
        Text(
            text = str,
            modifier = modifier.padding(start = 10.dp),
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.largeHeading
        )
    }
}

@Composable
fun MediumHeading(str: String?, modifier: Modifier) {
    str?.let {
        Text(
            text = str,
            modifier = modifier.padding(start = 10.dp),
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.mediumHeading
        )
    }
}
/**
 * Same null handling and 10dp indent as the headings, but with the subtitle typography.
 */
@Composable
fun SubTitle(str: String?, modifier: Modifier) {
    str?.let {
        Text(
            text = str,
            modifier = modifier.padding(start = 10.dp),
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.subTitle
        )
    }
}

/**
 * Renders nothing when str is null, so callers can pass an optional title directly. The button
 * fills the width with 10dp of space above it, and a null onClick yields a button whose click does
 * nothing.
 */
@Composable
fun BottomButton(str: String?, onClick: (() -> Unit)? = null) {
    str?.let {
        HDLOutlinedButton(
            properties = ButtonProperties(
                text = str,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 10.dp
                    )
            ),
            onClicked = {
                onClick?.let { onClick.invoke() }
            }
        )
    }
}

/**
 * A thin wrapper that passes the given properties unchanged to HDLLinkButton.
 */
@Composable
fun LinkButton(properties: LinkButtonProperties) {
    HDLLinkButton(properties)
}

// PREVIEW

@Preview("ONLY BOTTOM BUTTON - No Images, No Texts")
@Composable
fun PreviewHDLEmptyCard() {
    // Minimal card: only the bottom button is set, inside a rounded card with borderType left at
    // its default.
    HDLTheme {
        HDLInfoCard(
            properties = InfoCardProperties(
                bottomButtonTitle = "TEST",
                isBackgroundRounded = true
            )
        )
    }
}

@Preview("Only Border, No Background")
@Composable
fun PreviewHDLEmptyCard2() {
    // A rounded card with a 1dp border; the background transparency flag is left at its default.
    HDLTheme {
        HDLInfoCard(
            properties = InfoCardProperties(
                bottomButtonTitle = "TEST",
                isBackgroundRounded = true,
                borderType = InfoCardBorderType.BORDER
            )
        )
    }
}

@Preview("")
@Composable
fun PreviewHDLEmptyCard3() {
    // Square variant: no border is drawn here whatever the border type, because only the rounded
    // branch applies one.
    HDLTheme {
        HDLInfoCard(
            properties = InfoCardProperties(
                bottomButtonTitle = "TEST",
                isBackgroundRounded = false
            )
        )
    }
}

@Preview("Info Card - No Background and No Border")
@Composable
fun PreviewInfoCardWithoutBorder() {
    // No content fields are set and the background is transparent, so only the padded, full-width
    // empty box is laid out.
    HDLTheme {
        HDLInfoCard(
            properties = InfoCardProperties(
                isBackgroundRounded = true,
                borderType = InfoCardBorderType.NONE,
                isBackgroundTransparent = true
            )
        )
    }
}

@Preview("AllInfoCard")
@Composable
fun PreViewAllInfoCar() {
    // Sets both resource images, which overlap in the same Box, plus all three titles and a bottom
    // button.
    HDLTheme {
        HDLInfoCard(
            properties = InfoCardProperties(
                isBackgroundRounded = true,
                largeImage = R.drawable.il_person_with_phone,
                smallImage = R.drawable.il_heart,
                largeTitle = "Large heading",
                mediumTitle = "Medium heading",
                subTitle = "Sub title",
                bottomButtonTitle = "More",
                borderType = InfoCardBorderType.NONE
            )
        )
    }
}
