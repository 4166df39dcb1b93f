/*
 * Builds the audio session screen: createFragment passes the exercise model and listener straight
 * to AudioSessionFragment.newInstance and returns that fragment.
 */
package de.rennetra.session.lib.apiImpl

import androidx.fragment.app.Fragment

import de.rennetra.session.api.AudioSessionUIInteractor
import de.rennetra.session.api.domain.AudioExerciseModel
import de.rennetra.session.lib.presentation.audio.AudioSessionFragment
import de.rennetra.session.lib.presentation.base.ExerciseListener

import javax.inject.Inject

class AudioSessionUIInteractorImpl @Inject constructor():AudioSessionUIInteractor{
    override fun createFragment(model: AudioExerciseModel, listener: ExerciseListener): Fragment {
        return AudioSessionFragment.newInstance(model,listener)
    }
}
