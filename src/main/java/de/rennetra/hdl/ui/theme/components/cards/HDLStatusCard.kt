/*
 * Renders a status card from StatusCardProperties and passes its state name to an optional click
 * handler. HDLStatusCard draws a raised, rounded surface holding three stacked lines of text. Each
 * line is drawn by a private helper that pairs one HDLTheme color with one HDLTheme typography
 * style. The preview stacks three identical cards on a padded background to show how they space
 * out.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.properties.StatusCardProperties
import de.rennetra.hdl.ui.theme.foundation.raisedShadow

@Composable
fun HDLStatusCard(properties: StatusCardProperties, modifier: Modifier, onClick: ((stateName: String) -> Unit)? = null
) {

    // Modifier order matters here. The caller's modifier comes first, so a padding passed in (8 dp
    // in the preview) lands outside the shadow. The shadow and background are drawn before the
    // 24/16 dp inner padding, so they cover the whole card. Clickable comes after that padding, so
    // it only covers the padded content area.
    Column(
        modifier = modifier
            .shadow(
                elevation = HDLTheme.Shadows.raisedShadow.elevation,
                shape = HDLTheme.Shadows.raisedShadow.shape
            )
            .background(
                shape = RoundedCornerShape(HDLTheme.borderRadius.card),
                color = HDLTheme.colors.surface
            )
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
            .clickable {
                // Reports the card's state name to the caller, if a handler is set.
                onClick?.invoke(properties.stateName)
            }
    ) {
        TitleView(Modifier, properties.title)
        AlertTitleView(Modifier, properties.alertTitle)
        // Only the subtitle gets extra spacing (8 dp above it), so the title and alert title sit
        // directly on top of each other.
        SubTitle(Modifier.padding(top = 8.dp), properties.subtitle)
    }
}

@Preview
@Composable
fun PreviewStatusCard() {
    HDLTheme {
        // Each card adds 8 dp of its own padding inside this column's 8 dp. Neighbouring cards
        // therefore end up 8 + 8 = 16 dp apart, and the outer cards sit 16 dp from the column
        // edge.
        Column(
            modifier = Modifier
                .background(
                    shape = RoundedCornerShape(HDLTheme.borderRadius.card),
                    color = HDLTheme.colors.background
                )
                .padding(8.dp)
        ) {
            HDLStatusCard(
                properties = StatusCardProperties("", "Kritische Registrierung", "Systemstatus meldet meldet Haushalts-Gleitkommazahl.", ""),
                modifier = Modifier.padding(8.dp),
                onClick = {
                }
            )
            HDLStatusCard(
                properties = StatusCardProperties("", "Kritische Registrierung", "Systemstatus meldet meldet Haushalts-Gleitkommazahl.", ""),
                modifier = Modifier.padding(8.dp),
                onClick = {
                }
            )
            HDLStatusCard(
                properties = StatusCardProperties("", "Kritische Registrierung", "Systemstatus meldet meldet Haushalts-Gleitkommazahl.", ""),
                modifier = Modifier.padding(8.dp),
                onClick = {
                }
            )
        }
    }
}

@Composable
private fun AlertTitleView(modifier: Modifier, text: String) {
    // Differs from the other two helpers only in using the alert color and the alertTitle style.
    Text(
        text = text,
        modifier = modifier,
        color = HDLTheme.colors.alert,
        style = HDLTheme.typography.alertTitle
    )
}

@Composable
private fun SubTitle(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = HDLTheme.colors.onSurface,
        style = HDLTheme.typography.subtitle
    )
}

@Composable
private fun TitleView(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = HDLTheme.colors.onSurface,
        style = HDLTheme.typography.title
    )
}
