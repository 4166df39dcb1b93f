/*
 * Plays one yoga loop video in a fragment whose Compose screen shows the view model's current loop
 * with custom playback controls. The ExoPlayer is built lazily from the view model's state. It is
 * released on every onStop after saving its window, position and play-when-ready, then rebuilt
 * from those values in onStart, so an onStop followed by onStart resumes in place. Ending playback
 * and picking an exercise report to an ExerciseListener, and pausedByUser keeps onPause and
 * onResume from undoing a pause the user made.
 */
package de.rennetra.session.lib.presentation.yoga

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import de.rennetra.session.lib.domain.entities.YogaLoopModel
import de.rennetra.session.lib.presentation.base.ExerciseListener
import kotlinx.coroutines.delay

/**
 * Constructor arguments are present only when built through newInstance; a recreated fragment gets
 * nulls, so loopModel can reach showData as null.
 */
@AndroidEntryPoint
internal class YogaSessionFragment(
    private val loopModel: YogaLoopModel? = null,
    private val listenerIn: ExerciseListener? = null
) : Hilt_YogaSessionFragment() {
    // A fragment the system recreates (no-arg constructor) has no listener: the session screen holding it is one.
    private val listener get() = listenerIn ?: requireActivity() as ExerciseListener
    /**
     * Null before the first build and after releasePlayer; playerFor creates a player only while
     * this is null.
     */
    private var player: ExoPlayer? = null
    /**
     * Saved by releasePlayer and handed to createPlayer so a rebuilt player starts at the same
     * window.
     */
    private var currentWindowIndex: Int = 0
    /**
     * Saved by releasePlayer and handed to createPlayer so a rebuilt player starts at the same
     * position.
     */
    private var playbackPosition: Long = 0
    /**
     * True only after the play button paused playback; onPause and onResume then leave the player
     * alone.
     */
    private var pausedByUser = false
    /**
     * Set when STATE_ENDED is first seen and cleared on STATE_READY, so onExerciseCancelled fires
     * once per ending even if the state is reported again.
     */
    private var ended = false

    private var playerListener: Player.Listener? = null

    /**
     * Key of the progress LaunchedEffect: flipping it in onPause and onResume restarts the polling
     * loop.
     */
    private var visibleState = mutableStateOf(true)

    /**
     * Taken from the player on release and passed to createPlayer; starts true so the first player
     * plays once it is ready.
     */
    private var playWhenReady = true

    /**
     * The code keeps this PAUSED while the player plays and PLAYING while it is paused, as onPause
     * and onResume set it.
     */
    private var controlState = mutableStateOf(ControlState.PAUSED)

    private val viewModel by viewModels<YogaSessionViewModel>()

    companion object {
        fun newInstance(yogaLoopModel: YogaLoopModel, listener: ExerciseListener) =
            YogaSessionFragment(yogaLoopModel, listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After onStop has run, player is already null here and nothing more is released.
        releasePlayer()
    }

    /**
     * Position and flags must be read before release, and the listener is removed so the released
     * player calls nothing back.
     */
    private fun releasePlayer() {
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            currentWindowIndex = exoPlayer.currentWindowIndex
            playWhenReady = exoPlayer.playWhenReady
            playerListener?.let { exoPlayer.removeListener(it) }
            exoPlayer.release()
        }
        player = null
    }

    /**
     * Swaps the loop on the existing player, because playerFor keeps any player it already has
     * instead of building one for the new model; if createMediaSource returns null the player
     * stays stopped.
     */
    fun loadLoop(yogaLoopModel: YogaLoopModel) {
        viewModel.showData(yogaLoopModel)
        player?.stop()
        val mediaSource = viewModel.createMediaSource(yogaLoopModel)
        if (mediaSource != null) {
            player?.setMediaSource(mediaSource)
            player?.prepare()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first view shows the model given to newInstance; onStop reposts the current one.
        viewModel.showData(loopModel)
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                // Nothing is drawn or built until the view model's state holds a model.
                state.data?.let { yogaLoopModel ->
                    // Built here the first time; after onStop released it, onStart builds it again.
                    playerFor(yogaLoopModel)

                    player?.let { exoPlayer ->
                        RenderingPlayerExoPlayer.Builder(exoPlayer).build().also { renderingPlayer ->
                            HDLVideoPlayer(renderingPlayer = renderingPlayer)
                        }

                        // remember keeps these across recompositions; the poll loop and
                        // STATE_READY overwrite them.
                        val duration = remember { mutableStateOf("01:00") }
                        val currentTime = remember { mutableStateOf("01:00") }
                        val playbackProgress = remember { mutableStateOf(0.0f) }


                        // Polls every 100 ms while the effect lives; it is cancelled when the
                        // composable leaves and restarted whenever visibleState changes.
                        LaunchedEffect(visibleState.value) {
                            while (true) {
                                currentTime.value = formatDuration(exoPlayer.currentPosition + 1)
                                // Fraction played, for example 30000 ms of a 60000 ms video gives
                                // 0.5.
                                playbackProgress.value =
                                    (exoPlayer.currentPosition * 1.0f) / (exoPlayer.duration)
                                delay(100)
                            }
                        }
                        // Every recomposition builds a new listener, so the previous one is
                        // removed first to keep only one attached.
                        playerListener?.let { exoPlayer.removeListener(it) }
                        playerListener = object : Player.Listener {
                            override fun onPlaybackStateChanged(playbackState: Int) {

                                when (playbackState) {
                                    Player.STATE_READY -> {
                                        duration.value = formatDuration(exoPlayer.duration)
                                        ended = false
                                    }

                                    Player.STATE_ENDED -> {
                                        if (!ended) {
                                            ended = true
                                            listener.onExerciseCancelled()
                                        }
                                    }
                                }
                            }
                        }

                        // Removing before adding keeps the same listener from being registered
                        // twice.
                        playerListener?.let {
                            exoPlayer.removeListener(it)
                            exoPlayer.addListener(it)
                        }

                        YogaSessionFlowComposable(
                            state,
                            ControlType.AUDIO,
                            currentTime.value,
                            duration.value,
                            yogaLoopModel.totalExercises ?: 0,
                            yogaLoopModel.exerciseNumber + 1,
                            {

                            },
                            {

                            },
                            playbackProgress.value,
                            controlState.value,
                            {
                                controlState.value = controlState.value.togglePlayState()
                                // True after a pause and false after a play, so only a pause made
                                // here survives onPause and onResume.
                                pausedByUser = if (exoPlayer.isPlaying) {
                                    exoPlayer.pause()
                                    true
                                } else {
                                    exoPlayer.play()
                                    false
                                }
                            },
                            {
                                // Jumps 15000 ms ahead, e.g. from 20000 ms to 35000 ms.
                                exoPlayer.seekTo(exoPlayer.currentPosition + 15000)
                            },
                            {
                                // Jumps 15000 ms back, e.g. from 20000 ms to 5000 ms.
                                exoPlayer.seekTo(exoPlayer.currentPosition - 15000)
                            },
                            {
                                // Playback waits while the listener handles the selection and
                                // resumes only when it calls the given callback.
                                exoPlayer.pause()
                                listener.onExerciseSelected(
                                    yogaLoopModel.id,
                                    yogaLoopModel.exerciseDuration
                                ) {
                                    exoPlayer.play()
                                }
                            },
                            {
                                // A true flag mutes (volume 0); false restores full volume.
                                if (!it)
                                    exoPlayer.volume = 1.0f
                                else
                                    exoPlayer.volume = 0.0f
                            },
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        visibleState.value = false
        // A pause the user made is kept; otherwise the player pauses here and onResume restarts
        // it.
        if (!pausedByUser) {
            player?.pause()
            controlState.value = ControlState.PLAYING
        }

    }

    override fun onResume() {
        super.onResume()
        visibleState.value = true

        // Restarts only playback that onPause stopped, not one the user paused.
        if (!pausedByUser) {
            player?.play()
            pausedByUser = false
            controlState.value = ControlState.PAUSED
        }

    }

    override fun onStart() {
        super.onStart()
        // A player released in onStop is built again at its saved place, so onResume plays on.
        viewModel.state.value.data?.let { playerFor(it) }
    }

    /** The player, built from [yogaLoopModel] when there is none, at its saved place. */
    private fun playerFor(yogaLoopModel: YogaLoopModel): ExoPlayer? = player ?: viewModel.createPlayer(
        requireContext(),
        yogaLoopModel,
        playWhenReady,
        currentWindowIndex,
        playbackPosition
    ).also { player = it }

    override fun onStop() {
        super.onStop()
        // The player is freed while the fragment is hidden; onStart rebuilds it from the saved
        // window and position.
        releasePlayer()
        // Reposting the current loop model keeps state.data filled for onStart to build a new player from.
        viewModel.showData(viewModel.state.value.data)
    }
}
