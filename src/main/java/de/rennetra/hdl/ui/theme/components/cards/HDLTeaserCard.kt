/*
 * Draws a teaser card whose width comes from the screen width. The card holds an image on top,
 * then a title and an optional description, styled with values read from HDLTheme. The card is
 * clickable only when properties.onClick is set, and a tap passes the card's externalUrl to that
 * callback.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.coil.CoilImage
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.properties.TeaserCardProperties

@Composable
fun HDLTeaserCard(properties: TeaserCardProperties) {
    val horizontalPadding = 8f
    val verticalPadding = 4f
    // Subtracts six horizontal paddings, or 48dp, from the screen width. On a 360dp wide screen,
    // for example, the card is 312dp wide.
    val width = LocalConfiguration.current.screenWidthDp.dp - (horizontalPadding * 6f).dp
    // Colors, typography and the corner radius below are all read from this reference, captured
    // before the HDLTheme wrapper is entered.
    val theme = HDLTheme

    HDLTheme {
        Card(
            modifier = properties.modifier
                .clip(RoundedCornerShape(theme.borderRadius.radius))
                .width(width)
                .wrapContentHeight()
                .then(
                    if (properties.onClick != null) {
                        // Passes externalUrl as the first argument and always null as the second.
                        // When onClick is null, the plain Modifier is used and the card gets no
                        // click handling.
                        Modifier.clickable { properties.onClick(properties.externalUrl, null) }
                    } else Modifier
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The image area has a fixed height of 210dp, spans the full card width, and is
                // clipped with the same radius as the card.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(theme.borderRadius.radius))
                        .height(210.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Falls back to the placeholder drawable when imageModel is null. FillBounds
                    // stretches the image to fill the box, so its aspect ratio can change.
                    CoilImage(
                        imageModel = properties.imageModel ?: painterResource(id = R.drawable.teaser_placeholder),
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                        contentDescription = properties.title,
                    )
                }
                // A null title still renders as empty text, so its padding keeps taking space.
                Text(
                    text = properties.title ?: "",
                    modifier = Modifier.padding(
                        start = horizontalPadding.dp,
                        top = verticalPadding.dp,
                        end = horizontalPadding.dp
                    ),
                    color = theme.colors.text,
                    style = theme.typography.title
                )
                val textSize = theme.typography.body.fontSize
                if (properties.description != null) {
                    // Density converts the sp product to dp. A 14sp body font with a font scale of
                    // 1 gives a minimum height of 56dp. The top padding here is half the vertical
                    // padding, which is 2dp.
                    val density = LocalDensity.current
                    Text(
                        text = properties.description,
                        modifier = Modifier.padding(
                            start = horizontalPadding.dp,
                            end = horizontalPadding.dp,
                            top = verticalPadding.dp / 2f
                        ).heightIn(
                            // At least four times the body font size
                            min = with(density) { (textSize * verticalPadding).toDp() }
                        ),
                        color = theme.colors.text,
                        style = theme.typography.body
                    )
                }
            }
        }
    }
}
