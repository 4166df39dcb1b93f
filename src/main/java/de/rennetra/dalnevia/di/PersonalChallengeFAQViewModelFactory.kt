/*
 * Builds a PersonalChallengeFAQViewModel and gives it the TrackerManagerInterface that Koin
 * resolves from the held module definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.PersonalChallengeFAQViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class PersonalChallengeFAQViewModelFactory(private val moduleDefinition: ModuleDefinition) :
  Function1<ParameterList, PersonalChallengeFAQViewModel> {

  override fun invoke(parameterList: ParameterList): PersonalChallengeFAQViewModel {
    // If Koin holds no TrackerManagerInterface definition, get() throws and no view model is
    // built.
    val trackerManagerInterface: TrackerManagerInterface = moduleDefinition.get()
    return PersonalChallengeFAQViewModel(trackerManagerInterface)
  }
}
