/*
 * Wraps one MediaPlayer around a single sound source and tracks its playback state. prepare builds
 * a fresh player, points it at a bundled resource, a remote URL or a cached audio file depending
 * on the source type, and prepares it asynchronously. The prepared callback marks the state
 * PREPARED and hands control to the caller's listener. When playback ends, the end callback runs
 * and the player is released. The control methods act on the current player and touch no player
 * while the field is null.
 */
package de.rennetra.dalnevia.sessionflow.sound.instruction

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SessionCacheUtils
import de.rennetra.dalnevia.utils.SessionFileType
import de.rennetra.dalnevia.utils.SharedPreferenceManager

class SoundInstruction(
    val type: BaseSourceType,
    val context: Context,
    private val resourceManager: ResourceManagerInterface,
    private val sharedPreferencesManager: SharedPreferenceManager
) : SoundInstructionInterface {

    /**
     * Set before the player call in each control method, so it changes even when no player exists;
     * the listeners move it to PREPARED on preparation and back to NOT_PREPARED on completion.
     */
    override var state: SoundState = SoundState.NOT_PREPARED
    private var mediaPlayer: MediaPlayer? = null
    val errorTag = "SOUND_ERROR"

    /**
     * True when the auto-lock preference is on, and in that case prepare starts the player muted.
     */
    override fun isReady() = sharedPreferencesManager.isAutoLockEnabled()

    override fun prepare(listener: MediaPlayer.OnPreparedListener?, function: (() -> Unit)?) {
        mediaPlayer = MediaPlayer()
        mediaPlayer?.reset()
        // Volume 0 when isReady() is true, otherwise full volume 1; the player exists by now, so
        // the call takes effect.
        setVolume(
            if (isReady()) {
                0f
            } else {
                1f
            }
        )
        mediaPlayer?.apply {
            when (type) {
                is ResourceSourceType -> {
                    val assetFileDescriptor =
                        resourceManager.openAssetFd(type.resourceId)
                    setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                    // The player does not need the descriptor once setDataSource returns, so it is
                    // closed here.
                    assetFileDescriptor.close()
                }
                is PathSourceType.UrlSourceType -> {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                    setDataSource(type.sourceUrl)
                }
                is PathSourceType.FileSourceType -> {
                    // The path is the audio cache directory joined by a slash with whatever
                    // readCachedString returns for sourceUrl.
                    setDataSource(
                        "${SessionCacheUtils.getCacheDir(
                            context,
                            SessionFileType.AUDIO
                        ).absolutePath}/${SessionCacheUtils.readCachedString(type.sourceUrl)}"
                    )
                }
            }

            setOnPreparedListener {
                state = SoundState.PREPARED
                listener?.onPrepared(it)
            }
            setOnCompletionListener {
                function?.invoke()
                // The player is released and the field cleared, so later calls do not reach a
                // released player.
                mediaPlayer?.release()
                mediaPlayer = null
                state = SoundState.NOT_PREPARED
            }
            // Errors count as unhandled, so the completion callback follows them
            setOnErrorListener { _, _, _ ->
                false
            }
            prepareAsync()
        }
    }

    override fun prepareAndPlay(function: (() -> Unit)?) {
        // The lambda becomes the OnPreparedListener, so playback begins only after async
        // preparation finishes; state goes PREPARED, then PLAYING.
        prepare(
            {
                start()
            },
            function
        )
    }

    override fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * Returns 0 when no player exists, for example before prepare or after release.
     */
    override fun getDuration() = mediaPlayer?.duration ?: 0

    fun resetPlaybackSpeed() {
        // With no player the comparison is null != 1f, which is true, but the let below then does
        // nothing.
        if (mediaPlayer?.playbackParams?.speed != 1f) {
            mediaPlayer?.playbackParams?.let {
                mediaPlayer?.playbackParams = it.setSpeed(1f)
            }
        }
    }

    override fun pause() {
        state = SoundState.PAUSED
        mediaPlayer?.pause()
    }

    override fun release() {
        state = SoundState.NOT_PREPARED
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun start() {
        state = SoundState.PLAYING
        resetPlaybackSpeed()
        mediaPlayer?.start()
    }

    /**
     * Stops playback, then release resets the state and drops the player.
     */
    override fun stop() {
        mediaPlayer?.stop()
        release()
    }
}
