/*
 * Renders a compact card that shows a title row over a value, both taken from a
 * ValueCardProperties object, inside HDLTheme. The caller's modifier is extended with rounded
 * clipping, click handling, full width and side padding. An indicator icon sits at the right of
 * the title row when the properties mark the card as clickable.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.contents.ValueTitle
import de.rennetra.hdl.ui.theme.components.cards.contents.ValueValue
import de.rennetra.hdl.ui.theme.components.cards.properties.ValueCardProperties

@Composable
fun HDLSmallValueCard(properties: ValueCardProperties) {
    HDLTheme {
        // Clipping comes before clickable, so the click ripple stays inside the rounded corners.
        // The card reacts to taps whatever the clickable flag says. The 8dp side padding comes
        // after clickable in the chain, so that margin still counts as part of the tap area.
        Card(
            modifier = properties
                .modifier
                .clip(RoundedCornerShape(HDLTheme.borderRadius.medium))
                .clickable {
                    // When onClick is null, the tap is consumed and nothing happens.
                    properties.onClick?.invoke()
                }
                .wrapContentSize()
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                ),
        ) {
            // The 16dp padding here sets the spacing between the card edge and its text.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(16.dp)
            ) {
                // SpaceBetween pushes the icon to the right edge. A null clickable flag is treated
                // like false, so no icon is shown.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding().fillMaxWidth(),
                ) {
                    ValueTitle(
                        text = properties.title,
                        modifier = Modifier
                            .padding(
                                bottom = 4.dp,
                            ),
                        style = HDLTheme.typography.title
                    )
                    // Indicator shown only for clickable cards
                    if(properties.clickable == true) Icon(
                        painter = painterResource(id = R.drawable.ic_clickable),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = HDLTheme.colors.icon
                    )
                }
                // The value is drawn below the whole title row, not beside it.
                ValueValue(
                    text = properties.value,
                    style = HDLTheme.typography.value,
                )
            }
        }
    }
}

/**
 * The preview wraps empty content, so it renders no card.
 */
@Preview
@Composable
fun PreviewSmallValueCard() = HDLTheme {

}
