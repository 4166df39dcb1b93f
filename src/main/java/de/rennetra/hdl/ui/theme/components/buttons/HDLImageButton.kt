/*
 * Provides icon buttons that all draw through one base composable, HDLImageButton. HDLImageButton
 * shows a drawable centred in a 40 dp column and makes it clickable without a ripple, ignoring
 * clicks while the status is DISABLED. HDLCloseButton and HDLSoundButton each fill
 * ImageButtonProperties with a drawable and a tint taken from the MediaState colour, then delegate
 * to it. HDLSoundButton also keeps its own on/off flag in remembered state, and that flag picks
 * which drawable is shown. The two private previews render the base button with default properties
 * and with an ACTIVE status.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hdl.ui.theme.components.buttons.properties.ImageButtonProperties
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.getColorByState

@Composable
fun HDLCloseButton(
    modifier: Modifier = Modifier,
    state: MediaState = MediaState.INFORMATIVE,
    onClick: () -> Unit
) {
    // The caller's modifier travels inside the properties, so the 40 dp size and the click
    // handling are chained after it.
    HDLImageButton(onClick = { onClick() }, properties = ImageButtonProperties(
        modifier = modifier,
        imageId = R.drawable.ic_close,
        colorFilter = ColorFilter.tint(state.getColorByState())
    )
    )
}

@Composable
fun HDLImageButton(
    onClick: () -> Unit,
    properties: ImageButtonProperties
) {
    val image = painterResource(id = properties.imageId)
    // composed is needed because remember can only run in a composable context, and it gives each
    // button instance its own interaction source.
    val modifier = properties.modifier
        .size(40.dp)
        .composed {
            // Clickable without ripple; clicks are ignored while the button is disabled
            val interactionSource = remember { MutableInteractionSource() }
            this.clickable(interactionSource = interactionSource, indication = null, onClick = { if (properties.buttonStatus != ButtonStatus.DISABLED) onClick() })
        }
    Column (modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Image(
            painter = image,
            contentDescription = properties.contentDescription,
            colorFilter = properties.colorFilter
        )
    }
}

@Composable
fun HDLSoundButton(
    modifier: Modifier = Modifier,
    state: MediaState = MediaState.INFORMATIVE,
    onClick: (Boolean) -> Unit
) {


    val soundOn = remember { mutableStateOf(false) }
    // The flag starts false, so the first frame shows ic_sound_on; after one click soundOn is true
    // and ic_sound_off is drawn.
    val id = if (soundOn.value) R.drawable.ic_sound_off else R.drawable.ic_sound_on

    HDLImageButton(
        onClick = { soundOn.value = !soundOn.value; onClick(soundOn.value) },
        properties = ImageButtonProperties(
            modifier = modifier,
            imageId = id,
            colorFilter = ColorFilter.tint(state.getColorByState())
        )
    )

}

@Composable
@Preview
private fun SessionCloseNormalButton() {
    HDLImageButton(
        onClick = { },
        properties = ImageButtonProperties(
            imageId = R.drawable.ic_close,
        )
    )
}

@Composable
@Preview
private fun SessionSoundOnActiveButton() {
    HDLImageButton(
        onClick = {},
        properties = ImageButtonProperties(
            buttonStatus = ButtonStatus.ACTIVE,
            imageId = R.drawable.ic_sound_on,
        )
    )
}
