/*
 * Builds a TrackerInfoViewModel whose single dependency, a TrackerManagerInterface, is resolved
 * from the Koin module definition on each invocation.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.TrackerInfoViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class TrackerInfoViewModelFactory(
  protected val moduleDefinition: ModuleDefinition
) :
  Function1<ParameterList, TrackerInfoViewModel> {

  override fun invoke(parameterList: ParameterList): TrackerInfoViewModel {
    // The lookup fails with a Koin error if no definition exists for this type.
    val tmi: TrackerManagerInterface = moduleDefinition.get()

    return TrackerInfoViewModel(tmi)
  }
}
