/*
 * Gives a media state its color, animated toward the informative or controlling color, and swaps a
 * state for the other one.
 */
package de.rennetra.hdl.ui.theme.components.mediacontrol.properties

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.rennetra.hdl.ui.theme.HDLTheme

@Composable
fun MediaState.getColorByState(
    informativeColor: Color = HDLTheme.colors.informative,
    controllingColor: Color = HDLTheme.colors.controlling,
): Color {
    val targetColor = when (this) {
        MediaState.INFORMATIVE -> informativeColor
        MediaState.CONTROLLING -> controllingColor
    }

    // Returns the in-between color of the running animation, so a state change fades over frames
    // instead of jumping.
    return animateColorAsState(
        targetValue = targetColor,
    ).value
}

fun MediaState.invertState(): MediaState {
    return when (this) {
        MediaState.INFORMATIVE -> MediaState.CONTROLLING
        MediaState.CONTROLLING -> MediaState.INFORMATIVE
    }
}
