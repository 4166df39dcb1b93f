/*
 * Draws a segmented page progress bar as a row of equally wide rounded tracks, one per step. Each
 * track is tinted with the state's color at 20% alpha and holds a fill box in the full color. How
 * much of a track the fill covers depends on where its step sits relative to the current step.
 */
package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.getColorByState
import de.rennetra.hdl.ui.theme.components.progress.properties.PageProgressBarProperties

@Composable
fun HDLPageProgressBar(properties: PageProgressBarProperties) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = properties.modifier
    ) {
        // Steps are 1-based. With steps = 0 the range is empty and nothing is drawn. With steps =
        // 3 there are three segments and two spacers.
        for (step in 1..properties.steps) {
            val trackColor = properties.state.getColorByState().copy(alpha = 0.2f)
            // weight(1f) splits the width left over after the spacers equally among the segments.
            // clip rounds the track and the fill inside it into a pill.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(100, 100, 100, 100))
                    .weight(1f)
                    .background(trackColor)
            ) {
                Box(
                    modifier = Modifier
                        .background(properties.state.getColorByState())
                        .fillMaxHeight()
                        .let {
                            // Steps up to the current one are filled
                            when (step) {
                                // The branches are checked in order, so the current step takes
                                // this branch before the range below. A step past currentStep
                                // keeps the bare modifier, and the box has no content, so no fill
                                // shows. With the preview values (3 steps, current 1), step 1
                                // fills here and steps 2 and 3 stay empty.
                                properties.currentStep -> it.fillMaxWidth(properties.currentStep.toFloat())
                                in 0..properties.currentStep -> it.fillMaxWidth(1f)
                                else -> it
                            }
                        }
                )
            }

            // Omitting the spacer after the last segment keeps the bar flush with its end.
            if (step != properties.steps) {
                Spacer(Modifier.width(4.dp))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun HDLPageProgressBarPreview() = HDLTheme {
    HDLPageProgressBar(
        properties = PageProgressBarProperties(
            steps = 3,
            currentStep = 1,
            state = MediaState.CONTROLLING,
            modifier = Modifier.fillMaxWidth()
        )
    )
}
