package de.rennetra.hdl.ui.theme.components.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLCloseButton
import de.rennetra.hdl.ui.theme.components.buttons.HDLSoundButton
import de.rennetra.hdl.ui.theme.components.mediacontrol.HDLGroupControl
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlType
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.getColorByState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.invertState
import de.rennetra.hdl.ui.theme.components.progress.HDLPageProgressBar
import de.rennetra.hdl.ui.theme.components.progress.properties.HDLControlBarProperties
import de.rennetra.hdl.ui.theme.components.progress.properties.PageProgressBarProperties

/**
 * Control overlay with:
 * - close and sound buttons
 * - page progress bar
 * - title
 * - control center
 *
 * @param controlType Specified media control type.
 * @param currentTime Current time passed to the control center.
 * @param totalTime Total time passed to the control center.
 * @param totalPages Number of pages shown in the page progress bar.
 * @param actualPage Current page shown in the page progress bar.
 * @param onValueChange Callback to invoke when the value of video slider change.
 * @param onValueChangeFinished Callbacks to invoke when a gesture has finished. Callback only for use with sliders.
 * @param value Value which is used on the control media slider to indicate the current progress of the video.
 * @param mediaControlState Current control state of the media controls.
 * @param playControl Callback to invoke when a play/pause button is clicked on controls.
 * @param skipForwardControl Callback to invoke when the forward button is clicked on controls.
 * @param skipBackwardControl Callback to invoke when the backward button is clicked on controls.
 * @param onCloseButtonClick Callback to invoke when the close button is clicked.
 * @param onSoundButtonClick Callback to invoke when the sound button is clicked.
 */

@Composable
fun ControlOverlay(
    controlType: ControlType,
    currentTime: String,
    totalTime: String,
    totalPages: Int,
    actualPage: Int,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    value: Float,
    mediaControlState: ControlState,
    playControl: (controlState: ControlState) -> Unit,
    skipForwardControl: (controlType: ControlType) -> Unit,
    skipBackwardControl: (controlType: ControlType) -> Unit,
    onCloseButtonClick: () -> Unit,
    onSoundButtonClick: (isClicked: Boolean) -> Unit,
) {
    // Everything is wrapped in HDLTheme so HDLTheme.colors and HDLTheme.typography resolve for the
    // children below.
    HDLTheme {

        // The overlay's visibility state lives here, not in the caller, so it resets to
        // INFORMATIVE whenever this composable leaves and re-enters composition; callers cannot
        // read or set it.
        val mediaState = remember { mutableStateOf(MediaState.INFORMATIVE) }

        // The background, buttons, progress bar, title and controls all take their look from the
        // same mediaState, so one tap on the column switches every child at once.
        Column(modifier = Modifier
            .fillMaxSize()
            .background(mediaState.value.getColorByState(
                informativeColor = Color.Transparent,
                controllingColor = HDLTheme.colors.primary.copy(alpha = 0.4f))
            )
            // Tapping the overlay toggles the media state without a ripple
            .composed {
                // indication = null removes the ripple so a tap flips the state silently. The
                // MutableInteractionSource is remembered inside composed so it survives
                // recomposition instead of being recreated on every pass.
                clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        mediaState.value = mediaState.value.invertState()
                    })
            },
            verticalArrangement = Arrangement.Top
        ) {

            /// Close- and Sound- Button   -------------------------------------------------------
            Row(modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 24.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Close and sound buttons receive the current mediaState so they follow the
                // overlay's toggled look; their clicks are forwarded unchanged to the caller.
                HDLCloseButton(
                    state = mediaState.value,
                    onClick = onCloseButtonClick
                )

                // The sound button reports its own clicked flag through onSoundButtonClick; this
                // overlay does not store or read that flag.
                HDLSoundButton(
                    state = mediaState.value,
                    onClick = onSoundButtonClick
                )
            }

            /// Progress Bar   -------------------------------------------------------
            HDLPageProgressBar(
                properties = PageProgressBarProperties(
                    steps = totalPages,
                    currentStep = actualPage,
                    modifier = Modifier
                        .height(4.dp)
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    state = mediaState.value
                )
            )

            /// Title   -------------------------------------------------------
            Text(
                text = "Mobilisation im Stand \u2013 Schulter u. Beinr\u00fcckseite",
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(),
                color = mediaState.value.getColorByState(),
                style = HDLTheme.typography.subTitle
            )

            /// Control Center   -------------------------------------------------------
            Row(modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, bottom = 12.dp)
                .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // HDLGroupControl sits in a Row with weight(1f), so it takes all vertical space left
                // below the title. Playback state (mediaControlState) comes from the caller and is
                // separate from the overlay's mediaState, which only drives colors and visibility.
                HDLGroupControl(
                    type = controlType,
                    state = mediaControlState,
                    playControl = playControl,
                    skipForwardControl = skipForwardControl,
                    skipBackwardControl = skipBackwardControl,
                    mediaState = mediaState.value,
                    current = currentTime,
                    total = totalTime,
                    controlBarProperties = HDLControlBarProperties(
                        value = value,
                        mediaState = mediaState.value,
                        onValueChange = onValueChange,
                        onValueChangeFinished = onValueChangeFinished
                    )
                )

            }

        }
    }
}
