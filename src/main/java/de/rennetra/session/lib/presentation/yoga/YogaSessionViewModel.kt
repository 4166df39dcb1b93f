/*
 * Keeps the yoga session screen state in a reducer that starts from a loading state, and exposes
 * it through getState. Callers pass a possibly null model to showData. A non-null model is wrapped
 * in a ShowData event and dispatched to the reducer, which replaces the state. Player and media
 * source creation are delegated to the injected video player, using the model's video and audio
 * URLs.
 */
package de.rennetra.session.lib.presentation.yoga

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource

import dagger.hilt.android.lifecycle.HiltViewModel

import de.rennetra.common.base.BaseViewModel
import de.rennetra.common.base.Reducer
import de.rennetra.session.lib.domain.entities.YogaLoopModel
import de.rennetra.session.lib.presentation.videoPlayer.ExoplayerVideoPlayer

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class YogaSessionViewModel @Inject constructor(
    private val videoPlayer: ExoplayerVideoPlayer,
) : BaseViewModel<YogaSessionFlowState, YogaSessionFlowUIEvent>() {

    private val reducer = YogaSessionFlowReducer(
        YogaSessionFlowState.createLoading()
    )

    override fun getState(): StateFlow<YogaSessionFlowState> {
        return reducer.state
    }

    fun dispatch(event: YogaSessionFlowUIEvent) {
        reducer.sendEvent(event)
    }

    class YogaSessionFlowReducer(initial: YogaSessionFlowState) :
        Reducer<
                YogaSessionFlowState,
                YogaSessionFlowUIEvent>(initial) {

        override fun reduce(oldState: YogaSessionFlowState, event: YogaSessionFlowUIEvent) {
            when (event) {
                is YogaSessionFlowUIEvent.ShowData -> {
                    // The copy arguments are positional: false and the model replace the state's
                    // first two properties. Reordering those properties in YogaSessionFlowState
                    // would silently change what this sets.
                    setState(oldState.copy(false, event.data))
                }
            }
        }
    }

    fun showData(model: YogaLoopModel?) {
        // A null model dispatches nothing, so the state stays as it was, for example still loading
        // on first use.
        model?.let {
            dispatch(YogaSessionFlowUIEvent.ShowData(data = model))
        }
    }

    fun createMediaSource(yogaLoopModel: YogaLoopModel): MediaSource? {
       // Returns whatever the video player returns, which may be null; the loop video URL is
       // passed first and the audio URL second.
       return videoPlayer.createMediaSource(yogaLoopModel.loopVideoUrl, yogaLoopModel.audioUrl)
    }

    fun createPlayer(
        context: Context,
        yogaLoopModel: YogaLoopModel,
        playWhenReady: Boolean,
        windowIndex: Int,
        playbackPosition: Long
    ): ExoPlayer? {
        // The resume values are forwarded unchanged, so a caller restoring playback must supply
        // the saved window index and a position in milliseconds.
        return videoPlayer.createPlayer(
            context = context,
            loopVideoUrl = yogaLoopModel.loopVideoUrl,
            audioUrl = yogaLoopModel.audioUrl,
            playWhenReady = playWhenReady,
            windowIndex = windowIndex,
            positionMs = playbackPosition
        )
    }

}
