/*
 * Builds an error screen: a centered column stacking an image, a fixed title, a caller-chosen
 * message and a full-width retry button. TryAgainView is the entry point; it hands a plain
 * Modifier to each piece, which adds its own padding or size, and forwards the click callback to
 * the button. The preview renders it inside HDLTheme with a sample message.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties

@Composable
internal fun TryAgainMessage(
    modifier: Modifier,
    @StringRes messageRes: Int,
) {
    // The message is padded 20dp on every side, spacing it from the title above and the button
    // below.
    Text(
        text = stringResource(id = messageRes),
        style = HDLTheme.typography.body,
        color = HDLTheme.colors.text,
        modifier = modifier.padding(20.dp)
    )
}

@Preview
@Composable
fun PreviewTryAgain() {
    HDLTheme {
        // The empty callback means clicking the button in the preview does nothing.
        TryAgainView(R.string.fetch_notifications_error) {}
    }
}

@Composable
internal fun TryAgainTitle(
    modifier: Modifier,
) {
    // The title text is the same for every error; only the message changes with messageRes.
    Text(
        text = stringResource(id = R.string.whoops_generic),
        style = HDLTheme.typography.title,
        color = HDLTheme.colors.text,
        modifier = modifier.padding(10.dp)
    )
}

@Composable
internal fun TryAgainButton(
    modifier: Modifier,
    onTryAgainClicked: () -> Unit
) {
    // The width is filled before padding is added, so the 20dp insets come out of the full width
    // rather than adding to it.
    val fillMaxWidth = modifier
        .fillMaxWidth().padding(20.dp)

    HDLPrimaryButton(
        ButtonProperties(
            text = stringResource(id = R.string.try_again),
            modifier = fillMaxWidth
        ), { onTryAgainClicked() }
    )
}

@Composable
internal fun TryAgainImage(
    modifier: Modifier,
) {

    // One value sets both width and height, which keeps the image a 100dp square.
    val size = 100f
    Image(
        modifier = modifier.width(size.dp).height(size.dp),
        painter = painterResource(id = R.drawable.view_error),
        contentDescription = "Info"
    )
}

@Composable
fun TryAgainView(
    @StringRes messageRes: Int,
    onTryAgainClicked: () -> Unit,
) {
    // Children stack from the top in call order: image, title, message, then button.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TryAgainImage(Modifier)
        TryAgainTitle(Modifier)
        TryAgainMessage(Modifier, messageRes)
        TryAgainButton(Modifier, { onTryAgainClicked() })
    }
}
