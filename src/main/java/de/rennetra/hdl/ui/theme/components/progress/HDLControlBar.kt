/*
 * Two overloads share one name. The first draws a Material slider from its properties, and the
 * second draws a 12 dp dot. Both take their colour from the media state through getColorByState.
 */
package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.getColorByState
import de.rennetra.hdl.ui.theme.components.progress.properties.HDLControlBarProperties

/** The media progress slider, coloured by the media state. */
@Composable
fun HDLControlBar(properties: HDLControlBarProperties) {
    val color = properties.mediaState.getColorByState()
    Slider(
        value = properties.value,
        onValueChange = { properties.onValueChange?.invoke(it) },
        modifier = properties.modifier,
        valueRange = properties.valueRange,
        steps = properties.steps,
        onValueChangeFinished = properties.onValueChangeFinished,
        interactionSource = remember { MutableInteractionSource() },
        colors = SliderDefaults.colors(thumbColor = color, activeTrackColor = color, inactiveTrackColor = color.copy(alpha = 0.3f))
    )
}

/** The slider's thumb: a dot in the media state's colour. */
@Composable
fun HDLControlBar(modifier: Modifier, interactionSource: MutableInteractionSource, mediaState: MediaState) {
    Spacer(modifier.size(12.dp).hoverable(interactionSource).background(mediaState.getColorByState(), CircleShape))
}
