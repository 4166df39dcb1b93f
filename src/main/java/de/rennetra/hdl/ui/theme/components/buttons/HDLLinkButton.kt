/*
 * Renders a centred, tappable text link in the theme body style that invokes the optional onClick
 * from LinkButtonProperties. The colour starts as the theme text colour and switches to the accent
 * colour only when the properties ask for ERROR.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.properties.LinkButtonProperties

@Composable
fun HDLLinkButton(properties: LinkButtonProperties) {

    var textColor = HDLTheme.colors.text

    // Every other ButtonTextColorType keeps the default text colour.
    when(properties.color) {
        ButtonTextColorType.ERROR -> textColor = HDLTheme.colors.accent
        else -> {}
    }

    Text(
        text = properties.title,
        modifier = properties.modifier.clickable { properties.onClick?.invoke() },
        color = textColor,
        textAlign = TextAlign.Center,
        style = HDLTheme.typography.body
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewHDLLinkButton() {
    HDLTheme {
        HDLLinkButton(
            properties = LinkButtonProperties(
                title = "Forgot password?",
                onClick = {}
            )
        )
    }
}
