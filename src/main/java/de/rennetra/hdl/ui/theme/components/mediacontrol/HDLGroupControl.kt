/*
 * Stacks a fading set of media buttons above a timer bar in a centered column. The buttons show
 * only while mediaState is CONTROLLING, fading in when shown and fading out over 100 ms when
 * hidden. Callbacks, type and state go unchanged to HDLMediaControl, and the timer bar is drawn
 * below in every state.
 */
package de.rennetra.hdl.ui.theme.components.mediacontrol

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlType
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState
import de.rennetra.hdl.ui.theme.components.progress.HDLControlTimerBar
import de.rennetra.hdl.ui.theme.components.progress.properties.HDLControlBarProperties

/**
 * Groups the media buttons and a timer bar in one column; current and total are passed to HDLControlTimerBar
 * as given, with no parsing here.
 */
@Composable
fun HDLGroupControl(
    modifier: Modifier = Modifier,
    type: ControlType,
    state: ControlState,
    playControl: (ControlState) -> Unit,
    skipForwardControl: (ControlType) -> Unit,
    skipBackwardControl: (ControlType) -> Unit,
    mediaState: MediaState,
    current: String,
    total: String,
    controlBarProperties: HDLControlBarProperties
) {

    // The caller's modifier goes on this column only.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Visibility is re-evaluated from mediaState on each recomposition, and any value other
        // than CONTROLLING hides the buttons. The fade-out does not shrink them, so they keep
        // their space until the 100 ms exit ends, and only then does the timer bar move up.
        AnimatedVisibility(
            visible = mediaState == MediaState.CONTROLLING,
            enter = fadeIn(),
            exit = fadeOut(animationSpec = tween(durationMillis = 100))
        ) {

            // The media controls are laid out with a bottom gap
            HDLMediaControl(
                modifier = Modifier.padding(bottom = 32.dp),
                type = type,
                state = state,
                playControl = playControl,
                skipForwardControl = skipForwardControl,
                skipBackwardControl = skipBackwardControl
            )

        }

        // This sits outside AnimatedVisibility, so it stays visible in every MediaState. With the
        // column's top arrangement it sits right under the buttons, or at the top of the column
        // while they are hidden.
        HDLControlTimerBar(
            current,
            total,
            controlBarProperties
        )

    }

}

/**
 * Both previews draw on the desktop device profile with a background, wrapped in HDLTheme.
 */
@Preview(showBackground = true, device = Devices.DESKTOP)
@Composable
fun HDLGroupControlPreviewAudioInformative() {
    HDLTheme {

    }
}

@Preview(showBackground = true, device = Devices.DESKTOP)
@Composable
fun HDLGroupControlPreviewPhysicalControlling() {
    HDLTheme {

    }
}
