/*
 * Supplies Koin with ReadMorePresenter instances, each constructed with no arguments and no
 * registry lookups.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.onboarding.presenter.ReadMorePresenter
import org.koin.core.parameter.ParameterList

internal object ReadMorePresenterDefinition : Function1<ParameterList, ReadMorePresenter> {
    override fun invoke(it: ParameterList) = ReadMorePresenter()
}
