/*
 * Lays out three image buttons in a vertically centered row spaced 40 dp apart: skip back,
 * play/pause and skip forward. The outer two take their icons from type and pass type to their
 * callbacks. The middle one shows state.icon and passes state to playControl, so any change of
 * state is left to the caller.
 */
package de.rennetra.hdl.ui.theme.components.mediacontrol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLImageButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ImageButtonProperties
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlType

@Composable
fun HDLMediaControl(
    modifier: Modifier = Modifier,
    type: ControlType,
    state: ControlState,
    playControl: (ControlState) -> Unit,
    skipForwardControl: (ControlType) -> Unit,
    skipBackwardControl: (ControlType) -> Unit,
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The lambda captures the type of the current composition, so a tap reports the same type
        // whose backward icon is drawn.
        HDLImageButton(onClick = {
            skipBackwardControl(type)
        }, properties = ImageButtonProperties(
            contentDescription = "Skip Back Control",
            imageId = type.backward
        ))

        // playControl gets the current state, not a toggled one. The caller must work out the next
        // state and pass it back in for the icon to change.
        HDLImageButton(onClick = {
            playControl(state)
        }, properties = ImageButtonProperties(
            contentDescription = "Play/Pause Control",
            imageId = state.icon
        ))

        HDLImageButton(onClick = {
            skipForwardControl(type)
        }, properties = ImageButtonProperties(
            contentDescription = "Skip Forward Control",
            imageId = type.forward
        ))

    }

}

/**
 * Preview on the desktop device profile, wrapped in HDLTheme.
 */
@Preview(showBackground = true, device = Devices.DESKTOP)
@Composable
fun HDLMediaControlPreview() {
    HDLTheme {}
}
