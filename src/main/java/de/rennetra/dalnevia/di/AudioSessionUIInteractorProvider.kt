/*
 * Supplies a fresh AudioSessionUIInteractorImpl as the AudioSessionUIInteractor each time it is
 * invoked, and ignores the ParameterList it receives.
 */
package de.rennetra.dalnevia.di

import de.rennetra.session.api.AudioSessionUIInteractor
import de.rennetra.session.lib.apiImpl.AudioSessionUIInteractorImpl

import org.koin.core.parameter.ParameterList

internal object AudioSessionUIInteractorProvider : Function1<ParameterList, de.rennetra.session.api.AudioSessionUIInteractor> {
    override fun invoke(it: ParameterList): AudioSessionUIInteractor = AudioSessionUIInteractorImpl()
}
