/*
 * Defines the only event of the audio exercise flow: ShowData carries a loaded exercise model into
 * the reducer.
 */
package de.rennetra.session.lib.presentation.audio

import de.rennetra.common.base.UIEvent
import de.rennetra.session.api.domain.AudioExerciseModel
import javax.annotation.concurrent.Immutable

@Immutable
sealed class AudioExerciseFlowUIEvent: UIEvent {
    data class ShowData(val data: AudioExerciseModel): AudioExerciseFlowUIEvent()
}
