/*
 * Builds a CollectiveChallengeViewModel whose only dependency is the ResourceManagerInterface
 * resolved from the Koin module definition when the factory is invoked.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.challenge.viewmodel.CollectiveChallengeViewModel
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class CollectiveChallengeViewModelFactory(
  protected val moduleDefinition: ModuleDefinition
) :
  Function1<ParameterList, CollectiveChallengeViewModel> {

  override fun invoke(parameterList: ParameterList): CollectiveChallengeViewModel {
    // This is looked up on every invoke, and the factory keeps no reference to it.
    val rmi: ResourceManagerInterface = moduleDefinition.get()

    return CollectiveChallengeViewModel(rmi)
  }
}
