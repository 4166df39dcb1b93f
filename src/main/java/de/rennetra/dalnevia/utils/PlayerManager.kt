/*
 * Owns one ExoPlayer at a time, plays a single media URL and reports ready, ended and error events
 * to a PlayerListener. setupPlayer builds the player, attaches it to an optional view, registers
 * the callbacks and prepares the media. play, pause and initialize then steer that player, and
 * release frees it so setupPlayer can build a new one. startPosition is the state shared between
 * the callbacks and isPlaying: it is null until the first ready or error event.
 */
package de.rennetra.dalnevia.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.rennetra.dalnevia.sessionflow.utils.PlayerUtils

class PlayerManager(private val context: Context) : PlayerManagerInterface {

    private var player: ExoPlayer? = null
    private var lastPosition = 0L
    /**
     * Null until the first STATE_READY, then the media duration; an error sets it to 0, so
     * isPlaying turns true after either event.
     */
    private var startPosition: Long? = null

    override fun initialize() {
        lastPosition = player?.currentPosition ?: 0
        player?.setPlayWhenReady(false)
    }

    override fun release() {
        lastPosition = player?.currentPosition ?: 0
        player?.release()
        player = null
        startPosition = null
    }

    override fun isPlaying() = startPosition != null

    override fun play() {
        lastPosition = 0L
        player?.seekTo(0L)
        player?.setPlayWhenReady(true)
    }

    override fun setupPlayer(
        playWhenReady: Boolean,
        repeat: Boolean,
        url: String,
        playerView: StyledPlayerView?,
        listener: PlayerListener,
    ) {
        // Does nothing while a player exists, so a new URL needs release first.
        if (player != null) return
        startPosition = null
        player = PlayerUtils.createPlayer(context)
        playerView?.player = player
        player?.setPlayWhenReady(playWhenReady)
        if (repeat) player?.setRepeatMode(Player.REPEAT_MODE_ONE)
        player?.addListener(
            object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // The null check lets onReady fire only once per setup, not again when a seek
                    // or buffering returns to READY.
                    if (playbackState == Player.STATE_READY && startPosition == null) {
                        startPosition = player?.duration ?: 0
                        listener.onReady(startPosition!!) // refactor this call to not use !!
                    }
                    if (playbackState == Player.STATE_ENDED) {
                        listener.onEnded(player?.duration ?: 0)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    Log.e("mediaError", "error " + error.localizedMessage)
                    startPosition = 0L
                    listener.onError()
                }
            }
        )

        // Without a view the URL is used as given; with one, the URI comes from the session video
        // cache.
        val mediaItem = if (playerView == null) {
            MediaItem.fromUri(Uri.parse(url))
        } else {
            val cachedUri = SessionCacheUtils.getCachedUri(context, SessionFileType.VIDEO, url)
            MediaItem.fromUri(cachedUri)
        }
        player?.setMediaItem(mediaItem)
        player?.prepare()
    }

    override fun pause() {
        player?.setPlayWhenReady(false)
    }

    interface PlayerListener {
        fun onReady(position: Long)
        fun onEnded(position: Long)
        fun onError()
    }
}
