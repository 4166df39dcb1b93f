/*
 * A preview of the logo button built from the shared sample properties that include an image.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun LogoButtonPreview()
{
    HDLLogoButton(
        properties = previewPropertiesWithImage(),
        onClick = { }
    )
}
