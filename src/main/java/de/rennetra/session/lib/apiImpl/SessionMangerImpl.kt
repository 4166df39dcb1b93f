/*
 * Gives callers one SessionManger entry point to the audio and yoga interactors. Both are injected
 * through the constructor, and each getter returns the instance it received, with no other state
 * kept.
 */
package de.rennetra.session.lib.apiImpl

import de.rennetra.session.api.AudioSessionUIInteractor
import de.rennetra.session.api.SessionManger
import de.rennetra.session.api.YogaSessionUIInteractor

import javax.inject.Inject

class SessionMangerImpl @Inject constructor(
    private val audioUIInteractor: AudioSessionUIInteractor,
    private val yogaUIInteractor: YogaSessionUIInteractor,
):SessionManger{
    override fun getAudioSessionUIInteractor(): AudioSessionUIInteractor {
        return audioUIInteractor
    }

    override fun getYogaSessionUIInteractor(): YogaSessionUIInteractor {
        return yogaUIInteractor
    }

}
