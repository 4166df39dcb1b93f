/*
 * Renders a small pill-shaped label described by a ChipProperties value. Its ChipType picks the
 * background colour, a leading dot or calories icon, the text colour and a trailing currency icon.
 * The largerText flag switches every size between a compact set and a larger set. Everything is
 * drawn inside HDLTheme.
 */
package de.rennetra.hdl.ui.theme.components.chips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme

/**
 * Shows a credit chip with the text "+12" followed by its currency icon, on the theme background
 * colour.
 */
@Preview
@Composable
fun ChipPreview() {
    Row(modifier = Modifier.background(HDLTheme.colors.background)) {
        HDLChip(properties = ChipProperties(text = "+12", type = ChipType.REWARDS_CREDIT))
    }
}

@Composable
fun HDLChip(
    modifier: Modifier = Modifier,
    properties: ChipProperties
) {
    HDLTheme {
        // Modifier order matters here. The height is fixed before the background, so the colour
        // fills the full 18 or 24 dp. Padding comes after the background, so it sits inside the
        // coloured shape: 24 dp minus 4 dp top and bottom leaves 16 dp for content, and 18 dp
        // minus 3 dp top and bottom leaves 12 dp.
        Row(
            modifier = modifier
                .then(if (properties.largerText) Modifier.height(24.dp) else Modifier.height(18.dp))
                .background(
                    color = properties.type.backgroundColor,
                    shape = RoundedCornerShape(HDLTheme.borderRadius.chip)
                )
                .then(
                    if (properties.largerText) {
                        Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                    } else {
                        Modifier.padding(start = 6.dp, top = 3.dp, end = 6.dp, bottom = 3.dp)
                    }
                ),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading element depends on the type: a coloured dot for the three activity
            // types, a tinted icon for calories, and nothing for reward types.
            when (properties.type) {
                ChipType.MINDFULNESS,
                ChipType.EXERCISE,
                ChipType.EDUCATIONAL -> {

                    val color = properties.type.iconColor
                    // The dot is 8 dp across on larger chips and 5 dp otherwise. It is clipped to
                    // a circle before the background is applied, so only the circle is filled.
                    Box(
                        modifier = Modifier.then(
                            if (properties.largerText) {
                                Modifier.size(8.dp)
                            } else {
                                Modifier.size(5.dp)
                            }
                        ).clip(CircleShape).background(
                            color = color
                        ).align(Alignment.CenterVertically)
                    )
                }

                ChipType.CALORIES -> {
                    // The icon is tinted with the theme text colour so it matches the label, and
                    // it stays 8 dp at both sizes.
                    Image(
                        painter = painterResource(properties.type.iconImage ?: 0),
                        contentDescription = "calories",
                        modifier = Modifier.size(8.dp).align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(HDLTheme.colors.text)
                    )
                }

                ChipType.REWARDS_CREDIT,
                ChipType.REWARDS_DEBIT -> {

                }
            }
            // A null text shows as an empty label. Only debit chips use the type's own text
            // colour, falling back to the theme text colour when the type has none.
            Text(
                text = properties.text ?: "",
                color = if (properties.type == ChipType.REWARDS_DEBIT) {
                    properties.type.textColor ?: HDLTheme.colors.text
                } else HDLTheme.colors.text,
                style = if (properties.largerText) HDLTheme.typography.bodyLarge else HDLTheme.typography.bodySmall
            )
            // Only reward chips end with an untinted 8 dp currency icon after the text.
            when (properties.type) {
                ChipType.CALORIES,
                ChipType.MINDFULNESS,
                ChipType.EXERCISE,
                ChipType.EDUCATIONAL -> {
                }

                ChipType.REWARDS_CREDIT,
                ChipType.REWARDS_DEBIT -> {
                    Image(
                        painter = painterResource(properties.type.iconImage ?: 0),
                        contentDescription = "currency",
                        modifier = Modifier.size(8.dp).align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}
