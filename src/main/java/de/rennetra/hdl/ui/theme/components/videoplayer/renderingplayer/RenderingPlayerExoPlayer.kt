package de.rennetra.hdl.ui.theme.components.videoplayer.renderingplayer

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

class RenderingPlayerExoPlayer private constructor(
    private var exoPlayer: ExoPlayer?
): RenderingPlayer {

    @Composable
    override fun CreateView() {
        // The factory runs once per view creation; update hands the PlayerView the current player
        // at each recomposition, so a player built again after onStop is shown.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    // FILL stretches the frame to the view bounds, ignoring the video's aspect
                    // ratio.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                    useController = false
                    // Keeps the last frame visible when the player is reset instead of blanking to
                    // black.
                    setKeepContentOnPlayerReset(true)
                }
            },
            update = { it.player = exoPlayer }
        )
    }

    /**
     * Only way to create the player, since the constructor is private; build can be called
     * repeatedly with the same ExoPlayer.
     */
    data class Builder (
        var videoPlayer: ExoPlayer
    ) {
        fun build(): RenderingPlayerExoPlayer {
            return RenderingPlayerExoPlayer(
                videoPlayer
            )
        }
    }
}
