/*
 * Requests permanent audio focus from the system AudioManager. The app's API level picks which
 * request is used: the stream-based call before Android O, or AudioFocusRequest from O on. An
 * optional listener receives later focus changes.
 */
package de.rennetra.dalnevia.utils

import android.annotation.TargetApi
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build
import android.os.Handler

open class AudioFocusManager(private val context: Context) {

    open fun requestFocus(listener: OnAudioFocusChangeListener? = null): Boolean {

        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.let {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requestFocusLegacy(it, listener)
            } else {
                requestFocusApi26(it, listener)
            }
        }

        // This is reached only when no AudioManager is available.
        return false
    }

    private fun requestFocusLegacy(
        audioManager: AudioManager,
        listener: OnAudioFocusChangeListener?,
    ): Boolean {
        @Suppress("DEPRECATION")
        return audioManager.requestAudioFocus(
            listener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN,
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun requestFocusApi26(
        audioManager: AudioManager,
        listener: OnAudioFocusChangeListener?,
    ): Boolean {
        // Handler() binds to the looper of the calling thread, so the listener is called back on
        // that thread.
        val handler = Handler()

        val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .apply {
                setAudioAttributes(
                    AudioAttributes.Builder().run {
                        setUsage(AudioAttributes.USAGE_GAME)
                        setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        build()
                    },
                )
                // Without a listener, no change callback is registered and only the initial result
                // counts.
                listener?.let {
                    setOnAudioFocusChangeListener(listener, handler)
                }
            }
            .build()
        val lock = Object()

        val res = audioManager.requestAudioFocus(focusRequest)
        return synchronized(lock) {
            // Any other result, such as a delayed grant, counts as not granted.
            when (res) {
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> false
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> true
                else -> false
            }
        }
    }
}
