/*
 * Draws a full-width card with rounded corners that stacks a title, a row holding the value and
 * its image, and an optional warning, all read from one ValueCardProperties. Taps on the card go
 * to the properties' onClick.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.contents.ValueImage
import de.rennetra.hdl.ui.theme.components.cards.contents.ValueTitle
import de.rennetra.hdl.ui.theme.components.cards.contents.ValueValue
import de.rennetra.hdl.ui.theme.components.cards.contents.ValueWarning
import de.rennetra.hdl.ui.theme.components.cards.properties.ValueCardProperties

@Composable
fun HDLLargeValueCard(properties: ValueCardProperties) {

    HDLTheme {

        // The clip comes before clickable in the chain, so the touch feedback stays inside the
        // rounded corners.
        val cardModifier = properties.modifier.clip(RoundedCornerShape(HDLTheme.borderRadius.card))

        // The card stays clickable even when onClick is null. A tap then calls nothing.
        Card(modifier = cardModifier.clickable { properties.onClick?.invoke() }
                .wrapContentHeight()
                .fillMaxWidth()) {
            // The caller's modifier applies only to the Card, so the inner box starts from a
            // fresh modifier.
            Box(modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(HDLTheme.borderRadius.card)), contentAlignment = Alignment.TopStart) {
                // Lays out top to bottom: title, then the value row, then the warning if there is
                // one.
                Column(
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                ) {
                    ValueTitle(properties.title)
                    Row(
                            modifier = Modifier.padding(top = 7.dp, bottom = 6.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically) {

                        ValueValue(properties.value)
                        // The image sits 4dp to the right of the value and is centred with it
                        // vertically.
                        ValueImage(properties.imageModel, Modifier.padding(start = 4.dp))

                    }

                    // Nothing is drawn for a null warning, and the column ends after the value
                    // row.
                    properties.warning?.let { ValueWarning(it) }
                }
            }
        }
    }

}

/**
 * Shows ComposableSingletonsHDLLargeValueCardKt.content inside HDLTheme for the IDE preview.
 */
@Preview
@Composable
fun PreviewLargeValueCard() {
    HDLTheme {
        ComposableSingletonsHDLLargeValueCardKt.content()
    }
}
