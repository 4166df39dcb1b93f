/*
 * Builds a PersonalChallengeViewModel by resolving four dependencies from Koin and passing them
 * positionally to its constructor.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.PersonalChallengeViewModel
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class PersonalChallengeViewModelFactory(
  protected val moduleDefinition: ModuleDefinition
) :
  Function1<ParameterList, PersonalChallengeViewModel> {

  override fun invoke(parameterList: ParameterList): PersonalChallengeViewModel {
    // The explicit type on each val is what get() uses to pick the definition.
    val cui: CommonUtilsInterface = moduleDefinition.get()

    val cii: ChallengeInteractorInterface = moduleDefinition.get()

    val rmi: ResourceManagerInterface = moduleDefinition.get()

    val tmi: TrackerManagerInterface = moduleDefinition.get()

    // The arguments go in the order common utils, challenge interactor, resource manager, tracker,
    // matching the constructor's parameters.
    return PersonalChallengeViewModel(cui, cii, rmi, tmi)
  }
}
