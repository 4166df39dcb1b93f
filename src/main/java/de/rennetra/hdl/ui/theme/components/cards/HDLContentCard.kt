/*
 * Renders a content card from a single ContentCardProperties object, wrapped in HDLTheme so that
 * theme values such as borderRadius, spacing, colors and typography resolve. The card size sets
 * the fixed dimensions, the image height and the overlay padding, so these three places must agree
 * when a size is added. The layout runs top to bottom: an image area with optional icon and tag
 * overlays, then a text column with eyebrow, title, description and a horizontal row of meta text
 * and chips. Taps are reported through onClick with the card's id and content type.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.coil.CoilImage
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.properties.ContentCardProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.HDLChip
import de.rennetra.hdl.ui.theme.components.icons.HDLIcon
import de.rennetra.hdl.ui.theme.components.tags.HDLTag
import de.rennetra.hdl.ui.theme.foundation.raisedShadow

@Composable
fun HDLContentCard(properties: ContentCardProperties) = HDLTheme {
    // The same shape is used for the clip and for the Card, so the surface background and the card
    // outline share the same corners.
    val cardShape = RoundedCornerShape(HDLTheme.borderRadius.medium)
    val shadows = HDLTheme.Shadows
    // The shadow is applied before the clip, so the shadow drawn outside the rounded bounds is not
    // cut off by the clip that follows it.
    val baseCardModifierModifier = properties.modifier
        .shadow(elevation = shadows.raisedShadow.elevation, shape = shadows.raisedShadow.shape)
        .clip(cardShape)
        .background(HDLTheme.colors.surface)

    // Each size gets fixed dimensions. For example, Large gives 327 by 230 dp, and the 138 dp
    // image area leaves 92 dp for the text column. Any other size value falls to else and keeps
    // only the caller's modifier, so the card then sizes to its content.
    val cardModifier = when(properties.cardSize) {
        CardSize.Small -> baseCardModifierModifier.width(154.dp).height(215.dp)
        CardSize.Medium -> baseCardModifierModifier.width(200.dp).height(215.dp)
        CardSize.Large -> baseCardModifierModifier.width(327.dp).height(230.dp)
        CardSize.ExtraLarge -> baseCardModifierModifier.width(300.dp).height(311.dp)
        else -> baseCardModifierModifier
    }

    // Without onClick no clickable modifier is added, so the card gets no click handling and no
    // press indication.
    val cardClickableModifier = if (properties.onClick != null) {
        Modifier.clickable {
            properties.onClick.invoke(properties.id, properties.contentType)
        }
    } else {
        Modifier
    }

    // The clickable part is chained after size, shadow and clip, so the press indication is drawn
    // inside the rounded, sized card.
    Card(
        modifier = cardModifier.then(cardClickableModifier),
        shape = cardShape,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the top corners are rounded, so the image meets the text below with a straight
            // edge. ExtraLarge gets a 240 dp image area and every other size gets 138 dp. For
            // ExtraLarge's 311 dp height, that leaves 71 dp below the image.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = HDLTheme.borderRadius.medium, topEnd = HDLTheme.borderRadius.medium))
                    .then(if (properties.cardSize == CardSize.ExtraLarge) Modifier.height(240.dp) else Modifier.height(138.dp))
                    .fillMaxWidth()
            ) {
                // When imageModel is null, the placeholder drawable is passed as a painter. Crop
                // fills the box and trims the overflow instead of leaving gaps.
                CoilImage(
                    imageModel = properties.imageModel ?: painterResource(R.drawable.image_placeholder),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    contentDescription = properties.title,
                    previewPlaceholder = R.drawable.image_placeholder
                )
                // Each icon type in the list is aligned to the top end of the image box, and a
                // null list draws no icons. Padding is medium for ExtraLarge and small otherwise,
                // the same as for the tag below.
                properties.iconType?.forEach { type ->
                    HDLIcon(
                        Modifier
                            .then(
                                if (properties.cardSize == CardSize.ExtraLarge) Modifier.padding(HDLTheme.spacing.medium)
                                else Modifier.padding(HDLTheme.spacing.small)
                            )
                            .align(Alignment.TopEnd),
                        type
                    )
                }
                // The optional tag is placed at the bottom start corner, over the image.
                properties.tag?.let { tag ->
                    HDLTag(
                        Modifier
                            .then(
                                if (properties.cardSize == CardSize.ExtraLarge) Modifier.padding(HDLTheme.spacing.medium)
                                else Modifier.padding(HDLTheme.spacing.small)
                            )
                            .align(Alignment.BottomStart),
                        tag
                    )
                }
            }
            // There is no bottom padding here because the trailing 12 dp spacer provides the gap
            // to the card's lower edge.
            Column(
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                properties.titleEyebrow?.let {
                    Text(
                        text = it,
                        color = HDLTheme.colors.textAccent,
                        style = HDLTheme.typography.caption,
                    )
                }
                // The fixed 34 dp height reserves the title's space even when the title is null
                // and an empty string is shown, so the text below starts at the same offset on
                // every card.
                Text(
                    text = properties.title ?: "",
                    modifier = Modifier.height(34.dp),
                    color = HDLTheme.colors.textPrimary,
                    style = HDLTheme.typography.Tagline,
                )
                // Padding of 2 dp on each side gives this spacer a height of 4 dp.
                Spacer(modifier = Modifier.padding(2.dp))
                properties.description?.let {
                    Text(
                        text = it,
                        color = HDLTheme.colors.textPrimary,
                        style = HDLTheme.typography.Footnote,
                    )
                }
                // The row scrolls horizontally, so meta text and chips wider than the card can be
                // scrolled instead of wrapping.
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(HDLTheme.spacing.extraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This item is always added first, and it stays empty when metaInfo is null.
                    item {
                        properties.metaInfo?.let {
                            Text(
                                text = it,
                                color = HDLTheme.colors.textSecondary,
                                style = HDLTheme.typography.Footnote,
                            )
                        }
                    }
                    // A null chips list adds no chips. Each chip is rebuilt from its text, type
                    // and larger-text flag.
                    properties.chips?.let { chips ->
                        items(chips) { chip ->
                            HDLChip(
                                properties = ChipProperties(chip.text, chip.type, chip.largerText)
                            )
                        }
                    }
                }
                // Size sets both width and height to 12 dp; in this column only the height adds
                // space.
                Spacer(modifier = Modifier.size(12.dp))
            }

        }
    }
}
