/*
 * Renders a full-screen audio exercise player whose look switches between an informative and a
 * controlling media state that is kept only inside this composable. Everything about playback
 * comes from the caller, and close, sound, seek, play and skip events go back out through the
 * lambda parameters unchanged. Tapping the background flips the local media state. The background,
 * header buttons, page progress bar, title and control group are all drawn from that one state.
 * While loading only a spinner shows under the header, and once data exists the progress bar,
 * title and controls appear.
 */
package de.rennetra.session.lib.presentation.audio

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
 * Apart from mediaState, the composable holds no state of its own. value is the seek position
 * handed to the control bar, and steps and currentStep feed the page progress bar.
 */
@Composable
fun AudioExerciseFlowComposable(
    state: AudioExerciseFlowState,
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
    onSoundButtonClick: (Boolean) -> Unit,
) {
    HDLTheme {
        // Being remembered, the media state survives recomposition but starts again at INFORMATIVE
        // whenever this composable re-enters composition; callers can neither set nor read it.
        var mediaState by remember {
            mutableStateOf(MediaState.INFORMATIVE)
        }

        // The background is chosen from the media state, using Color.Unspecified for informative
        // and the theme primary at 40 percent alpha for controlling, so a tap visibly tints the
        // whole screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = mediaState.getColorByState(
                        informativeColor = Color.Unspecified,
                        controllingColor = HDLTheme.colors.primary.copy(alpha = 0.4f)
                    )
                )
                // Tapping anywhere without a ripple toggles the media state
                .composed {
                    // Wrapping in composed gives this modifier its own composition scope, so the
                    // remembered interaction source stays stable across recompositions instead of
                    // being rebuilt each time.
                    clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                        onClick = {
                            mediaState = mediaState.invertState()
                        }
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Header row with SpaceBetween, which puts the close button at the start edge and the
            // sound button at the end edge.
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 24.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                HDLCloseButton(
                    state = mediaState,
                    onClick = {
                        onCloseButtonClick()
                    }
                )

                // The Boolean reported by the sound button is forwarded as is; this composable
                // does not store the sound setting.
                HDLSoundButton(state = mediaState) { soundState ->
                    onSoundButtonClick(soundState)
                }
            }

            when {
                // Loading is tested first, so if loading and data are both set, only the spinner
                // shows. If neither is set, nothing renders below the header.
                state.loading -> {
                    CircularProgressIndicator()
                }

                // The null check here is what makes the non-null assertion on the title below
                // hold, since the property is read again there.
                state.data != null -> {
                    HDLPageProgressBar(
                        properties = PageProgressBarProperties(
                            steps = steps,
                            currentStep = currentStep,
                            modifier = Modifier
                                .height(4.dp)
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = 24.dp),
                            state = mediaState
                        )
                    )

                    Text(
                        text = state.data!!.title,
                        modifier = Modifier
                            .padding(24.dp)
                            .fillMaxWidth(),
                        color = mediaState.getColorByState(),
                        style = HDLTheme.typography.body
                    )

                    // weight(1f) makes this row take all remaining height in the column, and
                    // bottom alignment then pins the controls to the bottom of the screen.
                    Row(
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                end = 24.dp,
                                bottom = 12.dp
                            )
                            .weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {

                        // Rebuilt on every recomposition, so the control bar always sees the
                        // latest value and media state.
                        val properties = HDLControlBarProperties(
                            value = value,
                            mediaState = mediaState,
                            onValueChange = { progress ->
                                onValueChange(progress)
                            },
                            onValueChangeFinished = {
                                onValueChangeFinished()
                            }
                        )

                        // The inner lambda parameter named state shadows the screen state
                        // parameter inside playControl. The skip callbacks pass the control type
                        // straight through.
                        HDLGroupControl(
                            type = controlType,
                            state = mediaControlState,
                            playControl = { state ->
                                if (state == ControlState.PLAYING) {
                                    // Starting playback switches the screen back to informative
                                    // before the event is forwarded, so pressing play clears the
                                    // controlling tint. Any other control state leaves mediaState
                                    // as it was.
                                    mediaState = MediaState.INFORMATIVE
                                }
                                playControl(state)
                            },
                            skipForwardControl = { type ->
                                skipForwardControl(type)
                            },
                            skipBackwardControl = { type ->
                                skipBackwardControl(type)
                            },
                            mediaState = mediaState,
                            current = currentTime,
                            total = totalTime,
                            controlBarProperties = properties
                        )
                    }
                }
            }
        }
    }
}
