/*
 * Places a RenderingPlayer's own view in a top-start Column, so the caller's modifier sets size
 * and position while the player decides what it draws.
 */
package de.rennetra.hdl.ui.theme.components.videoplayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.videoplayer.renderingplayer.RenderingPlayer

@Composable
fun HDLVideoPlayer(
    modifier: Modifier = Modifier,
    renderingPlayer: RenderingPlayer
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // CreateView is composable and emits its content inside this Column's scope.
        renderingPlayer.CreateView()
    }
}
