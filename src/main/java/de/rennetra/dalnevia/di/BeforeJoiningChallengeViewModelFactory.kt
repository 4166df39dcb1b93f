/*
 * Builds a BeforeJoiningChallengeViewModel for Koin. When invoked, it resolves a
 * ChallengesRepository and a UserDataManagerInterface from the module definition and passes them
 * to the view model's constructor.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.challenge.viewmodel.BeforeJoiningChallengeViewModel
import de.rennetra.dalnevia.data.challenges.ChallengesRepository
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class BeforeJoiningChallengeViewModelFactory(
  protected val moduleDefinition: ModuleDefinition
) :
  Function1<ParameterList, BeforeJoiningChallengeViewModel> {

  override fun invoke(parameterList: ParameterList): BeforeJoiningChallengeViewModel {
    // Koin's get() looks up its definition by the declared type of this val.
    val cr: ChallengesRepository = moduleDefinition.get()

    val udmi: UserDataManagerInterface = moduleDefinition.get()

    return BeforeJoiningChallengeViewModel(cr, udmi)
  }
}
