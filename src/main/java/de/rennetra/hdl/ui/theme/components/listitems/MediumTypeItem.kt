/*
 * Renders a fixed-height, clickable white card from one ListItemProperties: a 100 dp side image
 * with a media overlay on the left, and a column of header, title, body and chips on the right.
 * The outer Box gives the whole card its rounded shape and click, and the image is rounded only on
 * its start corners so it follows the card's left edge. A preview function renders a padded Box
 * inside HDLTheme.
 */
package de.rennetra.hdl.ui.theme.components.listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.listitems.contents.BodyText
import de.rennetra.hdl.ui.theme.components.listitems.contents.Chip
import de.rennetra.hdl.ui.theme.components.listitems.contents.Media
import de.rennetra.hdl.ui.theme.components.listitems.contents.SideImage
import de.rennetra.hdl.ui.theme.components.listitems.contents.SubTitleText
import de.rennetra.hdl.ui.theme.components.listitems.contents.Tag
import de.rennetra.hdl.ui.theme.components.listitems.contents.TitleText
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties

/**
 * Tapping anywhere on the card calls onClick with properties.id; when onClick is null the card
 * still takes the tap but nothing is invoked.
 */
@Composable
fun MediumTypeItem(properties: ListItemProperties) {
    // Read once so the card clip and the image clip use the same corner radius and their curves
    // line up.
    val radius = HDLTheme.borderRadius.radius

    // The caller's modifier runs first, and clip comes before background so the white fill is
    // rounded too; the 100 dp height equals the side image size, so the image fills the card's
    // full height.
    Box(
        modifier = properties.modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(radius))
            .background(Color.White)
            .height(100.dp)
            .clickable { properties.onClick?.invoke(properties.id) },
        contentAlignment = Alignment.TopStart
    ) {
        /** Container Box Start */
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            /** Column 1 Start */
            Box(contentAlignment = Alignment.TopStart) {
                // Square at 100 dp, rounded only at topStart and bottomStart, so its right edge
                // meets the text column straight while its left corners match the card.
                SideImage(
                    image = properties.imageModel,
                    modifier = Modifier
                        .size(100.dp)
                        .clip(RoundedCornerShape(topStart = radius, bottomStart = radius))
                )
                // Placed after SideImage in the same Box, so it draws on top of the image, pinned
                // to its top-end corner.
                Media(
                    media = properties.iconTypes,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }
            /** Column 1 End */

            /** Column 2 Start */
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(10.dp)
            ) {
                // Keeps header, title and body stacked together; the outer Column centres this
                // group and the chips row within the card height less 10 dp padding, and the chips
                // keep their 5 dp start gap even when no tag is shown.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    /** SubTitle Start */
                    SubTitleText(text = properties.header)
                    /** SubTitle End */

                    /** Title Start */
                    TitleText(text = properties.title)
                    /** Title End */

                    /** Description Start */
                    BodyText(text = properties.body)
                    /** Description End */
                }

                /** Chips Row Start */
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    /** Tag Start */
                    properties.tag?.let { Tag(it) }
                    /** Tag End */

                    /** Items Start */
                    Chip(chips = properties.chips, modifier = Modifier.padding(start = 5.dp))
                    /** Items End */
                }
                /** Chips Row End */
            }
            /** Column 2 End */
        }
    }
    /** Container Box End */
}

@Preview(showBackground = true)
@Composable
fun PreViewMediumType() {
    // Wrapped in HDLTheme so theme values such as borderRadius resolve in the preview.
    HDLTheme {
        // Fills the preview width with 5 dp padding on every side and centres its content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PaddingValues(5.dp)),
            contentAlignment = Alignment.Center
        ) {
        }
    }
}
