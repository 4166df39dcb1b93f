/*
 * Callers invoke CreateView from a composable, and each implementation decides what it emits
 * there.
 */
package de.rennetra.hdl.ui.theme.components.videoplayer.renderingplayer

import androidx.compose.runtime.Composable

/**
 * Implementations draw their content inside the current composition.
 */
interface RenderingPlayer {
    @Composable
    fun CreateView()
}
