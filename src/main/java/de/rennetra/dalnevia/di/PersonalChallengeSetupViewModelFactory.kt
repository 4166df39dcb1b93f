/*
 * Creates a PersonalChallengeSetupViewModel from four dependencies resolved through the Koin
 * module definition: a challenge interactor, a SharedPreferenceManager, a tracker manager and a
 * resource manager.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.PersonalChallengeSetupViewModel
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class PersonalChallengeSetupViewModelFactory(
  protected val moduleDefinition: ModuleDefinition
) :
  Function1<ParameterList, PersonalChallengeSetupViewModel> {

  override fun invoke(parameterList: ParameterList): PersonalChallengeSetupViewModel {
    val cii: ChallengeInteractorInterface = moduleDefinition.get()

    // SharedPreferenceManager is requested by its concrete class, so the definition must be
    // registered under that type.
    val spm: SharedPreferenceManager = moduleDefinition.get()

    val tmi: TrackerManagerInterface = moduleDefinition.get()

    val rmi: ResourceManagerInterface = moduleDefinition.get()

    // The positional order must match the constructor.
    return PersonalChallengeSetupViewModel(cii, spm, tmi, rmi)
  }
}
