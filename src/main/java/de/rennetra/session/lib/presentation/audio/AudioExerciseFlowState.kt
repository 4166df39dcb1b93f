/*
 * Holds the audio exercise screen's UI state: a loading flag plus the exercise model, which stays
 * null until data arrives.
 */
package de.rennetra.session.lib.presentation.audio

import de.rennetra.common.base.UIState
import de.rennetra.session.api.domain.AudioExerciseModel
import javax.annotation.concurrent.Immutable

@Immutable
data class AudioExerciseFlowState(
    val loading: Boolean,
    val data: AudioExerciseModel? = null,
): UIState {
    override fun toString(): String {
        return "isLoading: $loading, " +
                "data: $data"
    }

    companion object {
        /**
         * Starts in loading with no data; only the ShowData event clears the loading flag.
         */
        fun initial() = AudioExerciseFlowState(loading = true, data = null)
    }
}
