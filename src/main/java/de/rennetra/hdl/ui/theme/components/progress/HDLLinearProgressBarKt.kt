/*
 * Draws a horizontal progress bar as a rounded background box containing a filled inner box, with
 * the fill width set by properties.progress. When progress equals exactly 1.0, it calls
 * properties.onFinished. Everything is wrapped in HDLTheme. The preview shows a square-cornered
 * bar filled to 40 percent.
 */
package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.progress.properties.LinearProgressProperties

@Composable
fun HDLLinearProgressBar(properties: LinearProgressProperties) {
    HDLTheme {
        Box(
            modifier = properties.modifier
                .clip(RoundedCornerShape(properties.cornerRadius))
                .background(properties.backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // fillMaxWidth takes a fraction of the parent's width, so progress 0.4 fills 40
            // percent. The fill is 10dp tall and is centered vertically by the outer box.
            Box(
                modifier = Modifier
                    .fillMaxWidth(properties.progress)
                    .height(10.dp)
                    .clip(RoundedCornerShape(properties.cornerRadius))
                    .fillMaxHeight()
                    .background(properties.trackerColor)
            )
        }

        // Notify the caller once the bar is full
        val finished = properties.progress == 1.0f
        // Keyed on finished, the effect reruns only when the flag flips, not on every
        // recomposition. onFinished therefore fires once per arrival at 1.0, and fires again if
        // progress drops and returns. Equality is exact, so 0.9999f never counts as finished.
        LaunchedEffect(finished) {
            if (finished) {
                properties.onFinished.invoke(Unit)
            }
        }
    }
}

@Preview
@Composable
fun PreviewHDLLinearProgressBar() {
    // A zero radius gives square corners on both the background and the fill.
    var cornerRadius = 0.dp
    val modifier = Modifier.fillMaxWidth()

    var properties = LinearProgressProperties(
        progress = 0.4f,
        modifier =  modifier,
        cornerRadius = cornerRadius,
        onFinished = {},
    )

    HDLLinearProgressBar(properties)
}
