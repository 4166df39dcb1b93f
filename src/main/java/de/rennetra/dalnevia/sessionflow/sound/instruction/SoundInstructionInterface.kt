/*
 * Contract for one sound instruction, with MediaPlayer-style controls for preparing, playing,
 * pausing, stopping, volume and release.
 */
package de.rennetra.dalnevia.sessionflow.sound.instruction

import android.media.MediaPlayer

/**
 * States follow SoundState; isReady and state report which one applies. Left-out callbacks of
 * prepare and prepareAndPlay are null.
 */
interface SoundInstructionInterface {
    val state: SoundState

    fun isReady(): Boolean

    fun prepare(onPreparedListener: MediaPlayer.OnPreparedListener? = null, onReady: (() -> Unit)? = null)

    fun prepareAndPlay(onCompletion: (() -> Unit)? = null)

    fun start()

    fun pause()

    fun stop()

    /**
     * Takes a single volume value, unlike MediaPlayer.setVolume, which takes separate left and
     * right values.
     */
    fun setVolume(leftVolume: Float)

    fun getDuration(): Int

    fun release()
}
