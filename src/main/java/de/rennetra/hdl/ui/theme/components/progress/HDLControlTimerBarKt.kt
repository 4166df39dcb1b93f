/*
 * Draws a control bar with a row of current and total time labels beneath it, where the row
 * appears only while the media state is CONTROLLING. HDLControlTimerBar stacks the bar and a
 * fixed-height box in a column. Inside the box, AnimatedVisibility fades the time row in and out
 * as the state changes. Time draws each label with the theme's timer typography and color. The two
 * previews render the same values in the informative and controlling states.
 */
package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState
import de.rennetra.hdl.ui.theme.components.progress.properties.HDLControlBarProperties

@Composable
fun HDLControlTimerBar(current: String, total: String, properties: HDLControlBarProperties) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        HDLControlBar(properties)

        // The fixed 28dp height keeps the column the same size whether or not the times are
        // visible, so nothing below shifts when they fade. The box also reuses the caller's
        // modifier, so its width settings apply here as well. Exit uses a fixed 100 ms tween,
        // while enter uses the default fade spec.
        Box(modifier = properties.modifier.height(28.dp), contentAlignment = Alignment.Center) {
            // Times are only shown while the user is controlling the media
            androidx.compose.animation.AnimatedVisibility(
                visible = properties.mediaState == MediaState.CONTROLLING,
                enter = fadeIn(),
                exit = fadeOut(tween(100))
            ) {
                // SpaceBetween pushes the first label to the left edge and the second to the
                // right, with a 2dp inset on each side.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Order matters: the current time goes on the left and the total on the right.
                    Time(current)
                    Time(total)
                }
            }
        }
    }

}

/**
 * Shows the informative state, so only the bar is drawn and the time row stays hidden.
 */
@Preview
@Composable
fun HDLControlTimerBarPreview() {
    HDLTheme {
        var modifier = Modifier.fillMaxWidth()

        HDLControlTimerBar("02:34", "03:45", HDLControlBarProperties(
                value = .75f,
                modifier = modifier,
                mediaState = MediaState.INFORMATIVE,
            )
        )
    }
}

/**
 * Same values as the informative preview, but in the controlling state, so both times show under
 * the three-quarter bar.
 */
@Preview
@Composable
fun HDLControlTimerBarControllingPreview() {
    HDLTheme {
        var modifier = Modifier.fillMaxWidth()

        HDLControlTimerBar("02:34", "03:45", HDLControlBarProperties(
                value = .75f,
                modifier = modifier,
                mediaState = MediaState.CONTROLLING,
            )
        )
    }
}

/**
 * Both labels read style and color from the theme, so they always match each other.
 */
@Composable
private fun Time(text: String) {
    val timerText = HDLTheme.typography.timer

    Text(text, color = HDLTheme.colors.timerText, style = timerText)
}
