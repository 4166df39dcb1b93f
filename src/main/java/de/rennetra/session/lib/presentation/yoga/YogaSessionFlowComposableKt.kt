/*
 * Draws a full-screen yoga session screen inside HDLTheme: a top row with close and sound buttons,
 * then a spinner while loading or, once data exists, a step progress bar, the loop title and the
 * media controls. A remembered local media state, starting at MediaState.INFORMATIVE, changes on
 * each background tap and is passed to the background colour and to every themed child, so they
 * restyle together. Playback values such as times, slider value and control state come in as
 * parameters, and user actions leave through the callbacks. When loading is false and data is
 * null, only the top row is drawn.
 */
package de.rennetra.session.lib.presentation.yoga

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
import androidx.compose.material.CircularProgressIndicator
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

@Composable
fun YogaSessionFlowComposable(
    state: YogaSessionFlowState,
    controlType: ControlType,
    currentTime: String,
    totalTime: String,
    steps: Int,
    currentStep: Int,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    value: Float,
    mediaControlState: ControlState,
    playControl: (ControlState) -> Unit,
    skipForwardControl: (ControlType) -> Unit,
    skipBackwardControl: (ControlType) -> Unit,
    onCloseButtonClick: () -> Unit,
    onSoundButtonClick: (state: Boolean) -> Unit
) {

    HDLTheme {

        // remember keeps this value across recompositions but not across configuration changes,
        // and callers can neither read nor set it.
        val mediaState = remember { mutableStateOf(MediaState.INFORMATIVE) }

        // getColorByState picks between Transparent and the overlay colour at 40% alpha depending
        // on the current media state, so the same tap that restyles the children also changes the
        // backdrop.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    mediaState.value.getColorByState(
                        Color.Transparent,
                        HDLTheme.colors.backgroundOverlay.copy(alpha = 0.4f)
                    )
                )
                // Tapping anywhere toggles the media state without a ripple
                .composed {
                    // indication = null suppresses the ripple, and the interaction source is
                    // remembered inside composed so each use of the modifier keeps its own
                    // instance; taps consumed by clickable children such as the buttons do not
                    // reach this handler.
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) {
                        // Writing the state value schedules recomposition of every part that reads
                        // mediaState.value, which is every child below.
                        mediaState.value = mediaState.value.invertState()
                    }
                }
        ) {
            // SpaceBetween places the close button at the start edge and the sound button at the
            // end edge.
            Row(
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        bottom = 24.dp,
                        start = 16.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                HDLCloseButton(
                    state = mediaState.value,
                    onClick = {
                        onCloseButtonClick()
                    }
                )

                // The Boolean reported by the sound button is forwarded unchanged to the caller.
                HDLSoundButton(
                    state = mediaState.value,
                    onClick = {
                        onSoundButtonClick(
                            it
                        )
                    }
                )

            }
            // Loading wins over data: while isLoading is true, any data present is not shown.
            if (state.isLoading) {
                CircularProgressIndicator()
            } else {
                // Because data is a val, the null check lets state.data.title be read below
                // without a further null check.
                if (state.data != null) {
                    // steps and currentStep are passed through as given, with no range check at
                    // this point.
                    HDLPageProgressBar(
                        properties = PageProgressBarProperties(
                            steps = steps,
                            currentStep = currentStep,
                            modifier = Modifier
                                .height(4.dp)
                                .fillMaxWidth()
                                .padding(
                                    start = 24.dp,
                                    end = 24.dp
                                ),
                            state = mediaState.value
                        )
                    )
                    Text(
                        modifier = Modifier
                            .padding(24.dp)
                            .fillMaxWidth(),
                        text = state.data.title,
                        color = mediaState.value.getColorByState(),
                        style = HDLTheme.typography.headline,
                    )
                    // weight(1.0f) gives this row all remaining height in the column, and the
                    // controls are centred vertically within it.
                    Row(
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                end = 24.dp,
                                bottom = 12.dp
                            )
                            .weight(1.0f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Two separate states meet here: mediaControlState is the caller's
                        // playback state, while mediaState is the local visual state, and the
                        // slider value and callbacks are bundled into HDLControlBarProperties.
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
                                onValueChange = onValueChange,
                                onValueChangeFinished = onValueChangeFinished,
                                value = value,
                                mediaState = mediaState.value
                            )
                        )
                    }
                }
            }
        }
    }
}
