/*
 * Shows an optional section title above category cards laid out two per row, each card sized to
 * just under half the row's width. HDLGrid splits the list into pairs and measures each row's
 * width, then SetupItem writes a width modifier into each card's properties before drawing the
 * card.
 */
package de.rennetra.hdl.ui.theme.components.grids

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.HDLCategoryCard
import de.rennetra.hdl.ui.theme.components.cards.properties.CategoryCardProperties

@Composable
fun HDLGrid(modifier: Modifier = Modifier, title: String?, items: List<CategoryCardProperties>?) {
    Column(modifier = modifier.fillMaxWidth()) {
        if (title != null) {
            Text(
                text = title,
                color = HDLTheme.colors.primaryText,
                style = HDLTheme.typography.sectionTitle
            )
        }
        Spacer(modifier = Modifier.padding(8.dp))
        // Items are laid out two per row
        val rows = items?.chunked(2)
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // A null items list draws no rows, and an odd count leaves a final row holding one
            // card.
            rows?.forEach {
                Row(modifier = Modifier.fillMaxWidth()) {
                    BoxWithConstraints {
                        // This is the row's available width in dp, so a 360dp row gives cards
                        // 0.475 × 360 = 171dp wide.
                        val size = maxWidth.value
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // SpaceBetween puts the remaining 5% of the width between two cards,
                            // and a lone card sits at the start.
                            it.forEach { SetupItem(it, size) }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SetupItem(properties: CategoryCardProperties, maxWidth: Float) {
    properties.also {
        // This assignment replaces any modifier the caller set on these properties.
        it.modifier = Modifier.width((maxWidth * 0.475f).dp)
        HDLCategoryCard(
            properties = it
        )
    }
}
