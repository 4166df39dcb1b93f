/*
 * Assembles a ChallengeInfoViewModel for Koin by resolving three dependencies from the module
 * definition: a ChallengeInteractorInterface, a TrackerManagerInterface and a
 * UserDataManagerInterface. It hands them to the view model in that order.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.ChallengeInfoViewModel
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ChallengeInfoViewModelFactory(
  protected val moduleDefinition: ModuleDefinition
) :
  Function1<ParameterList, ChallengeInfoViewModel> {

  override fun invoke(parameterList: ParameterList): ChallengeInfoViewModel {
    val cii: ChallengeInteractorInterface = moduleDefinition.get()

    val tmi: TrackerManagerInterface = moduleDefinition.get()

    val udmi: UserDataManagerInterface = moduleDefinition.get()

    // The argument order follows the view model's constructor: interactor, then tracker, then user
    // data manager.
    return ChallengeInfoViewModel(cii, tmi, udmi)
  }
}
