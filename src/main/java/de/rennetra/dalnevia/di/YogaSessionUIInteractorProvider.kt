/*
 * Returns a new YogaSessionUIInteractorImpl as the YogaSessionUIInteractor on every call; the
 * ParameterList argument is never read.
 */
package de.rennetra.dalnevia.di

import de.rennetra.session.api.YogaSessionUIInteractor
import de.rennetra.session.lib.apiImpl.YogaSessionUIInteractorImpl

import org.koin.core.parameter.ParameterList

internal object YogaSessionUIInteractorProvider : Function1<ParameterList, de.rennetra.session.api.YogaSessionUIInteractor> {
    override fun invoke(it: ParameterList): YogaSessionUIInteractor = YogaSessionUIInteractorImpl()
}
