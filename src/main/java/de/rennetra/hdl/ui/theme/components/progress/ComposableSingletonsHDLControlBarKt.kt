package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState

// maxHeight is accepted but not forwarded; the control bar uses its defaults
val controlBarLambda : @Composable (modifier: Modifier, mutableInteractionSource: MutableInteractionSource, mediaState : MediaState, maxHeight: Dp) -> Unit = { modifier: Modifier, interactionSource : MutableInteractionSource, mediaState: MediaState, maxHeight : Dp -> HDLControlBar(modifier, interactionSource, mediaState) }
