/*
 * A preview of the logo button built from the shared sample properties that have no image.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun LogoButtonPreview2()
{
    HDLLogoButton(
        properties = previewPropertiesWithoutImage(),
        onClick = { }
    )
}
