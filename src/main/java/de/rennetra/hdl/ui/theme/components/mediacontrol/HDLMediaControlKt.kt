/*
 * A single preview shows HDLMediaControl as a physical control in the PAUSED state.
 */
package de.rennetra.hdl.ui.theme.components.mediacontrol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlType

@Composable
@Preview
fun Preview() {
    // No callback writes this state, so the preview always stays PAUSED.
    val state = remember { mutableStateOf(ControlState.PAUSED) }
    HDLMediaControl(
        type = ControlType.PHYSICAL,
        state = state.value,
        playControl = { },
        skipForwardControl = { },
        skipBackwardControl = { },
    )
}
