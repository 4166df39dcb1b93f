/*
 * Creates a ChallengeHistoryViewModel on each invocation, using the ChallengesRepository that Koin
 * resolves through the held module definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.challenge.viewmodel.ChallengeHistoryViewModel
import de.rennetra.dalnevia.data.challenges.ChallengesRepository
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ChallengeHistoryViewModelFactory(private val moduleDefinition: ModuleDefinition) :
  Function1<ParameterList, ChallengeHistoryViewModel> {

  override fun invoke(parameterList: ParameterList): ChallengeHistoryViewModel {
    // The explicit type annotation supplies the type that get() looks up.
    val challengesRepository: ChallengesRepository = moduleDefinition.get()
    return ChallengeHistoryViewModel(challengesRepository)
  }
}
