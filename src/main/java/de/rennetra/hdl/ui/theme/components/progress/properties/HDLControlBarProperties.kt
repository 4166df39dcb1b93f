/*
 * Configures a control bar: a value inside valueRange (default 0 to 1), a steps count defaulting
 * to 0, a MediaState, and optional callbacks for changes and for their end.
 */
package de.rennetra.hdl.ui.theme.components.progress.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState

@Immutable
data class HDLControlBarProperties(
    val valueRange: ClosedFloatingPointRange<Float> = 0F..1F,
    val value: Float = 0F,
    val steps: Int = 0,
    val mediaState: MediaState = MediaState.INFORMATIVE,
    val modifier: Modifier = Modifier,
    val onValueChange: ((Float) -> Unit)? = null,
    val onValueChangeFinished: (() -> Unit)? = null
)
