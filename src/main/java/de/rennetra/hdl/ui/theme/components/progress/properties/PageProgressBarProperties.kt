/*
 * Describes a page progress bar by its total step count, the current step, a modifier and a
 * MediaState.
 */
package de.rennetra.hdl.ui.theme.components.progress.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState

@Immutable
data class PageProgressBarProperties(
    val steps: Int,
    val currentStep: Int,
    val modifier: Modifier,
    val state: MediaState
)
