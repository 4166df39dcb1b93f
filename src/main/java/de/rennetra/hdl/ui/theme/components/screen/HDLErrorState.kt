/*
 * Renders a full-screen error view from an ErrorStateProperties: an image, a headline title and a
 * centered description in a weighted column, with a full-width primary button below that calls the
 * supplied onClick. HDLErrorState owns the layout, background and padding, and ErrorDetails is the
 * private helper that draws the image and the two texts.
 */
package de.rennetra.hdl.ui.theme.components.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties

/**
 * The caller's modifier comes first in the chain, so its own settings apply before fillMaxSize,
 * the theme background and the 24 dp inner padding.
 */
@Composable
internal fun HDLErrorState(modifier: Modifier, properties: ErrorStateProperties) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = HDLTheme.colors.background)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Details take the remaining space so the button stays at the bottom
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ErrorDetails(properties.title, properties.description)
        }
        // The button gets a wrapper lambda that forwards to properties.onClick.
        HDLPrimaryButton(
            ButtonProperties(
                text = properties.buttonTitle,
                modifier = Modifier.fillMaxWidth()
            ),
            { properties.onClick() }
        )
    }
}

@Composable
private fun ErrorDetails(title: String, description: String) {
    // The image and both texts take their centered horizontal placement from the weighted column
    // that calls this helper.
    Image(painter = painterResource(id = R.drawable.s), contentDescription = "")
    Text(
        text = title,
        modifier = Modifier.padding(top = 10.dp),
        color = HDLTheme.colors.primaryText,
        style = HDLTheme.typography.headline
    )
    // Only the description sets TextAlign.Center, so its wrapped lines center within the text's
    // width, while the title relies on column alignment alone.
    Text(
        text = description,
        modifier = Modifier.padding(top = 8.dp),
        color = HDLTheme.colors.primaryText,
        textAlign = TextAlign.Center,
        style = HDLTheme.typography.body
    )
}
