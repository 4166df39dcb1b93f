/*
 * Creates a ChallengesViewModel each time invoke runs. It fetches a tracker manager, a challenges
 * repository and a Google Fit helper, each through an InstanceRequest that carries its class. Each
 * result is cast to that class and passed to the constructor in that order.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.ChallengesViewModel
import de.rennetra.dalnevia.data.challenges.ChallengesRepository
import de.rennetra.dalnevia.worker.GoogleFitHelper
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class ChallengesViewModelDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, ChallengesViewModel> {
  public override fun invoke(params: ParameterList): ChallengesViewModel {
    // The as-cast throws ClassCastException if the object returned for this request is not a
    // TrackerManagerInterface, so the requested class and the cast type must always name the same
    // type.
    val trackerManager = definition.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, ParameterListKt.a())) as TrackerManagerInterface
    val challengesRepository = definition.c().c().n(InstanceRequest("", ChallengesRepository::class, null, ParameterListKt.a())) as ChallengesRepository
    val googleFitHelper = definition.c().c().n(InstanceRequest("", GoogleFitHelper::class, null, ParameterListKt.a())) as GoogleFitHelper
    return ChallengesViewModel(trackerManager, challengesRepository, googleFitHelper)
  }
}
