/*
 * Lays out the large list item as a white card of fixed height. Its left side shows the image with
 * media icons over the image's lower-left corner. Its right side stacks the header, title and body
 * above an optional tag and the chips. All content comes from one ListItemProperties value, and
 * taps are reported by passing properties.id to onClick. A preview builds sample properties and
 * renders the item inside HDLTheme.
 */
package de.rennetra.hdl.ui.theme.components.listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.listitems.contents.BodyText
import de.rennetra.hdl.ui.theme.components.listitems.contents.Chip
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.listitems.contents.Media
import de.rennetra.hdl.ui.theme.components.listitems.contents.SideImage
import de.rennetra.hdl.ui.theme.components.listitems.contents.SubTitleText
import de.rennetra.hdl.ui.theme.components.listitems.contents.Tag
import de.rennetra.hdl.ui.theme.components.listitems.contents.TitleText
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties

@Composable
fun LargeTypeItem(
    properties: ListItemProperties
) {
    // The caller's modifier comes first in the chain, so the full width, white background, 160 dp
    // height and click handler are added after whatever it sets. If onClick is null the card still
    // takes taps, but they do nothing.
    Box(
        modifier = properties.modifier
            .fillMaxWidth()
            .background(Color.White)
            .height(160.dp)
            .clickable { properties.onClick?.invoke(properties.id) }
    ) {
        Row(
            modifier = Modifier.padding(10.dp)
        ) {
            // Putting the image and Media in one Box lets Media align to the image's bottom-start
            // corner.
            Box(
                modifier = Modifier
            ) {
                SideImage(
                    image = properties.imageModel,
                    modifier = Modifier
                        .size(130.dp)
                        .clip(RoundedCornerShape(HDLTheme.borderRadius.image))
                )

                Media(
                    modifier = Modifier.align(Alignment.BottomStart),
                    media = properties.iconTypes,
                )
            }
            // SpaceBetween pushes the text group to the top and the tag and chips to the bottom of
            // the card's remaining height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    SubTitleText(properties.header)
                    TitleText(properties.title, Modifier.padding(top = 3.dp))
                    BodyText(properties.body)
                }
                Column {
                    // A null tag draws nothing, so the chip row becomes the first thing in the
                    // bottom group.
                    properties.tag?.let { Tag(it) }

                    Row(
                        modifier = Modifier.padding(top = 5.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        Chip(properties.chips)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun PreView() {
    HDLTheme {
        // The sample leaves tag null, so the preview shows no tag.
        LargeTypeItem(
            properties = ListItemProperties(
                id = 1,
                header = "Event for the week",
                title = "Alex Sample",
                tag = null,
                imageModel = R.mipmap.ic_launcher_round,
                iconTypes = listOf(IconType.TICKET),
                onClick = { },
                listType = ListItemType.LARGE,
                body = "A real story of love gone bad A real story of love gone bad"
            )
        )
    }
}
