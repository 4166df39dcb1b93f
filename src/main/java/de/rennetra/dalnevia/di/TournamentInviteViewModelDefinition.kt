/*
 * Constructs a TournamentInviteViewModel from a challenge interactor and a tracker manager. Each
 * is requested by class with an InstanceRequest and cast to that type, in the order the
 * constructor takes them.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.TournamentInviteViewModel
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class TournamentInviteViewModelDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, TournamentInviteViewModel> {
  public override fun invoke(params: ParameterList): TournamentInviteViewModel {
    // The interactor is requested first, so if it cannot be obtained or cast, the tracker manager
    // below is never requested.
    val challengeInteractor = definition.c().c().n(InstanceRequest("", ChallengeInteractorInterface::class, null, ParameterListKt.a())) as ChallengeInteractorInterface
    val trackerManager = definition.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, ParameterListKt.a())) as TrackerManagerInterface
    return TournamentInviteViewModel(challengeInteractor, trackerManager)
  }
}
