/*
 * Wraps an overview card in a full-width column that draws the theme's raised shadow and card
 * background with rounded corners.
 */
package de.rennetra.dalnevia.progress.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.overViewCard
import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties
import de.rennetra.hdl.ui.theme.foundation.raisedShadow

@Composable
fun BAMAgeRangeViewGraph(
    overViewCardProperties: OverViewCardProperties
) {
    // Modifier order matters here: the shadow is applied before the background, so the card fill
    // is painted over the shadow and both take their own shapes.
    Column(
        modifier = Modifier.fillMaxWidth().shadow(
            elevation = HDLTheme.Shadows.raisedShadow.elevation,
            shape = HDLTheme.Shadows.raisedShadow.shape
        ).background(
            HDLTheme.colors.cardBackground,
            shape = RoundedCornerShape(HDLTheme.borderRadius.cardRadius)
        )
    ) {
        // The properties are passed through untouched, so all card content comes from the caller.
        overViewCard(
            overViewCardProperties = overViewCardProperties
        )
    }
}
