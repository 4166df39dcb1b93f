/*
 * Draws a compact list row, 60 dp high, from a ListItemProperties value, with an image on the
 * left, a header above a title, and chips pushed to the right edge. Tapping the row reports the
 * item's id through the properties' optional click callback. A preview wraps one sample item in
 * HDLTheme.
 */
package de.rennetra.hdl.ui.theme.components.listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.listitems.contents.Chip
import de.rennetra.hdl.ui.theme.components.listitems.contents.ListSideImage
import de.rennetra.hdl.ui.theme.components.listitems.contents.SmallSubTitleText
import de.rennetra.hdl.ui.theme.components.listitems.contents.SmallTitleText
import de.rennetra.hdl.ui.theme.components.listitems.ListItemType
import de.rennetra.hdl.ui.theme.components.listitems.properties.ItemState
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties

@Preview
@Composable
fun PreViewImageList() {
    HDLTheme {
        // Sample item for the preview, with an image URL that carries a random number from 0 to
        // 999 in its sig parameter.
        SmallTypeItem(
            properties = ListItemProperties(
                id = 1,
                listType = ListItemType.SMALL,
                title = "Experte werden XY",
                header = "89922 - Privat",
                body = "Ein kurzer Text mit dem Inhalt des Patienten kann eingetragen werden und dann im Detail eingesehen werden.",
                imageModel = "https://source.unsplash.com/random/1000x1000/?sig=${(0..999).random()}",
            )
        )
    }
}

@Composable
fun SmallTypeItem(properties: ListItemProperties) {
    // Modifier order matters here: clip comes before background and clickable, so the ripple keeps
    // the rounded corners. Padding comes before clickable, so the 24 dp strips on either side do
    // not react to taps.
    Box(
        modifier = properties.modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(HDLTheme.borderRadius.medium))
            .background(Color.Transparent)
            .height(60.dp)
            .padding(start = 24.dp, end = 24.dp)
            .clickable {
                // Passes the row's id to the callback. With no callback set, a tap does nothing.
                properties.onClick?.invoke(properties.id)
            }
    ) {
        Row(Modifier.fillMaxWidth()) {
            // Card Image Box
            Box {
                // Uses the same size as the row height, so the image fills the row from top to
                // bottom.
                ListSideImage(
                    image = properties.imageModel,
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(HDLTheme.borderRadius.medium))
                )
            }

            // Right side of the Overview Card with the title text
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Text information
                Column {
                    // Only NON_INTERACTIVE tints the header and title with the state's color. A
                    // null state or any other state falls through to the default text colors.
                    if (properties.itemState != null && properties.itemState == ItemState.NON_INTERACTIVE) {
                        SmallSubTitleText(
                            properties.header,
                            color = properties.itemState!!.color
                        )
                        SmallTitleText(
                            properties.title,
                            color = properties.itemState!!.color
                        )
                    } else {
                        SmallSubTitleText(properties.header)
                        SmallTitleText(properties.title)
                    }
                }
            }
            // Chips
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Takes up all free width so the chips end up against the right edge.
                Spacer(Modifier.weight(1f))
                Chip(properties.chips)
            }
        }
    }
}
