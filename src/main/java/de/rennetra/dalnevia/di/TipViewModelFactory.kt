/*
 * Stateless singleton that returns a new TipViewModel, which needs no dependencies, on every
 * invoke.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.sessionflow.viewmodel.TipViewModel
import org.koin.core.parameter.ParameterList

internal object TipViewModelFactory : (ParameterList) -> TipViewModel {

    override fun invoke(it: ParameterList): TipViewModel {
        return TipViewModel()
    }

}
