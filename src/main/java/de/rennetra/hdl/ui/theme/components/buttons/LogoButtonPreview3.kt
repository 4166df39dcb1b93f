package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.components.buttons.properties.HDLLogoButtonProperties

@Preview
@Composable
private fun LogoButtonPreview3()
{
    // Loads the logo from a local drawable through the current Context, so this preview needs no
    // network; the width fills the parent.
    HDLLogoButton(
        properties = HDLLogoButtonProperties(
            modifier = Modifier.fillMaxWidth(),
            imageDrawable = LocalContext.current.getDrawable(R.drawable.googleiconprev),
            title = "1 Google to Android"
        ),
        onClick = { }
    )
}
