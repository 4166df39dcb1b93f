/*
 * Supplies a LeaderboardViewModel built around a single challenge interactor. The interactor is
 * requested by its interface class through the held ModuleDefinition and cast to that interface.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.challenge.viewmodel.LeaderboardViewModel
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class LeaderboardViewModelDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, LeaderboardViewModel> {
  public override fun invoke(params: ParameterList): LeaderboardViewModel {
    // Every InstanceRequest in these definitions has the same shape. The class argument is the
    // only part that differs from one lookup to the next.
    val challengeInteractor = definition.c().c().n(InstanceRequest("", ChallengeInteractorInterface::class, null, ParameterListKt.a())) as ChallengeInteractorInterface
    return LeaderboardViewModel(challengeInteractor)
  }
}
