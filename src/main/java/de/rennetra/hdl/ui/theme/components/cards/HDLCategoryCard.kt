/*
 * Draws a rounded, shadowed category card, 100 dp tall, inside the app theme: a Coil-loaded image
 * fills the background, the title sits over its top-left corner, and a vertical list of icons is
 * centered on top. All content comes from the one CategoryCardProperties argument. The card reacts
 * to taps only when that object carries an onClick, which is then given the card's id and content
 * type. The card, the inner box and the image are each clipped, so every layer keeps the medium
 * corner radius.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.coil.CoilImage

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.properties.CategoryCardProperties
import de.rennetra.hdl.ui.theme.components.icons.HDLIcon
import de.rennetra.hdl.ui.theme.foundation.raisedShadow

@Composable
fun HDLCategoryCard(properties: CategoryCardProperties) {
    HDLTheme {
        val prop = properties
        // The clip comes before the background and any click handler, so the surface fill stays
        // inside the rounded corners.
        var clickable =
            Modifier
                .clip(RoundedCornerShape(HDLTheme.borderRadius.medium))
                .background(color = HDLTheme.colors.surface)
        // Without an onClick no clickable modifier is attached, so the card shows no ripple and
        // ignores taps.
        if (prop.onClick != null) {
            clickable = clickable.then(
                Modifier.clickable {
                    prop.onClick.invoke(prop.id, prop.contentType)
                }
            )
        }
        // The caller's modifier is applied outermost, ahead of the clip, the shadow and the fixed
        // 100 dp height.
        Card(
            modifier = properties.modifier
                .then(clickable)
                .shadow(HDLTheme.Shadows.raisedShadow.elevation, HDLTheme.Shadows.raisedShadow.shape)
                .height(100.dp),
        ) {
            Box(
                modifier = Modifier.
                fillMaxWidth()
                    .clip(RoundedCornerShape(HDLTheme.borderRadius.medium)),
                contentAlignment = Alignment.TopStart
            ) {
                // A null imageModel falls back to the placeholder drawable, and previewPlaceholder
                // supplies the image in Compose previews.
                CoilImage(
                    imageModel = properties.imageModel ?: painterResource(R.drawable.category_placeholder),
                    modifier = Modifier
                        .clip(RoundedCornerShape(HDLTheme.borderRadius.medium)),
                    contentDescription = properties.title,
                    previewPlaceholder = R.drawable.category_placeholder
                )
                // A null title renders as an empty string, and the 0.8 width fraction keeps the
                // text out of the card's right fifth.
                Text(
                    text = properties.title ?: "",
                    modifier = Modifier
                        .padding(12.dp)
                        .fillMaxWidth(0.8f)
                        .align(Alignment.TopStart),
                    color = HDLTheme.colors.surface,
                    style = HDLTheme.typography.body
                )
                LazyColumn(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(12.dp)
                ) {
                    // When iconTypes is null no items are emitted and the centered column stays
                    // empty.
                    prop.iconTypes?.let {
                        items(it) { type ->
                            HDLIcon(
                                type = type,
                                tint = HDLTheme.colors.surface,
                            )
                        }
                    }
                }
            }
        }
    }
}
