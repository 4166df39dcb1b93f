/*
 * Plays an audio exercise in a fragment whose Compose UI shows a player surface and playback
 * controls, both driven by the view model's state. The view model supplies the exercise data and
 * builds the ExoPlayer. The fragment keeps at most one player, built on demand from the current
 * data by playerFor. releasePlayer saves the player's media item index, position and
 * play-when-ready flag, then releases it. onStart builds it again from those values, onPause and
 * onResume pause or play it unless the user paused it, and a player listener tells the exercise
 * listener when playback ends.
 */
package de.rennetra.session.lib.presentation.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlType
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.togglePlayState
import de.rennetra.hdl.ui.theme.components.videoplayer.HDLVideoPlayer
import de.rennetra.hdl.ui.theme.components.videoplayer.renderingplayer.RenderingPlayerExoPlayer
import de.rennetra.session.api.domain.AudioExerciseModel
import de.rennetra.session.lib.presentation.base.ExerciseListener
import kotlinx.coroutines.delay

/**
 * The constructor arguments are set only through newInstance, so after the system recreates the
 * fragment model is null and is still passed to showData unchanged.
 */
@AndroidEntryPoint
class AudioSessionFragment(
    private val model: AudioExerciseModel? = null,
    private val exerciseListenerIn: ExerciseListener? = null
) :
    Hilt_AudioSessionFragment() {
    // A fragment the system recreates (no-arg constructor) has no listener: the session screen holding it is one.
    private val exerciseListener get() = exerciseListenerIn ?: requireActivity() as ExerciseListener

    companion object {
        /**
         * Builds the fragment with its exercise and the listener that receives the cancel and
         * select callbacks.
         */
        fun newInstance(model: AudioExerciseModel, listener: ExerciseListener) =
            AudioSessionFragment(model, listener)
    }

    /**
     * Null until playerFor first runs and again after releasePlayer; playerFor builds a new player
     * only while this is null.
     */
    private var player: ExoPlayer? = null

    /**
     * Resume point copied from the released player and passed to createPlayer; it starts at media
     * item 0, position 0 ms.
     */
    private var windowIndex = 0
    private var position = 0L
    /**
     * Set only by the play control: true after the user pauses, false after they play; while true,
     * onPause and onResume leave the player alone.
     */
    private var pausedByUser = false
    /**
     * Guards STATE_ENDED so onExerciseCancelled fires once per ending; it is cleared when the
     * player reaches STATE_READY again.
     */
    private var buffering = false
    private var playerListener: Player.Listener? = null
    /**
     * Key of the progress LaunchedEffect, so each change made in onPause or onResume restarts the
     * polling loop.
     */
    private var resumedState = mutableStateOf(true)

    private var playWhenReady = true

    private var controlStateHolder = mutableStateOf(ControlState.PAUSED)

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    /**
     * Runs from both onStop and onDestroyView; when player is already null it only reassigns null,
     * so the player is never released twice.
     */
    private fun releasePlayer() {
        player?.let {
            position = it.currentPosition
            windowIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            playerListener?.let { listener ->
                it.removeListener(listener)
            }
            it.release()
        }
        player = null
    }

    private val viewModel: AudioExerciseViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // The first view shows the model given to newInstance; onStop posts it again for the next.
        viewModel.showData(model)
        view.setContent {
            // Collecting here recomposes the content on each emission, and nothing is drawn until
            // the state carries data.
            val state: State<AudioExerciseFlowState> = viewModel.state.collectAsState()
            val stateValue = state.value.data
            if (stateValue != null) {
                // Built here the first time; after onStop released it, onStart builds it again.
                val player = playerFor(stateValue)
                // Tests the field that playerFor has just filled, not the local value.
                if (this.player != null) {
                    HDLVideoPlayer(
                        renderingPlayer = RenderingPlayerExoPlayer.Builder(player!!).build()
                    )

                    // The label shows this placeholder until STATE_READY writes the player's real
                    // duration.
                    val duration = remember { mutableStateOf("01:00") }

                    val currentTime = remember { mutableStateOf("01:00") }

                    val progress = remember { mutableStateOf(0.0f) }

                    // Refreshes elapsed time and progress every 100 ms
                    LaunchedEffect(resumedState.value) {
                        while (true) {
                            currentTime.value = formatDuration(player.currentPosition + 1)
                            // Fraction of the track played, for example 30000 ms of 60000 ms gives
                            // 0.5.
                            progress.value = (player.currentPosition * 1f / player.duration)
                            delay(100)
                        }
                    }

                    // This code runs on every recomposition, so the previous listener is removed
                    // first to keep exactly one registered, and the new one writes into this
                    // composition's duration state.
                    playerListener?.let { previous -> player.removeListener(previous) }
                    playerListener = object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            when (playbackState) {
                                Player.STATE_BUFFERING -> {}
                                Player.STATE_READY -> {
                                    duration.value = formatDuration(player.duration)
                                    buffering = false
                                }

                                Player.STATE_ENDED -> {
                                    if (!buffering) {
                                        buffering = true
                                        exerciseListener.onExerciseCancelled()
                                    }
                                }
                            }
                        }
                    }
                    playerListener?.let { listener ->
                        player.addListener(listener)
                    }

                    // A null totalExercises shows zero steps, and exerciseNumber 0 shows as step
                    // 1. The skip controls move 15000 ms, so from 20000 ms forward lands at 35000
                    // and back at 5000.
                    AudioExerciseFlowComposable(
                        state = state.value,
                        controlType = ControlType.AUDIO,
                        currentTime = currentTime.value,
                        totalTime = duration.value,
                        steps = stateValue.totalExercises ?: 0,
                        currentStep = 1 + stateValue.exerciseNumber,
                        onValueChange = {},
                        onValueChangeFinished = {
                        },
                        value = progress.value,
                        mediaControlState = controlStateHolder.value,
                        playControl = {
                            controlStateHolder.value = controlStateHolder.value.togglePlayState()
                            pausedByUser = if (player.isPlaying) {
                                // isPlaying is read before acting, so pausedByUser records the
                                // direction of this press.
                                player.pause()
                                true
                            } else {
                                player.play()
                                false
                            }
                        },
                        skipForwardControl = {
                            player.seekTo(player.currentPosition + 15000)
                        },
                        skipBackwardControl = {
                            player.seekTo(player.currentPosition - 15000)
                        },
                        onCloseButtonClick = {
                            player.pause()
                            exerciseListener.onExerciseSelected(stateValue.id, stateValue.exerciseDuration) {
                                // Playback resumes only when the exercise listener invokes this
                                // callback.
                                player.play()
                            }
                        },
                        onSoundButtonClick = {
                            if (it) {
                                // A true argument mutes the player and false restores full volume.
                                player.volume = 0.0f
                            } else {
                                player.volume = 1.0f
                            }
                        },
                    )
                }
            }
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        // Changing the key restarts the progress loop. A pause made here, and not by the user, is
        // undone in onResume.
        resumedState.value = false
        if (!pausedByUser) {
            player?.pause()
            controlStateHolder.value = ControlState.PLAYING
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after onStart has built the player, so play reaches the rebuilt instance.
        resumedState.value = true
        if (!pausedByUser) {
            player?.play()
            pausedByUser = false
            controlStateHolder.value = ControlState.PAUSED
        }
    }

    override fun onStart() {
        super.onStart()
        // A player released in onStop is built again at its saved place, so onResume plays on.
        viewModel.state.value.data?.let { playerFor(it) }
    }

    /** The player, built from [model] when there is none, at the window, position and play-when-ready values saved by releasePlayer. */
    private fun playerFor(model: AudioExerciseModel): ExoPlayer? = player ?: viewModel.createPlayer(
        context = requireContext(),
        model = model,
        playWhenReady = playWhenReady,
        windowIndex = windowIndex,
        positionMs = position
    ).also { player = it }

    /**
     * The player is released here at every stop, not only when the view is destroyed.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
        // Reloads the model after the player is released so the state flow keeps data for onStart
        // to build a new player from.
        viewModel.showData(model)
    }
}
