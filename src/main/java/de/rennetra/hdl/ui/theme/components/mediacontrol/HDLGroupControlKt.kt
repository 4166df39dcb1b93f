/*
 * Two Compose previews render HDLGroupControl: one as a physical control while media is
 * controlling, one as an audio control while media is informative. Each keeps a ControlState in
 * remembered mutable state that starts as PAUSED. The play callback replaces it with
 * togglePlayState(), which recomposes the preview and passes the new value back in. The skip
 * callbacks and the bar's onValueChange do nothing, and both times are fixed strings.
 */
package de.rennetra.hdl.ui.theme.components.mediacontrol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlType
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.togglePlayState
import de.rennetra.hdl.ui.theme.components.progress.properties.HDLControlBarProperties

@Composable
@Preview
internal fun PreviewPhysicalControlling() {
    // remember keeps this state across recompositions; without it every recomposition would reset
    // the control to PAUSED and undo the toggle.
    val state = remember { mutableStateOf(ControlState.PAUSED) }
    val controlType = ControlType.PHYSICAL
    // Read on every recomposition, so HDLGroupControl always receives the current toggled value.
    val controlState = state.value
    val mediaState = MediaState.CONTROLLING
    // The bar spans 0f..1f and gets the same mediaState that HDLGroupControl receives, so the two
    // stay consistent.
    val properties = HDLControlBarProperties(0f..1f, mediaState = mediaState, onValueChange = { })
    HDLGroupControl(
        type = controlType,
        state = controlState,
        playControl = { state.value = state.value.togglePlayState() },
        skipForwardControl = { },
        skipBackwardControl = { },
        mediaState = mediaState,
        current = "08:25",
        total = "25:08",
        controlBarProperties = properties,
    )
}

@Composable
@Preview
internal fun PreviewAudioInformative() {
    val state = remember { mutableStateOf(ControlState.PAUSED) }
    val controlType = ControlType.AUDIO
    val controlState = state.value
    val mediaState = MediaState.INFORMATIVE
    // The bar's value changes are ignored, so dragging it changes no state here.
    val properties = HDLControlBarProperties(0f..1f, mediaState = mediaState, onValueChange = { })
    HDLGroupControl(
        type = controlType,
        state = controlState,
        playControl = { state.value = state.value.togglePlayState() },
        skipForwardControl = { },
        skipBackwardControl = { },
        mediaState = mediaState,
        current = "08:25",
        total = "25:08",
        controlBarProperties = properties,
    )
}
