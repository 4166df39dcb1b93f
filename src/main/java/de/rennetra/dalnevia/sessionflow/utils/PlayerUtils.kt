package de.rennetra.dalnevia.sessionflow.utils

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

object PlayerUtils {
    /**
     * Builds an ExoPlayer with a DefaultTrackSelector for the given context, so every caller gets
     * the same player setup; each call creates a new player.
     */
    fun createPlayer(context: Context): ExoPlayer {
        val trackSelector = DefaultTrackSelector(context)
        return ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .build()
    }
}
