/*
 * Connects the audio exercise screen to its state and its media player. showData turns a non-null
 * model into a ShowData event for the nested reducer, which publishes the new state through
 * getState. createPlayer builds an ExoPlayer from the model's loop video and audio URLs.
 */
package de.rennetra.session.lib.presentation.audio

import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import de.rennetra.common.base.BaseViewModel
import de.rennetra.common.base.Reducer
import de.rennetra.session.api.domain.AudioExerciseModel
import de.rennetra.session.lib.presentation.videoPlayer.ExoplayerVideoPlayer
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AudioExerciseViewModel @Inject constructor(
    val videoPlayer: ExoplayerVideoPlayer
): BaseViewModel<AudioExerciseFlowState, AudioExerciseFlowUIEvent>() {

    class AudioExerciseFlowReducer(
        initial: AudioExerciseFlowState
    ) : Reducer<AudioExerciseFlowState, AudioExerciseFlowUIEvent>(initial) {
        override fun reduce(
            oldState: AudioExerciseFlowState,
            event: AudioExerciseFlowUIEvent
        ) {
            // ShowData replaces any earlier model and ends loading, so the initial state
            // (loading=true, data=null) becomes (loading=false, data=model).
            when (event) {
                is AudioExerciseFlowUIEvent.ShowData -> {
                    setState(
                        oldState.copy(loading = false, data = event.data)
                    )
                }
            }
        }
    }

    private val reducer = AudioExerciseFlowReducer(AudioExerciseFlowState.initial())

    override fun getState(): StateFlow<AudioExerciseFlowState> = reducer.state

    private fun dispatch(event: AudioExerciseFlowUIEvent) = reducer.sendEvent(event)

    fun showData(arguments: AudioExerciseModel?) {
        // A null model dispatches nothing, so the state stays in loading.
        arguments?.let {
            dispatch(AudioExerciseFlowUIEvent.ShowData(it))
        }
    }

    /**
     * Returns null when the model has neither a loop video URL nor an audio URL, because no media
     * source can be built from them.
     */
    fun createPlayer(
        context: Context,
        model: AudioExerciseModel,
        playWhenReady: Boolean,
        windowIndex: Int,
        positionMs: Long
    ) = videoPlayer.createPlayer(
        context,
        model.loopVideoUrl,
        model.audioUrl,
        playWhenReady,
        windowIndex,
        positionMs
    )
}
