/*
 * Builds ExoPlayer instances for exercises that pair a looping video with a separate audio track.
 * createMediaSource turns each non-null URL into a progressive HTTP source and merges the two when
 * both exist. createPlayer wraps the result in a new player, sets its start position and play
 * flag, and prepares it.
 */
package de.rennetra.session.lib.presentation.videoPlayer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class ExoplayerVideoPlayer: VideoPlayer<ExoPlayer, MediaSource> {

    override fun createMediaSource(
        loopVideoUrl: String?,
        audioUrl: String?
    ): MediaSource? {
        val loopVideo = loopVideoUrl?.let {
            ProgressiveMediaSource.Factory(
                DefaultHttpDataSource.Factory()
            ).createMediaSource(
                MediaItem.fromUri(Uri.parse(it))
            )
        }

        val audio = audioUrl?.let {
            ProgressiveMediaSource.Factory(
                DefaultHttpDataSource.Factory()
            ).createMediaSource(
                MediaItem.fromUri(Uri.parse(it))
            )
        }

        // When both sources exist they are merged so they play together, with the two flags being
        // adjustPeriodTimeOffsets and clipDurations; when only one exists that source is used
        // alone; when neither exists the result is null.
        return if (audio != null && loopVideo != null) {
            MergingMediaSource(
                true,
                true,
                loopVideo,
                audio
            )
        } else audio ?: loopVideo
    }

    override fun createPlayer(
        context: Context,
        loopVideoUrl: String?,
        audioUrl: String?,
        playWhenReady: Boolean,
        windowIndex: Int,
        positionMs: Long
    ): ExoPlayer? {
        val mergedSource = createMediaSource(
            loopVideoUrl = loopVideoUrl,
            audioUrl = audioUrl,
        ) ?: return null

        return ExoPlayer.Builder(context).build().apply {
            setMediaSource(mergedSource)
            setPlayWhenReady(playWhenReady)
            // Seeking before prepare sets where playback starts; for example, window 0 at 30000 ms
            // starts thirty seconds in.
            seekTo(windowIndex, positionMs)
            prepare()
        }
    }
}
