/*
 * Produces a SelfServiceViewModel from a SelfServiceInteractor, a TrackerManagerInterface and a
 * SelfServiceUIMapper, each resolved from the Koin module definition when the factory is invoked.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.mapper.SelfServiceUIMapper
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceViewModel
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractor
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class SelfServiceViewModelFactory(protected val moduleDefinition: ModuleDefinition) :
  Function1<ParameterList, SelfServiceViewModel> {

  override fun invoke(parameterList: ParameterList): SelfServiceViewModel {
    // SelfServiceInteractor and SelfServiceUIMapper are looked up by their concrete types, so Koin
    // needs definitions under exactly those classes.
    val ssi: SelfServiceInteractor = moduleDefinition.get()

    val tmi: TrackerManagerInterface = moduleDefinition.get()

    val ssuim: SelfServiceUIMapper = moduleDefinition.get()

    return SelfServiceViewModel(ssi, tmi, ssuim)
  }
}
