/*
 * Renders a small teaser card in Compose: a rounded 136 by 87 dp image loaded from
 * properties.imageModel, with title, subtitle and button-link text stacked below it on a white
 * background. A tap anywhere on the card passes properties.id and properties.contentType to
 * properties.onClick, if one is set. A preview function builds sample properties with a no-op
 * click handler and renders the card inside HDLTheme.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.skydoves.landscapist.coil.CoilImage

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.contents.ButtonLink
import de.rennetra.hdl.ui.theme.components.cards.contents.SubTitle
import de.rennetra.hdl.ui.theme.components.cards.contents.Title
import de.rennetra.hdl.ui.theme.components.cards.properties.SmallTeaserCardProperties
import de.rennetra.hdl.ui.theme.foundation.white

/**
 * Card with the image row stacked above the text block, as high as both. Callers pass layout
 * tweaks through properties.modifier; width, background and click handling are appended after it.
 */
@Composable
fun HDLSmallTeaserCard(
    properties: SmallTeaserCardProperties
) {
    // The card wraps its own content in HDLTheme, so the theme is applied even when a caller
    // places the card outside one.
    HDLTheme {
        // The Column stacks its children vertically: the image row takes 87dp plus 10dp padding on
        // each side, and the text block below it gets the height of its texts.
        Column(
            modifier = properties.modifier
                .fillMaxWidth()
                .background(HDLTheme.Colors.white)
                .clickable {
                    // The safe call means a null onClick still leaves the card clickable, but a
                    // tap then invokes nothing.
                    properties.onClick?.invoke(
                        properties.id,
                        properties.contentType)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The 10dp padding applies to all four sides, so the image starts 10dp from the
                // left edge while the text below is inset 16dp.
                Row(
                    modifier = Modifier.padding(10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The image keeps a fixed 136 by 87 dp size whatever the card's width.
                        // Clipping comes after sizing, so the rounded corners follow those exact
                        // bounds.
                        CoilImage(
                            imageModel = properties.imageModel,
                            modifier = Modifier
                                .size(width = 136.dp, height = 87.dp)
                                .clip(RoundedCornerShape(HDLTheme.borderRadius.radius)),
                            contentDescription = ""
                        )
                    }
                }
            }
            // Text is inset 16dp on each side and 5dp from the top.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The outer column uses SpaceBetween but holds only this one child, which is
                // therefore placed at its top.
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title, subtitle and link text are stacked top-down in this order, and no
                    // spacing is added between them here.
                    Title(properties.title)
                    SubTitle(properties.subTitle)
                    ButtonLink(properties.buttonLink)
                }
            }
        }
    }
}

/**
 * This function is a design-time preview only. It renders the card with fixed sample texts and a
 * remote image URL.
 */
@Preview
@Composable
fun PreView() {
    HDLTheme {
        // Preview sample data. The empty onClick makes the card tappable without effect.
        val properties = SmallTeaserCardProperties(
            title = "Headline Small Headline",
            subTitle = "This is the SubTitle TTT ",
            buttonLink = "Read More",
            imageModel = "https://media.example/multimedia/media?width=480" +
                    "&height=319&config=multimedia&type=image&url=https://images.example/preview.png",
            onClick = { _, _ ->
            }
        )
        // id, contentType and modifier are not passed, so the card receives whatever defaults
        // SmallTeaserCardProperties declares for them.
        HDLSmallTeaserCard(properties = properties)
    }
}
